/*
 * Plain holder for access and publication status: whether access is allowed and why not, whether a
 * newer version is required, whether it is published, and an upgrade URL pattern. load sets one of
 * these from a field name and a string, using the names in Constants.
 */
package com.beldaro.smob.model.shared;

public class SAppMetadata {
  /**
   * Only allowAccess starts true; the other two flags start false and both strings start null.
   */
  private boolean allowAccess = true;
  private boolean newVersionRequired;
  private String reasonAccessDenied;
  private boolean published;
  private String upgradeUrlPattern;

  public boolean isAllowAccess() {
    return allowAccess;
  }

  public void setAllowAccess(boolean allowAccess) {
    this.allowAccess = allowAccess;
  }

  public boolean isNewVersionRequired() {
    return newVersionRequired;
  }

  public void setNewVersionRequired(boolean newVersionRequired) {
    this.newVersionRequired = newVersionRequired;
  }

  public String getReasonAccessDenied() {
    return reasonAccessDenied;
  }

  public void setReasonAccessDenied(String reasonAccessDenied) {
    this.reasonAccessDenied = reasonAccessDenied;
  }

  public boolean isPublished() {
    return published;
  }

  public void setPublished(boolean published) {
    this.published = published;
  }

  public String getUpgradeUrlPattern() {
    return upgradeUrlPattern;
  }
  
  public void setUpgradeUrlPattern(String upgradeUrlPattern) {
    this.upgradeUrlPattern = upgradeUrlPattern;
  }

  public final static void load(SAppMetadata obj, String methodName,
      String strVal) {
    // Names match case-insensitively, and unknown ones are ignored. Boolean.parseBoolean gives
    // true only for "true" in any case, so "yes", "1" or null sets allowAccess to false,
    // overriding its true default. The string fields are copied as given, null included.
    if (methodName.equalsIgnoreCase(Constants.FIELD_ALLOW_ACCESS)) {
      obj.setAllowAccess(Boolean.parseBoolean(strVal));
    } else if (methodName
        .equalsIgnoreCase(Constants.FIELD_REASON_ACCESS_DENIED)) {
      obj.setReasonAccessDenied(strVal);
    } else if (methodName
        .equalsIgnoreCase(Constants.FIELD_NEW_VERSION_REQUIRED)) {
      obj.setNewVersionRequired(Boolean.parseBoolean(strVal));
    } else if (methodName.equalsIgnoreCase(Constants.FIELD_PUBLISHED)) {
      obj.setPublished(Boolean.parseBoolean(strVal));
    } else if (methodName
        .equalsIgnoreCase(Constants.FIELD_UPGRADE_URL_PATTERN)) {
      obj.setUpgradeUrlPattern(strVal);
    }
  }

  public final class Constants {
    public static final String FIELD_UPGRADE_URL_PATTERN = "upgradeUrlPattern";
    public static final String FIELD_PUBLISHED = "published";
    public static final String FIELD_ALLOW_ACCESS = "allowAccess";
    public static final String FIELD_REASON_ACCESS_DENIED = "reasonAccessDenied";
    public static final String FIELD_NEW_VERSION_REQUIRED = "newVersionRequired";
  }

}

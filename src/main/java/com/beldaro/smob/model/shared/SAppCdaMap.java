/*
 * Plain holder of an id and an activation code. load fills one field at a time by matching a field
 * name case-insensitively against Constants, then parsing or copying the string.
 */
package com.beldaro.smob.model.shared;

public class SAppCdaMap {
  private Long id = -1L;
  private String activationCode = "";

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getActivationCode() {
    return activationCode;
  }

  public void setActivationCode(String activationCode) {
    this.activationCode = activationCode;
  }
  
  public final static void load(SAppCdaMap obj, String methodName,
      String strVal) {
    if (methodName.equalsIgnoreCase(Constants.FIELD_ID)) {
      // Null or empty text leaves id at its default of -1; non-numeric text throws
      // NumberFormatException.
      if ((strVal != null) && (strVal.length() > 0)) {
        obj.setId(Long.parseLong(strVal));
      }
    } else
    if (methodName.equalsIgnoreCase(Constants.FIELD_ACTIVATION_CODE)) {
      obj.setActivationCode(strVal);
    }
  }

  public interface Constants {
    public static final String FIELD_ID = "id";
    public static final String FIELD_ACTIVATION_CODE = "cdaActivationCode";
  }

}

/*
 * Groups an SAppMetadata with a list of SAppFtr features; Constants names both fields.
 */
package com.beldaro.smob.model.shared;

import java.util.ArrayList;
import java.util.List;

public class SAppConfig {
  private SAppMetadata appMetadata;
  /**
   * Starts empty, so callers can add features at once, while appMetadata stays null until set.
   */
  private List<SAppFtr> appFeatureList = new ArrayList<SAppFtr>();

  public List<SAppFtr> getAppFeatureList() {
    return appFeatureList;
  }

  public void setAppFeatureList(List<SAppFtr> appFeatureList) {
    this.appFeatureList = appFeatureList;
  }

  public SAppMetadata getAppMetadata() {
    return appMetadata;
  }

  public void setAppMetadata(SAppMetadata appMetadata) {
    this.appMetadata = appMetadata;
  }

  public final class Constants {
    public static final String FIELD_APP_FEATURE_LIST = "appFeatureList";
    public static final String FIELD_APP_METADATA = "appMetadata";
  }
}

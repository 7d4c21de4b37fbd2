package com.beldaro.smob.model.shared;

/**
 * A payment feature: an app feature with the URL of the payment page.
 */
public class SPaymentFtr extends SAppFtr {
  private String url;

  public String getUrl() {
    return url;
  }

  /**
   * "url" is matched case-insensitively and stored as given; any other name goes to SAppFtr.load.
   */
  public final static void load(SPaymentFtr obj, String methodName, String strVal) {
    if (methodName.equalsIgnoreCase("url")) {
      obj.url = strVal;
    } else {
      SAppFtr.load(obj, methodName, strVal);
    }
  }

}

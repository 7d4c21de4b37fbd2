package com.beldaro.smob.model.shared;

/**
 * A card-swipe payment feature: an app feature with the encrypted key sent with it, kept as the
 * bytes received.
 */
public class SPaymentSwipeFtr extends SAppFtr {
  private byte[] key;

  public final static void load(SPaymentSwipeFtr obj, byte[] key) {
    obj.key = key;
  }

  /**
   * Every other field is an SAppFtr field.
   */
  public final static void load(SPaymentSwipeFtr obj, String methodName, String strVal) {
    SAppFtr.load(obj, methodName, strVal);
  }

}

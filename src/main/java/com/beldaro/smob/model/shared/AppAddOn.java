/*
 * Enumerates three add-ons: ANDROID, MOBILE_WEB_APP and IPHONE.
 */
package com.beldaro.smob.model.shared;

public enum AppAddOn {
  ANDROID,
  MOBILE_WEB_APP,
  IPHONE;
}

/*
 * Guards and switches off PN0 push notifications through the GCM client library. checkPn0 throws
 * UnsupportedOperationException when the session features lack PN0 or the config asset is missing,
 * after GCMRegistrar's own device and manifest checks. disablePn0 records the preference as off.
 */
package com.beldaro.smalc.app;

import android.content.Context;

import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smob.model.shared.SAppFtr;
import com.google.android.gcm.GCMRegistrar;

public class AppUtils {

  public static void checkPn0(Context cntxt) {
    if (!SAppFtr.contains(AppHelper.getSessionData().getAppFeatureList(), SAppFtr.Type.PN0)) {
      throw new UnsupportedOperationException("Feature not available");
    }
    GCMRegistrar.checkDevice(cntxt);
    GCMRegistrar.checkManifest(cntxt);

    if (!AssetHelper.existsAsset(cntxt, "Pn0GcmCfgDTO.xml")) {
      throw new UnsupportedOperationException("Missing configuration file");
    }
  }

  public static void disablePn0(Context cntxt) {
    AppFtrPrefWrapper appFtrPrefData = new AppFtrPrefWrapper(cntxt);
    if (appFtrPrefData.isEnablePushNotification()) {
      String devId = GCMRegistrar.getRegistrationId(cntxt);
      // GCMRegistrar returns an empty string when the device is not registered, so unregister runs
      // only for an existing registration.
      if (!devId.equals("")) {
        GCMRegistrar.unregister(cntxt);
      }
      // Preference changes are bracketed by startEdit and commit on the wrapper.
      appFtrPrefData.startEdit();
      appFtrPrefData.setEnablePushNotification(false);
      appFtrPrefData.commit();
    }
  }

}

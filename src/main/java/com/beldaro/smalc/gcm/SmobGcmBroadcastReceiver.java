/*
 * Makes the GCM receiver pass incoming intents to SmobGcmIntentService, named by its canonical
 * class name.
 */
package com.beldaro.smalc.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class SmobGcmBroadcastReceiver extends GCMBroadcastReceiver {

	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return SmobGcmIntentService.class.getCanonicalName();
	}	
}

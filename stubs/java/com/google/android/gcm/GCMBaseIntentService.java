// Stand-in for the GCM client library (com.google.android.gcm.GCMBaseIntentService): an IntentService
// that keeps the registration id it is handed and dispatches REGISTRATION intents to
// onRegistered/onUnregistered/onError and RECEIVE intents to onMessage.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService() {
		super("GCMIntentService");
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		Context context = getApplicationContext();
		String action = intent.getAction();
		if (GCMRegistrar.ACTION_REGISTRATION.equals(action)) {
			String regId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
			String error = intent.getStringExtra(GCMRegistrar.EXTRA_ERROR);
			if (regId != null) {
				GCMRegistrar.setRegistrationId(context, regId);
				onRegistered(context, regId);
			}
			else if (intent.hasExtra(GCMRegistrar.EXTRA_UNREGISTERED)) {
				String oldRegId = intent.getStringExtra(GCMRegistrar.EXTRA_UNREGISTERED);
				GCMRegistrar.setRegistrationId(context, "");
				onUnregistered(context, oldRegId);
			}
			else if (error != null) {
				// Registration errors go straight to onError in this stub, while the library first
				// retries SERVICE_NOT_AVAILABLE with backoff and also reports deleted-message
				// intents through their own callback.
				onError(context, error);
			}
		}
		else if (GCMRegistrar.ACTION_RECEIVE.equals(action)) {
			onMessage(context, intent);
		}
	}

	protected abstract void onRegistered(Context context, String regId);

	protected abstract void onUnregistered(Context context, String regId);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onMessage(Context context, Intent intent);
}

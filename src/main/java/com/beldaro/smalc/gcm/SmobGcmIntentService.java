/*
 * Handles GCM callbacks. Errors are logged, and each message is checked against the cached
 * registration id; if it matches, a notification is posted that opens Pn0NtfctnActy with the
 * message id. Registration and unregistration send the registration id to the server through
 * PN0RS, together with the id read from the GCM config asset.
 */
package com.beldaro.smalc.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.model.IntSequence;
import com.beldaro.smalc.app.Pn0NtfctnActy;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.net.PN0RS;
import com.beldaro.smob.model.shared.pn0.Pn0GcmCfgDTO;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.text.MessageFormat;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public class SmobGcmIntentService extends GCMBaseIntentService {
	private static final String LOG_TAG = LogUtil.makeLogTag(SmobGcmIntentService.class);

	private static final IntSequence NotifIdSeq = new IntSequence(1000, 5);
	
	@Override
	protected void onError(Context cntxt, String errMsg) {
		Log.e(LOG_TAG,errMsg);
	}
	
	@Override
	protected void onMessage(Context cntxt, Intent intent) {
		Log.d(LOG_TAG, "Invoke onMessage");
		if(beforeCreateNotif(cntxt, intent)) 
			createNotif(cntxt, intent);
	}
	
	/**
	 * Discards a message whose regId extra is missing or differs from the id cached by
	 * GCMRegistrar; the logged id is cut to 50 characters.
	 */
	protected boolean beforeCreateNotif(Context cntxt, Intent i) {
		boolean valid = true;
		final String regId = i.getStringExtra("regId");
		final String cachedRegId = GCMRegistrar.getRegistrationId(cntxt);
		if (regId == null || !regId.equals(cachedRegId)) {
			Log.w(LOG_TAG, MessageFormat.format("Not expecting message for Registration Id ({0}).  The message will be discarded.", StringUtils.abbreviate(regId,50)));
			valid = false;
		}
		return valid;
	}
	
	private void createNotif(Context context, Intent intent) {
		int icon = android.R.drawable.stat_sys_warning;
		CharSequence tickerText = null;
		long when = System.currentTimeMillis();
		CharSequence contentTitle = "New Notification";
		CharSequence contentText = intent.getStringExtra("title");
		// Stays -1 when the id extra is missing or not a number, since Long.parseLong throws in
		// both cases and the exception is ignored.
		long notifId = -1;
		try {
			notifId = Long.parseLong(intent.getStringExtra("id"));
		} catch (Exception ex) {
		}
		
		Intent notifIntent = new Intent(context, Pn0NtfctnActy.class);
		notifIntent.putExtra("arg0", notifId);
		
		// A different request code per message keeps PendingIntent from handing back an earlier
		// matching one, whose old arg0 extra would otherwise be kept.
		final int requestCode = getReqCode();
		PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, notifIntent, 0);
		Log.i(LOG_TAG, "PendingIntent created with request code: " + requestCode);
		Notification notification = new Notification(icon, tickerText, when);

		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

		NotificationManager notifMngr = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification id comes from the shared static sequence, not from notifId.
		notifMngr.notify(NotifIdSeq.next(), notification);
  }
    
    @Override
    protected void onRegistered(Context cntxt, String regId) {
    	try {
    		Pn0GcmCfgDTO cfg = new AssetHelper(cntxt).openPn0GcmCfgXml();
    		new PN0RS(cntxt).gcmReg(cfg.getId(), regId, null);
    	} catch (Exception ex) {
    		Log.e(LOG_TAG, ex.getMessage(), ex);
    		// Any failure to report the registration to the server undoes the GCM registration.
    		GCMRegistrar.unregister(this);
    	}
    }
    
    @Override 
    protected void onUnregistered(Context cntxt, String regId) {
    	try {
    		Pn0GcmCfgDTO cfg = new AssetHelper(cntxt).openPn0GcmCfgXml();
    		new PN0RS(cntxt).gcmUnreg(cfg.getId(), regId);
    	} catch (HttpResponseException ex) {
    		Log.e(LOG_TAG, ex.getMessage(), ex);
    	}
    }
	
	/**
	 * Casts the current time in milliseconds to int, keeping only its low 32 bits, so the code can
	 * be negative and repeats every 2^32 milliseconds.
	 */
	private int getReqCode() {
		long time = System.currentTimeMillis();
		int r = (int)time;
		return r;
	}
}

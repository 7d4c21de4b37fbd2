/*
 * Loads the signed-in account's mobile form access from the server and stores it in the shared
 * CdaAppData singleton, using the credentials that singleton already holds; the proxy class passed
 * in decides how AccountRS reaches the server.
 */
package com.beldaro.smalc.cda.bl.helper;

import android.app.Activity;

import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.AccountRS;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;

import org.apache.http.client.HttpResponseException;

public class AppHelper {
	
	/**
	 * Fetches the account's mobile form access and caches it in the app data.
	 * 
	 * @param acty Current activity
	 */
	public static void cacheMobileFormAccess(Activity acty, Class<? extends CdaRsProxy> cdaRsProxy) throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException {
		CdaCredentials credz = CdaAppData.instance.getCredentials(acty);
		AccountRS acctRs = new AccountRS(acty, credz, cdaRsProxy);
		// Any login, activation, lock or HTTP failure is thrown from here, before the setter runs,
		// so the previously cached value stays in place.
		AdmnAcctMobileFormAccessDTO mobileCtx = acctRs.getMobileFormAccess();
		CdaAppData.instance.setMobileFormAccess(mobileCtx);
	}

}

package com.beldaro.cda.android.app;

import android.os.Bundle;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.cda.android.net.CdaRsProxy;

/**
 * 
 * A basic abstract Activity from which an Activity can be derived whose user is 
 * expected to log in to a Cap-Dat-Acord account.  Derivatives choose the CdaRsProxy
 * class in initCdaRsProxy().
 *   
 */
public abstract class LoginReqActivity extends AppSessionActivity {

	/**
	 * The proxy class is chosen by the subclass in initCdaRsProxy().
	 */
	protected Class<? extends CdaRsProxy> cdaRsProxy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Runs after super.onCreate(), so cdaRsProxy is unset until this point.
		initCdaRsProxy();
	}
	
	protected abstract void initCdaRsProxy();
	
	public abstract void startLoginActivityForResult();
}

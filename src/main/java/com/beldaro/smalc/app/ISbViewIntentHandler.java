/*
 * Declares one callback per kind of view action, every method taking the SbViewDTO to act on and a
 * Bundle of extra parameters. An implementer supplies the behaviour for each destination, such as
 * the golf tournament, notification or payment screens, and callers pick the method that matches
 * the view they hold.
 */
package com.beldaro.smalc.app;

import android.os.Bundle;

import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

/**
 * Implementations decide what each action opens; the interface fixes only that every handler
 * receives the same two arguments.
 */
public interface ISbViewIntentHandler {
	
	void startActivity(SbViewDTO view, Bundle params);
	
	void hndlMdv(SbViewDTO view, Bundle params);
	
	void hndlLctr(SbViewDTO view, Bundle params);
	
	void handleSehcF0FormLnkIntent(SbViewDTO view, Bundle params);
	
	void handleViewCertsIntent(SbViewDTO view, Bundle params);
	
	void handleViewIdCardsIntent(SbViewDTO view, Bundle params);
	
	void handleOeF0FormIntent(SbViewDTO view, Bundle params);
	
	void handleF0FormIntent(SbViewDTO view, Bundle params);
	
	void handleOePortalIntent(SbViewDTO view, Bundle params);
	
	void handleAppContentPageIntent(SbViewDTO view, Bundle params);
	
	void handleWebFeedIntent(SbViewDTO view, Bundle params);
	
	void handleFacebookLnchrIntent(SbViewDTO view, Bundle params);
	
	void handleTxtMsgShortcutIntent(SbViewDTO view, Bundle params);
	
	void handlePhoneDialerShortcutIntent(SbViewDTO view, Bundle params);
	
	void handleEmailComposeShortcutIntent(SbViewDTO view, Bundle params);
	
	void handleFindTowTruckIntent(SbViewDTO view, Bundle params);
	
	void handleContactMeIntent(SbViewDTO view, Bundle params);
	
	void handleAboutIntent(SbViewDTO view, Bundle params);
	
	void handleMakeSwipeSepPaymentIntent(SbViewDTO view, Bundle params);
	
	void handleMakeSepPaymentIntent(SbViewDTO view, Bundle params);
	
	void handleFindOnMapIntent(SbViewDTO view, Bundle params);

	void handleGolfTrnyIntent(SbViewDTO view, Bundle params);
	
	void handleExtLinkIntent(SbViewDTO view, Bundle params);
	
	void handleViewSharedFilesIntent(SbViewDTO view, Bundle params);
	
	void handleScreenViewIntent(SbViewDTO view, Bundle params);
	
	void handleMiTrk(SbViewDTO view, Bundle params);
	
}

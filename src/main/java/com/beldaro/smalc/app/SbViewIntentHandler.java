/*
 * Turns a tapped SbView item into the matching Android screen or external app. startActivity reads
 * the view's type name and hands the view and extras to one handler per type; unknown or null
 * types do nothing. Handlers build explicit intents to app activities, fire view, dial, text,
 * email or map intents, or fetch data first (the payment link over the network, the contact
 * profile from AppHelper). Most handlers catch ActivityNotFoundException and other exceptions
 * themselves and show an alert dialog instead of letting them escape. Successful user actions are
 * recorded through AppTrckr after the launch call returns.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.app.LocationUtil;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.acty.lctr.LctrActy;
import com.beldaro.smalc.app.cda.AutoSelectProfileToWorkWithActivity;
import com.beldaro.smalc.app.cda.SelectCertForEmailActivity;
import com.beldaro.smalc.app.cda.SelectFileForUseActivity;
import com.beldaro.smalc.app.cda.SelectIdCardForEmailActivity;
import com.beldaro.smalc.app.fb.f0.ViewFormActivity;
import com.beldaro.smalc.app.mdv.MdvActy;
import com.beldaro.smalc.app.miTrk.MiTrkVehsActy;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smalc.db.model.ProfileEmail;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smalc.swipe.PaymentSwipeActivity;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.client.PhoneNbrType;
import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.SPaymentFtr;
import com.beldaro.smob.model.shared.appBldr.AppEmailComposeActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrDTO;
import com.beldaro.smob.model.shared.appBldr.AppMdvDTO;
import com.beldaro.smob.model.shared.appBldr.AppPhoneDialerActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants;
import com.beldaro.smob.model.shared.lctr.LctrDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**An abstract implementation of the {@link ISbViewIntentHandler} interface which provides references to the parent 
 * activity (object) to grant access to the resources provided by that object, such as the {@link Activity#startActivity(Intent)} method. 
 * A concrete instantiation of this class should be provided by the implementing intent handler in order to provide the behaviors of controls 
 * on the SbView. */
public abstract class SbViewIntentHandler implements ISbViewIntentHandler {
	/**
	 * Tag for every Log call below, taken from the simple class name so subclasses still log under
	 * this base name.
	 */
	private static final String LOG_TAG = SbViewIntentHandler.class.getSimpleName();

	/**
	 * Context for every intent, dialog, resource lookup and tracker call here; subclasses reach it
	 * directly, so it must be set (non-null) before any handler runs.
	 */
	protected Activity activity;

	public SbViewIntentHandler( Activity activity ) {
		this.activity = activity;
	}

	/**
	 * Single entry point: a null type name returns at once, and a type with no case falls to
	 * default and is ignored, so adding a new SbViewTypeName needs both a case here and a handler
	 * method. getViewType() itself is dereferenced before the null check, so the view must carry a
	 * type object.
	 */
	@Override
	public void startActivity( final SbViewDTO view, Bundle extras ) {
		SbViewTypeConstants.SbViewTypeName typeName = view.getViewType().getTypeName();
		if ( typeName == null ) {
			return;
		}
		switch ( typeName ) {
		case LAYOUT0_ITEM_SCREEN:
			handleScreenViewIntent( view, extras );
			break;
		case LAYOUT0_ITEM_ABOUT:
			handleAboutIntent( view, extras );
			break;
		case LAYOUT0_ITEM_CONTACT_ME:
			handleContactMeIntent( view, extras );
			break;
		case LAYOUT0_ITEM_FND_TOW_TRUCK:
			handleFindTowTruckIntent( view, extras );
			break;
		case LAYOUT0_ITEM_MK_SWIPE_SEP_PYMNT:
			handleMakeSwipeSepPaymentIntent( view, extras );
			break;
		case LAYOUT0_ITEM_MK_SEP_PYMNT:
			handleMakeSepPaymentIntent( view, extras );
			break;
		case LAYOUT0_ITEM_VIEW_CERTS:
			handleViewCertsIntent( view, extras );
			break;
		case LAYOUT0_ITEM_VIEW_ID_CARDS:
			handleViewIdCardsIntent( view, extras );
			break;
		case LAYOUT0_ITEM_VIEW_SHARED_FILES:
			handleViewSharedFilesIntent( view, extras );
			break;
		case LAYOUT0_ITEM_EXT_LINK:
			handleExtLinkIntent( view, extras );
			break;
		case LAYOUT0_ITEM_TXT_MSG_SHORTCUT:
			handleTxtMsgShortcutIntent( view, extras );
			break;
		case LAYOUT0_ITEM_F0_FORM:
			handleF0FormIntent( view, extras );
			break;
		case LAYOUT0_ITEM_CONTENT_PAGE:
			handleAppContentPageIntent( view, extras );
			break;
		case LAYOUT0_ITEM_FND_ON_MAP:
			handleFindOnMapIntent( view, extras );
			break;
		case LAYOUT0_ITEM_FACEBOOK_LNCHR:
			handleFacebookLnchrIntent( view, extras );
			break;
		case LAYOUT0_ITEM_PHONE_DIALER_SHORTCUT:
			handlePhoneDialerShortcutIntent( view, extras );
			break;
		case LAYOUT0_ITEM_EMAIL_COMPOSE_SHORTCUT:
			handleEmailComposeShortcutIntent( view, extras );
			break;
		case LAYOUT0_ITEM_WEB_FEED:
			handleWebFeedIntent( view, extras );
			break;
		case LAYOUT0_ITEM_SEHC_F0_FORM_LNK:
			handleSehcF0FormLnkIntent( view, extras );
			break;
		case LAYOUT0_ITEM_GOLF_TOURNAMENT:
			handleGolfTrnyIntent( view, extras );
			break;
		case OE_F0_FORM:
			handleOeF0FormIntent( view, extras );
			break;
		case OE_PORTAL:
			handleOePortalIntent( view, extras );
			break;
		case MI_TRK:
			handleMiTrk( view, extras );
			break;
		case LCTR:
			hndlLctr(view, extras);
			break;
		case MDV:
			hndlMdv(view, extras);
			break;
		default:
			break;
		}
	}

	/**
	 * Collects the two Android URLs in order (primary, then secondary) and lets tryOpnUrl walk
	 * them from index 0; the fallback message is used when the link supplies none. The event is
	 * tracked right after tryOpnUrl returns, whether or not a URL actually opened.
	 */
	@Override
	public void handleExtLinkIntent( SbViewDTO view, Bundle extras ) {
		try {
			AppExtLinkDTO lnk = view.getAction().getExtLink();
			boolean opnInApp = lnk.isOpenInApp();
			String errMsg = StringUtils.defaultString( lnk.getOpnUrlErrMsg(), "Could not open the given URL." );
			List<String> urlStrs = new ArrayList<String>();
			urlStrs.add( lnk.getAndrdOnlyUrl() );
			urlStrs.add( lnk.getAndrdOnlyUrl2() );
			tryOpnUrl( opnInApp, urlStrs, 0, errMsg  );
			AppTrckr.trckUsrActnEvnt( activity, "Select Link", view );
		} catch (Exception e){
			Log.e( LOG_TAG, e.getMessage(), e );
			DialogUtils.newAlrtDlg( activity, "An internal error occurred. [1403101531]" ).show();
		}
	}
	
	/**Try to open the given list of URLs, starting at the URL denoted by the given index.  
	 * Shows an alert dialog with the given error message if the operation is not successful in opening a URL after tried 
	 * all the URLs in the list.*/
	private void tryOpnUrl(boolean opnInApp, List<String> urlStrs, int tryPos, String errMsg) {
		try {
			// Recursion ends here once every index is used up; the error message shows only when
			// all candidates were skipped or failed.
			if (tryPos >= urlStrs.size()) {
				DialogUtils.newAlrtDlg( activity, errMsg ).show();
			} else {
				String url = urlStrs.get(tryPos);
				Log.d( LOG_TAG, "Try to open URL " + url );
				if ( StringUtils.isNotEmpty( url ) ) {
					// In-app opening only applies to URLs starting with "http"; any other scheme,
					// or opnInApp false, goes to an external view intent. The in-app path has no
					// fallback to the next URL.
					if ( opnInApp && url.startsWith( "http" ) ) {
						WebViewActivity.startActy( activity, url );
						AppTrckr.trckEvnt(activity, "User Action", "Select Link", url, null );
					} else {
						try {
							new IntentHelper().startActivityViewWeb( activity, url );
							AppTrckr.trckEvnt(activity, "User Action", "Select Link", url, null );
						} catch (ActivityNotFoundException e){
							// No installed app handles this URL, so try the next one. For example,
							// with two URLs where the first is empty and the second throws here,
							// index 0 is skipped, index 1 fails, and index 2 is at least size 2,
							// so errMsg is shown.
							tryOpnUrl(opnInApp, urlStrs, tryPos+1, errMsg );
						}
					}
				} else {
					// Null or empty entries (an unset secondary URL) are skipped without any
					// intent attempt.
					tryOpnUrl(opnInApp, urlStrs, tryPos+1, errMsg );
				}
			}
		} catch (Exception e){
			Log.e( LOG_TAG, e.getMessage(), e );
			DialogUtils.newAlrtDlg( activity, "An internal error occurred. [1403101531]" ).show();
		}
	}
	
	/**
	 * Opens the SMS app with the configured number and body; a missing SMS handler gets a specific
	 * "not supported" message, while any other failure gets a generic one.
	 */
	@Override
	public void handleTxtMsgShortcutIntent( SbViewDTO view, Bundle extras ) {
		try {
			AppTxtMsgActionDTO obj = view.getAction().getTxtMsgAction();
			IntentHelper.startActivityText( activity, obj.getPhoneNumber(), obj.getTxtMsgBody() );
			AppTrckr.trckUsrActnEvnt( activity, "Select Sms", view );
		} catch (ActivityNotFoundException e){
			Log.w( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "The action is not supported on the device.", true ).show();
		} catch (Exception e){
			Log.e( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "Error: could not complete the action.", true ).show();
		}
	}
	
	/**
	 * getLatLng is read as [lat, lng]; an empty list means no fix, and then nothing is shown and
	 * nothing is tracked. The map search term is fixed to "towing".
	 */
	@Override
	public void handleFindTowTruckIntent( SbViewDTO view, Bundle extras ) {
		if ( LocationUtil.isServiceAvailable( activity ) ) {
			List<Double> location = LocationUtil.getLatLng( activity );
			if ( location.size() > 0 ) {
				new IntentHelper().startActivityMap( activity, location.get( 0 ), location.get( 1 ), "towing" );
				AppTrckr.trckUsrActnEvnt( activity, "Select Geo", view );
			}
		} else {
			DialogUtils.newMessageAlertDialog( activity, "Location service is not available at this time.  Please try again later.", true ).show();
		}
	}

	/**
	 * Looks up the separate-payment URL on the server before opening it, so a data connection is
	 * checked first and a loading dialog covers the wait. The app id comes from the integer
	 * resource and is the sole AsyncTask parameter.
	 */
	@Override
	public void handleMakeSepPaymentIntent( final SbViewDTO view, Bundle extras ) {
		if ( NetworkUtil.isDataConnectionAvailable( activity ) ) {
			final long appId = activity.getResources().getInteger( R.integer.app_id );
			// waiting dialog while the feature list is fetched
			activity.showDialog( AppDialogId.DIALOG_LOADING_ID );

			AsyncTask<Long, Void, SPaymentFtr> task = new AsyncTask<Long, Void, SPaymentFtr>() {
				@Override
				protected SPaymentFtr doInBackground( Long... params ) {
					// Runs off the UI thread; returns the first MAIN-list feature whose type is
					// MAKE_SEP_PAYMENT, relying on features of that type being SPaymentFtr
					// instances, or null when none matches.
					List<SAppFtr> appFtrs = new SmsAppRS( activity ).getAppFeatureList( params[0], SAppFtr.Type.MAIN );
					for ( SAppFtr appFtr : appFtrs ) {
						if ( appFtr.getType().equals( SAppFtr.Type.MAKE_SEP_PAYMENT ) ) {
							return (SPaymentFtr)appFtr;
						}
					}
					return null;
				}
				@Override
				protected void onPostExecute(SPaymentFtr result) {
					// Runs on the UI thread; the loading dialog is removed in every outcome, and a
					// null result ends quietly with no browser launch and no tracking.
					activity.removeDialog( AppDialogId.DIALOG_LOADING_ID );	 
					if ( result != null ) {
						new IntentHelper().startActivityViewWeb( activity, result.getUrl() );
						AppTrckr.trckUsrActnEvnt( activity, "Select Link", view ); 
					}
				}
			};
			task.execute( appId );
		} else {
			DialogUtils.newMessageAlertDialog( activity, 
					"No network connection.  Please connect and try again.", true ).show();
		}
	}

	/**
	 * Opens the card-swipe payment screen directly, with no network check and no view data passed.
	 */
	@Override
	public void handleMakeSwipeSepPaymentIntent( SbViewDTO view, Bundle extras ) {
		Intent intent = new Intent();
		intent.setClass( activity, PaymentSwipeActivity.class );
		activity.startActivity( intent );
	}

	/**
	 * Content pages need the network, so the connection is checked before launch; the whole view
	 * is passed as "arg0" for the target activity to read.
	 */
	@Override
	public void handleAppContentPageIntent( SbViewDTO view, Bundle extras ) {
		if ( NetworkUtil.isDataConnectionAvailable( activity ) ) {
			try {
				Intent intent = new Intent();
				intent.setClass( activity, ViewAppContentPageActivity.class );
				intent.putExtra( "arg0", view );
				activity.startActivity( intent );
			} catch (ActivityNotFoundException e) {
				Log.w( LOG_TAG, e.getMessage(), e );
				DialogUtils.newMessageAlertDialog( activity, "The action is not supported on the device.", true ).show();
			}  catch (Exception e){
				Log.e( LOG_TAG, e.getMessage(), e );
				DialogUtils.newMessageAlertDialog( activity, "Error: could not complete the action.", true ).show();
			}
		} else {
			DialogUtils.newMessageAlertDialog( activity, 
					"No network connection.  Please connect and try again.", true ).show();
		}
	}

	/**
	 * Location is optional here: when the service is off or returns an empty list, the map search
	 * is centred on 0,0 instead of aborting.
	 */
	@Override
	public void handleFindOnMapIntent( SbViewDTO view, Bundle extras ) {
		double lat = 0;
		double lng = 0;
		if ( LocationUtil.isServiceAvailable( activity ) ) {
			List<Double> latLng = LocationUtil.getLatLng( activity );
			if ( latLng.size() > 0 ) {
				lat = latLng.get( 0 );
				lng = latLng.get( 1 );
			}
		}

		// Spaces become plus signs for the map query, so "pizza near me" is sent as
		// "pizza+near+me"; no other characters are encoded.
		String encodedSearchValue = view.getAction().getFndOnMapEntry().getSearchValue().replaceAll( " ", "+" );
		new IntentHelper().startActivityMap( activity, lat, lng, encodedSearchValue );
		AppTrckr.trckUsrActnEvnt( activity, "Select Geo", view );
	}

	@Override
	public void handleFacebookLnchrIntent( SbViewDTO view, Bundle extras ) {
		if ( NetworkUtil.isDataConnectionAvailable( activity ) ) {
			try {
				AppFacebookLnchrDTO obj = view.getAction().getFacebookLnchr();
				Uri uriUrl = Uri.parse( "fb://profile/"+obj.getFbId()+"/wall" );
				Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
				activity.startActivity( intent );
				AppTrckr.trckUsrActnEvnt( activity, "Select Facebook", view );
			} catch (ActivityNotFoundException e) {
				Log.w( LOG_TAG, e.getMessage(), e );
				DialogUtils.newMessageAlertDialog( activity, "The action is not supported on the device.", true ).show();
			}  catch (Exception e){
				Log.e( LOG_TAG, e.getMessage(), e );
				DialogUtils.newMessageAlertDialog( activity, "Error: could not complete the action.", true ).show();
			}
		} else {
			DialogUtils.newMessageAlertDialog( activity, 
					"No network connection.  Please connect and try again.", true ).show();
		}
	}

	@Override
	public void handlePhoneDialerShortcutIntent( final SbViewDTO view, Bundle extras ) {
		try {
			// Dial step wrapped as a command so both branches share it; it catches its own
			// ActivityNotFoundException because in the profile branch it is invoked by
			// AppHelper.slctPhoneNbr rather than directly inside this try block. It always returns
			// null.
			Cmd<String, Void> dialCmd = new Cmd<String, Void>(){
				@Override public Void exec(String... params) {
					try {
						new IntentHelper().startActivityDial( activity, params[0] );
						AppTrckr.trckUsrActnEvnt( activity, "Select Tel", view );
					} catch (ActivityNotFoundException e) {
						Log.w( LOG_TAG, e.getMessage(), e );
						DialogUtils.newMessageAlertDialog( activity, "The action is not supported on the device.", true ).show();
					}
					return null;
				}
			};

			// Non-profile items dial the fixed number configured on the action.
			if ( ! view.getAction().getPhoneDailerAction().isProfileBased() ) {
				AppPhoneDialerActionDTO obj = view.getAction().getPhoneDailerAction();
				dialCmd.exec( obj.getPhoneNumber() );
			} else {
				// Profile-based items load the app contact profile, initialise it with every
				// OutriggerAttribute value, and let slctPhoneNbr pick a number from the decorated
				// profile, passing a one-element list holding the FAX type name together with the
				// dial command.
				final AppHelper appHlpr = new AppHelper( activity );
				Profile profile = appHlpr.getAppContactProfile();
				Profile.init( profile, activity, Profile.OutriggerAttribute.values() );
				ProfileDeco profileDeco = new ProfileDeco( profile );

				appHlpr.slctPhoneNbr( profileDeco, Arrays.asList( PhoneNbrType.FAX.name() ), dialCmd );
			}
		}  catch (ActivityNotFoundException e) {
			Log.w( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "The action is not supported on the device.", true ).show();
		}  catch (Exception e){
			Log.e( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "Error: could not complete the action.", true ).show();
		}
	}


	/**
	 * Builds the recipient list from either the configured address or the contact profile, then
	 * opens a chooser titled "Send Email via:" with an empty subject.
	 */
	@Override
	public void handleEmailComposeShortcutIntent( SbViewDTO view, Bundle extras ) {
		try {
			AppEmailComposeActionDTO obj = view.getAction().getEmailComposeAction();
			List<String> emlToList = new ArrayList<String>();

			if( !obj.isPrflBased() ) {
				emlToList.add( obj.getEmailAddress() );
			} else {
				AppHelper appHlpr = new AppHelper( activity );
				Profile profile = appHlpr.getAppContactProfile();
				Profile.init( profile, activity, Profile.OutriggerAttribute.values() );
				// Only the first address in the profile's email collection iteration order is
				// used; with no emails the list stays empty and the composer still opens with no
				// recipient.
				if ( profile.getProfileEmails().size() > 0 ) {
					emlToList.add( ((ProfileEmail) profile.getProfileEmails().iterator().next()).getAddress() );
				}
			}

			new IntentHelper().startActivityEmail(
					activity, "", emlToList.toArray( new String[emlToList.size()] ), null, null, "Send Email via:" );
			AppTrckr.trckUsrActnEvnt( activity, "Select Email", view ); 
		} catch (ActivityNotFoundException e) {
			Log.w( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "The action is not supported on the device.", true ).show();
		}  catch (Exception e){
			Log.e( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "Error: could not complete the action.", true ).show();
		}
	}

	/**
	 * Hands the whole view to the web feed screen as "arg0"; failures are reported in a dialog
	 * rather than thrown.
	 */
	@Override
	public void handleWebFeedIntent( SbViewDTO view, Bundle extras ) {

		try {
			view.getAction().getWebFeed();

			Intent intent = new Intent();
			intent.setClass( activity, AppWebFeedActivity.class );
			intent.putExtra( "arg0", view );

			activity.startActivity( intent );
		} catch (ActivityNotFoundException e) {
			Log.w( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "The action is not supported on the device.", true ).show();
		}  catch (Exception e){
			Log.e( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "Error: could not complete the action.", true ).show();
		}
	}

	/**
	 * Passes only the form id ("arg0") and name ("arg1"), not the view, to the form link screen.
	 */
	@Override
	public void handleSehcF0FormLnkIntent( SbViewDTO view, Bundle extras ) {
		try {
			AppSehcF0FormLnkDTO obj =  view.getAction().getSehcF0FormLnk();

			Intent intent = new Intent();
			intent.setClass( activity, AppSehcF0FormLnkActivity.class );
			intent.putExtra( "arg0", obj.getSehcF0FormId() );
			intent.putExtra( "arg1", obj.getName() );

			activity.startActivity( intent );

		} catch (ActivityNotFoundException e) {
			Log.w( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "The action is not supported on the device.", true ).show();
		}  catch (Exception e){
			Log.e( LOG_TAG, e.getMessage(), e );
			DialogUtils.newMessageAlertDialog( activity, "Error: could not complete the action.", true ).show();
		}
	}

	/**
	 * The contact list screen builds its own launch from the view.
	 */
	@Override
	public void handleContactMeIntent( SbViewDTO view, Bundle extras ) {
		ContactMeListActivity.startActy( activity, view );
	}

	@Override
	public void handleAboutIntent( SbViewDTO view, Bundle extras ) {
		Intent intent = new Intent();
		intent.setClass( activity, ViewAppContactProfileDescrActivity.class );
		intent.putExtra( "arg0", view );
		activity.startActivity( intent );	
	}

	/**
	 * The form screen gets the whole view, the form id under "formId", and SHOW_SAVED_FORMS_BTN
	 * set to true. The action must carry an F0 form with a form object, or this throws, since
	 * there is no catch.
	 */
	@Override
	public void handleF0FormIntent( SbViewDTO view, Bundle extras ) {
		Intent intent = new Intent();
		intent.setClass( activity, ViewFormActivity.class );
		intent.putExtra( "arg0", view );
		intent.putExtra( "formId", view.getAction().getAppF0Form().getForm().getId());
		intent.putExtra( "SHOW_SAVED_FORMS_BTN", true );
		activity.startActivity( intent );	
	}

	/**
	 * OE forms reuse the standard F0 form launch unchanged.
	 */
	@Override
	public void handleOeF0FormIntent( SbViewDTO view, Bundle extras ) {
		handleF0FormIntent( view, extras );
	}

	@Override
	public void handleOePortalIntent( SbViewDTO view, Bundle extras ) {
	}


	/**
	 * The profile selection screen is started with the follow-on activity's class name in "arg0";
	 * certificates are the only one of these three handlers that also pass the view, as "arg1".
	 */
	@Override
	public void handleViewCertsIntent( SbViewDTO view, Bundle extras ) {
		Intent intent = new Intent();
		intent.putExtra( "arg0", SelectCertForEmailActivity.class.getName() );
		intent.setClass( activity, AutoSelectProfileToWorkWithActivity.class );
		intent.putExtra( "arg1", view );
		activity.startActivity( intent );	
	}

	/**
	 * Same profile-selection route as certificates, targeting the ID card screen, with no view
	 * extra.
	 */
	@Override
	public void handleViewIdCardsIntent( SbViewDTO view, Bundle extras ) {
		Intent intent = new Intent();
		intent.putExtra( "arg0", SelectIdCardForEmailActivity.class.getName() );
		intent.setClass( activity, AutoSelectProfileToWorkWithActivity.class );
		activity.startActivity( intent );
	}

	/**
	 * Same profile-selection route, targeting the shared-file screen, with no view extra.
	 */
	@Override
	public void handleViewSharedFilesIntent( SbViewDTO view, Bundle extras ) {
		Intent intent = new Intent();
		intent.putExtra( "arg0", SelectFileForUseActivity.class.getName() );
		intent.setClass( activity, AutoSelectProfileToWorkWithActivity.class );
		activity.startActivity( intent );
	}

	/**
	 * The tournament screen builds its own launch from the view.
	 */
	@Override
	public void handleGolfTrnyIntent( SbViewDTO view, Bundle extras ) {
		GolfTrnyActy.startActyFrom( activity, view );
	}

	/**
	 * The vehicle tracking screen builds its own launch from the view.
	 */
	@Override
	public void handleMiTrk( SbViewDTO view, Bundle extras ) {
		MiTrkVehsActy.go( activity, view );
	}
	
	/**
	 * Copies the view's label into the locator DTO's name before launch; this changes the DTO held
	 * by the view itself, so the name persists on later reads of that view.
	 */
	@Override
	public void hndlLctr(SbViewDTO view, Bundle extras) {
		LctrDTO lctr = view.getAction().getLctr();
		lctr.setName(view.getCfg().getLbl());
		LctrActy.go(activity, lctr, view);
	}
	
	/**
	 * Passes the view, its label and its MDV data as separate arguments to the MDV screen.
	 */
	@Override
	public void hndlMdv(SbViewDTO view, Bundle extras) {
		AppMdvDTO mdv = view.getAction().getMdv();
		MdvActy.go(activity, view, 
				view.getCfg().getLbl(), 
				mdv);
	}

}

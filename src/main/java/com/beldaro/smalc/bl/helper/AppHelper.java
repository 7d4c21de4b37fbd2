package com.beldaro.smalc.bl.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.app.AppPrefWrapper;
import com.beldaro.smalc.db.model.AppDbOperations;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDbOperations;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smalc.db.model.ProfilePhoneNumber;
import com.beldaro.smalc.parser.xml.ProfileNodeParser;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AppHelper extends AbsAppHelper {

	
	public AppHelper(Context context) {
		super(context);
	}



	/**
	 * The database value comes first. The app_id integer resource is the fallback when the
	 * database has none or holds 0, and 0 or -1 from either source throws, so appId is never set
	 * to them.
	 */
	@Override
	protected void loadAppId() {
		// Load the auto gen app_id
		Long appId2 = AppDbOperations.getInstance().getMaxAppId(context);
		if (appId2 == null || appId2.equals(0L) == true) {
			appId2 = (long)context.getResources().getInteger(R.integer.app_id);
		}
		
		// Check app_id
		if (appId2 == null || appId2.equals(0L) || appId2.equals(-1L)) {
			throw new RuntimeException("App id could not be found");
		}
		
		this.appId = appId2;
	}



	/**
	 * Get the profile corresponding to the profile_id
	 * @return
	 */
	public Profile getAppContactProfile() {
		// See if profile_id is present in the preferences
		AppPrefWrapper appPrefWrapper = new AppPrefWrapper(context);
		// The default of -1 means no profile id was stored. Only then does the lookup fall back to
		// the app's contact profile.
		long profileId = appPrefWrapper.getLong("FLD_SLCTD_PROFILE_ID", -1L);
		
		// If there in preference, use it
		Profile profile;
		if (profileId != -1) {
			profile = ProfileDbOperations.getInstance().getProfile(context, profileId);

		// Or get it from the appMeta object
		} else {
			profile = AppDbOperations.getInstance().getAppContactProfile(context, appId);
		}
		return profile;
	}
	
	
	
	/**
	 * Get selected profile
	 * @return
	 */
	public ProfileDTO getSlctdPrfl() {
		ProfileDTO prfl = null;
		
		// Try to get the prfl from prefs, first check preferences
		AppPrefWrapper prefWrapper = new AppPrefWrapper(context);
		// Returns null when nothing is stored under FLD_SLCTD_PRFL. An IOException while parsing
		// the stored string becomes a RuntimeException.
		String slctdPrflStr = prefWrapper.getString("FLD_SLCTD_PRFL", null);
		
		// Parse it to a dto if available
		if (slctdPrflStr != null) {
			try {
				prfl = DomParserUtils.parse(slctdPrflStr, 
						new DomParser<ProfileDTO>(new ProfileNodeParser()));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return prfl;
	}
	
	
	
	/**
	 * Display a list of phone numbers to select from.  
	 * If only one phone number then will automatically load it up.
	 * @param exclTypes
	 */
	public void slctPhoneNbr(ProfileDeco profileDeco, List<String> exclTypes, final Cmd<String, Void> cb)  {
		if (profileDeco.isMultiPhoneNumbers(null)) {
			// the rows that the dialog lists, so that the picked row's index finds its number
			final List<ProfilePhoneNumber> list = new ArrayList<ProfilePhoneNumber>();
			for (ProfilePhoneNumber nbr : profileDeco.getPhoneNumberObjList()) {
				if (exclTypes == null || !exclTypes.contains(nbr.getType())) {
					list.add(nbr);
				}
			}
			String[] items = ProfileDeco.phoneNbrsToStringArray(list, exclTypes);
			AlertDialog slctDlg = DialogUtils.newSingleChoiceItemsDialog(
					context, 
					"Select a number", 
					items,
					-1, 
					new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ProfilePhoneNumber v = list.get(which);
							dialog.dismiss();
							// The dialog is dismissed before the callback runs, so it is already
							// gone by the time the callback receives the number.
							cb.exec(v.getPhoneNumber());
						}
					});
			slctDlg.show();
			
		} else {
			// With one number or none, no dialog is shown. The single number goes straight to the
			// callback, or an alert is shown when there is none.
			ProfilePhoneNumber v = profileDeco.getFirstPhoneNumberObj();
			if (v != null) {
				cb.exec(v.getPhoneNumber());
			} else {
				DialogUtils.newMessageAlertDialog(context, "Could not find any phone numbers", true).show();
			}
		}
	}



	/**
	 * Get the app appearance, opening it from the assets if not yet in the session data
	 * @return
	 */
	public AppApprncDTO getAppApprnc() {
		// The appearance is parsed from assets once and then reused from the session data. A null
		// result is stored as it is, so the asset is read again on the next call.
		AppApprncDTO appApprnc = getSessionData().getAppApprnc();
		
		if (appApprnc == null) {
			// Open the asset
			AssetHelper assetHelper = new AssetHelper(context);
			appApprnc = assetHelper.openAppApprnc();
			getSessionData().setAppApprnc(appApprnc);
		}
		
		return appApprnc;
	}
}

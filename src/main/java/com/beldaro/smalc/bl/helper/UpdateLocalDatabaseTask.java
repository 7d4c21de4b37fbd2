/*
 * Brings the local database up to date on the calling thread. On first run it seeds the app, app
 * data and contact profile from bundled setup assets; then, whenever a data connection is
 * available, it fetches the same three from the server and writes them over the local copies.
 * Profiles go through updatePersistantProfile, which replaces the profile's child rows and records
 * its id in a preference, while updSlctdPrflPref keeps the selected profile as XML in a second
 * preference.
 */
package com.beldaro.smalc.bl.helper;

import android.app.Activity;
import android.util.Log;

import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.app.AppPrefWrapper;
import com.beldaro.smalc.db.model.Address;
import com.beldaro.smalc.db.model.AddressDbOperations;
import com.beldaro.smalc.db.model.App;
import com.beldaro.smalc.db.model.AppData;
import com.beldaro.smalc.db.model.AppDbOperations;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileAddress;
import com.beldaro.smalc.db.model.ProfileAddressDbOperations;
import com.beldaro.smalc.db.model.ProfileDbHlpr;
import com.beldaro.smalc.db.model.ProfileDbOperations;
import com.beldaro.smalc.db.model.ProfileDescription;
import com.beldaro.smalc.db.model.ProfileDescriptionDbOperations;
import com.beldaro.smalc.db.model.ProfileEmail;
import com.beldaro.smalc.db.model.ProfileEmailDbOperations;
import com.beldaro.smalc.db.model.ProfilePhoneNumber;
import com.beldaro.smalc.db.model.ProfilePhoneNumberDbOperations;
import com.beldaro.smalc.model.SmobXstream;
import com.beldaro.smalc.net.ProfileRS;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.model.client.ProfileDTO;

import java.util.Iterator;

import org.apache.http.client.HttpResponseException;

public class UpdateLocalDatabaseTask {

	private static final String TAG = UpdateLocalDatabaseTask.class.getCanonicalName();

	private Activity activity;

	public UpdateLocalDatabaseTask(Activity activity) {
		this.activity = activity;
	}

	public void execute() {

		// 1. Check if the App is setup.  If not, then do so from assets.
		// 2. Check if network is available.  If so retrieve the latest data
		// and update the database.

		
		// #1
		int numAppRecords = AppDbOperations.getInstance().countAppRecords(activity);
		// No app rows means the app was never set up; after seeding, execution still falls through
		// to the network step, so a connected first run immediately refreshes the seeded data.
		if (numAppRecords == 0) {
			Log.d(TAG, "Setup app from asset for the first time.");
			AssetHelper ah = new AssetHelper(activity);
			App app = ah.open_setupAppDotXml();
			AppData appData = ah.open_setupAppDataDotXml();

      Profile appContactProfile = ah.open_setupProfileDotXml();
      // The profile is written before the app rows, so if seeding stops part way the app count is
      // still zero and the next run seeds again.
      updatePersistantProfile(appContactProfile);
      updSlctdPrflPref(ah.getSetupProfileDotXmlStr());

      AppDbOperations.getInstance().insertUpdateApp(activity, app);
      AppDbOperations.getInstance().insertUpdateAppData(activity, appData);
		}

		// #2
		boolean dataConnectionAvailable = NetworkUtil.isDataConnectionAvailable(activity);
		// Only HttpResponseException is caught and logged, leaving whatever was already written in
		// place; any other exception reaches the caller.
		try {
			if (dataConnectionAvailable) {
				Log.d(TAG, "Attempt to update from network");
				long appId = new AppHelper(activity).getAppId();
				SmsAppRS rs = new SmsAppRS(activity);
				App app = rs.getApp(appId);
				AppData appData = rs.getAppDataByAppId(appId);
				
				// update profile information
				Profile p =  new AppHelper(activity).getAppContactProfile();
				// The current contact profile's id is used to ask the profile service for its
				// latest version.
				BasicRespDTO<ProfileDTO> getProfileResp = new ProfileRS(activity).getProfile(p.getId());
				ProfileDTO profileTransfer = getProfileResp.getData();
				// When the profile service returns no data, the contact profile is fetched from
				// the app endpoint instead; either way it is converted to a database object,
				// persisted and stored as XML.
				if(profileTransfer != null) {
					p = ProfileDbHlpr.toProfileDbo(profileTransfer);
					updatePersistantProfile(p);
					updSlctdPrflPref(profileTransfer);
				} else {
					ProfileDTO profDTO = rs.getAppContactProfileByAppId(appId);
					Profile prof = ProfileDbHlpr.toProfileDbo(profDTO);
					updatePersistantProfile(prof);
					updSlctdPrflPref(profDTO);
				}

				// The app and app data fetched at the start are written only after the profile
				// update has gone through.
				AppDbOperations.getInstance().insertUpdateApp(activity, app);
				AppDbOperations.getInstance().insertUpdateAppData(activity, appData);
			}
		} catch (HttpResponseException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
	
	/**
	 * Upserts the profile, then for descriptions, emails and phone numbers deletes every row for
	 * the profile id before inserting the current ones, so entries dropped at the source disappear
	 * locally. Addresses are only upserted, each address before the link row that points to it.
	 */
	private void updatePersistantProfile(Profile profile) {
		// profile
		ProfileDbOperations.getInstance().insertUpdateProfile(activity, profile);

		// profile descriptions
		ProfileDescriptionDbOperations.getInstance().deleteByProfileId(activity, profile.getId());

		@SuppressWarnings("unchecked")
		Iterator<ProfileDescription> iProfileDescription = profile.getProfileDescriptions().iterator();
		while(iProfileDescription.hasNext()) {
			ProfileDescription entity = iProfileDescription.next();
			ProfileDescriptionDbOperations.getInstance().insertUpdate(activity, entity);
		}

		// profile emails
		ProfileEmailDbOperations.getInstance().deleteByProfileId(activity, profile.getId());

		@SuppressWarnings("unchecked")
		Iterator<ProfileEmail> iProfileEmail = profile.getProfileEmails().iterator();
		while(iProfileEmail.hasNext()) {
			ProfileEmail entity = iProfileEmail.next();
			ProfileEmailDbOperations.getInstance().insertUpdate(activity, entity);
		}

		// profile phone numbers
		ProfilePhoneNumberDbOperations.getInstance().deleteByProfileId(activity, profile.getId());

		@SuppressWarnings("unchecked")
		Iterator<ProfilePhoneNumber> iProfilePhoneNumber = profile.getProfilePhoneNumbers().iterator();
		while(iProfilePhoneNumber.hasNext()) {
			ProfilePhoneNumber entity = iProfilePhoneNumber.next();
			ProfilePhoneNumberDbOperations.getInstance().insertUpdate(activity, entity);
		}

		// profile addresses
		@SuppressWarnings("unchecked")
		Iterator<ProfileAddress> iProfileAddress = profile.getProfileAddresses().iterator();
		while(iProfileAddress.hasNext()) {
			ProfileAddress profileAddress = iProfileAddress.next();
			Address address = profileAddress.getAddress();

			AddressDbOperations.getInstance().insertUpdate(activity, address);
			ProfileAddressDbOperations.getInstance().insertUpdate(activity, profileAddress);
		}
		
		// save selected profile in a preference
		AppPrefWrapper appPrefWrapper = new AppPrefWrapper(activity);
		appPrefWrapper.startEdit();
		// FLD_SLCTD_PROFILE_ID holds only the id; FLD_SLCTD_PRFL, filled by updSlctdPrflPref,
		// holds the whole profile as XML.
		appPrefWrapper.putLong("FLD_SLCTD_PROFILE_ID", profile.getId());
		appPrefWrapper.commit();
	}
	
	
	// Stores the selected profile as XML in a preference
	private void updSlctdPrflPref(ProfileDTO prfl) {
		String xml = SmobXstream.getInstance().toXML(prfl);
		AppPrefWrapper appPrefWrapper = new AppPrefWrapper(activity);
		appPrefWrapper.startEdit();
		appPrefWrapper.putString("FLD_SLCTD_PRFL", xml);
		appPrefWrapper.commit();
	}
	
	/**
	 * Stores the given text unchanged; execute passes the setup asset's profile XML string here on
	 * first run.
	 */
	private void updSlctdPrflPref(String prflStr) {
		AppPrefWrapper appPrefWrapper = new AppPrefWrapper(activity);
		appPrefWrapper.startEdit();
		appPrefWrapper.putString("FLD_SLCTD_PRFL", prflStr);
		appPrefWrapper.commit();
	}

}

/*
 * Retrieves one profile by id from the secure profile endpoint through the inherited
 * executeRequestProxy, parsing the reply into a ProfileDTO with ProfileNodeParser.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.parser.xml.ProfileNodeParser;

import org.apache.http.client.HttpResponseException;

public class ProfileRS extends CdaRS {
	
	public ProfileRS(Context context, CdaCredentials credentials, Class<? extends CdaRsProxy> proxyFactory) {
		super(context, credentials, proxyFactory);
	}
	
	public ProfileDTO getProfile(long profileId)
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {

		ProfileDTO profileDto = null;

		StringBuilder urlBuilder = new StringBuilder();
		// Unlike the URIUtils-built URLs elsewhere, this starts from getBasePath() and appends the
		// id as decimal text, so id 42 ends in /cdars/rest-srv/secure/profile/42 with no query
		// string.
		urlBuilder.append(getBasePath());
		urlBuilder.append("/cdars/rest-srv").append("/secure/profile/").append(String.valueOf(profileId));
		String reqUrl = urlBuilder.toString();

		profileDto = executeRequestProxy(reqUrl, new DomParser<ProfileDTO>(new ProfileNodeParser()));
		return profileDto;
	}
}

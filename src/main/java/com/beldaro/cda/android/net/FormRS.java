/*
 * Fetches a string-to-string map from the form service's getAutofillMap endpoint for a username
 * and password, using the scheme, host and port fields and executeRequestProxy inherited from
 * CdaRS. The reply is parsed by a DomParser wrapping a MapNodeParser.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.MapNodeParser;
import com.beldaro.cda.android.model.AccountLockedException;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class FormRS extends CdaRS {
	
	public FormRS(Context context, CdaCredentials credentials, Class<? extends CdaRsProxy> proxyFactory) {
		super(context, credentials, proxyFactory);
	}
	
	public Map<String, String> getAutofillMap(
			String username,
			String password,
			Context context
	)
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {

		Map<String, String> autofillMap = new HashMap<String, String>();
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("username", username));
			qparams.add(new BasicNameValuePair("password", password));

			// Both credentials are UTF-8 URL-encoded into the query as username=...&password=...,
			// in the order they were added.
			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/form/getAutofillMap", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			autofillMap = executeRequestProxy(reqUrl, new DomParser<Map<String, String>>(new MapNodeParser()));
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return autofillMap;
	}
}

/*
 * A CdaRsProxy whose activate step sends the activation code to the server's activate endpoint by
 * GET and treats a body of true as success; the client comes from the inherited newHttpClient and
 * shares the inherited cookieStore.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.message.BasicNameValuePair;

public class CdaRsActivationProxy extends AbsCdaRsProxy {

	private static final String LOG_TAG = CdaRsActivationProxy.class.getSimpleName(); 
	
	public CdaRsActivationProxy(final Context context, final CdaCredentials crdntls, final String scheme, final String host, final int port) {
		super(context, crdntls, scheme, host, port);
	}

	@Override
	protected boolean activate(String activation) {
		try {
	    	final List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("code", activation));
			// The code is URL-encoded as UTF-8 into the query, e.g. an activation of a b is sent
			// as code=a+b.
			final URI uri = URIUtils.createURI(scheme,
					host,
					port,
					"/cdars/rest-srv/secure/drm/mobileApp/activate",
					URLEncodedUtils.format(qparams, "UTF-8"),
					null);
			final HttpGet httpGet = new HttpGet(uri);
			final HttpClient httpClient = newHttpClient(cookieStore);
			final HttpResponse httpResponse = httpClient.execute(httpGet);
			
			// Get hold of the response entity
			final ResponseHandler<String> responseHandler = new BasicResponseHandler();
			final String resultStr = responseHandler.handleResponse(httpResponse);
			// Only a body equal to true, ignoring case, yields true, so yes or false yield false.
			// A status of 300 or more makes BasicResponseHandler throw, which reaches the caller
			// as RuntimeException.
			return Boolean.parseBoolean(resultStr);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getLogTag() {
		return LOG_TAG;
	}

}

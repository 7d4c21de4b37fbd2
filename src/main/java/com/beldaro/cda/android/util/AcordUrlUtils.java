/*
 * Builds the absolute LoginSrv2 URL from scheme, host and port resources, carrying the credentials
 * and a continue URL as encoded query parameters.
 */
package com.beldaro.cda.android.util;

import android.content.Context;
import android.content.res.Resources;

import com.beldaro.cda.android.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class AcordUrlUtils {

	/**
	 * Constructs a login URL carrying the user name, password and continue URL as query parameters.
	 * 
	 * @return Returns the login URL.
	 */
	public static String get_srv_LoginSrv2(Context context, String jUsername, String jPassword, boolean encryptedPwd,
			String cntnUrlStr) {
		List<NameValuePair> qparams = new ArrayList<NameValuePair>();
		qparams.add(new BasicNameValuePair("j_username", jUsername));
		qparams.add(new BasicNameValuePair("j_password", jPassword));
		// The flag is sent as the text true or false.
		qparams.add(new BasicNameValuePair("encrypted_pwd", String.valueOf(encryptedPwd)));
		qparams.add(new BasicNameValuePair("continue_url", cntnUrlStr)); // encodes
		
		String loginUrlStr;
		try {
			// URLEncodedUtils form-encodes each value as UTF-8, so a continue_url of a&b=c travels
			// as a%26b%3Dc and cannot split into extra parameters; no fragment is added.
			loginUrlStr = URIUtils.createURI(context.getString(R.string.cda_scheme),
					context.getResources().getString(R.string.cda_host), context.getResources()
							.getInteger(R.integer.cda_port), "/acord/srv/LoginSrv2", URLEncodedUtils.format(qparams,
						"UTF-8"), null).toString();
		} catch (Resources.NotFoundException e) {
			// Both failures leave as unchecked exceptions, so callers need no catch; a missing
			// resource or a malformed host surfaces as RuntimeException.
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return loginUrlStr;
	}

}

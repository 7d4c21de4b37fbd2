/*
 * Sends an email delivery request to the secure email endpoint as a POST and returns the parsed
 * delivery result. JSONUtil turns the request into JSON, its text becomes the single form field
 * EmailDeliveryRqst in a UTF-8 form-encoded body, and the inherited executePostRequestProxy sends
 * it and parses the reply with a DomParser over EmailDeliveryRqstResultNodeParser.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.parser.JSONUtil;
import com.beldaro.cda.android.parser.xml.EmailDeliveryRqstResultNodeParser;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SecureEmailRS extends CdaRS {
	
	public SecureEmailRS(Context context, CdaCredentials credentials, Class<? extends CdaRsProxy> proxyFactory) {
		super(context, credentials, proxyFactory);
	}
	
	public EmailDeliveryRqstResult sendEmail(EmailDeliveryRqst emailDeliveryRqst)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException {

		EmailDeliveryRqstResult emailDeliveryRqstResult = null;

		try {
			// Query and fragment are both null, so all request data travels in the body rather
			// than the URL.
			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/email/send", null, null).toString();

			JSONObject rqstJsonObj = JSONUtil.toJSONObject(emailDeliveryRqst);
			String jsonObjAsStr = rqstJsonObj.toString();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("EmailDeliveryRqst", jsonObjAsStr));
			UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(params, "UTF-8");

			emailDeliveryRqstResult = executePostRequestProxy(reqUrl, httpEntity, new DomParser<EmailDeliveryRqstResult>(new EmailDeliveryRqstResultNodeParser()));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}

		return emailDeliveryRqstResult;
	}
}

/*
 * Sends one email delivery request to the /emlRS resource as a form-encoded POST, doing the HTTP
 * work directly rather than through the inherited execPost. The credentials and the request
 * serialized as JSON go in the body, and the URL carries no query. A status other than 200 raises
 * the exception built by NetUtils.newHttpRspnExcptn, and the body is decoded by Gson into a
 * BasicRespDTO with no payload.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.acord.model.shared.EmlDlvryRqst;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.NetUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class EmlRS extends CdaRs2Abstr {
	
	public static final String CTX_PATH = "/emlRS";
	
	public EmlRS(Context context, CdaCredentials crdntls, Class<? extends CdaRsProxy> clazz) {
		super(context, crdntls, clazz);
	}	

	public BasicRespDTO<Void> snd(EmlDlvryRqst emlDlvryRqst) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
					
			String emlDlvryRqstJson = gson.toJson(emlDlvryRqst);
			qparams.add(new BasicNameValuePair("emlDlvryRqstJson", emlDlvryRqstJson));
			
			// Passing null for the query and fragment keeps the URL bare, so every parameter
			// travels only in the form entity set two lines below.
			String reqUrl = URIUtils.createURI(scheme, host, port, "/acord/rest-srv" + CTX_PATH + "/snd", null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			
			// UrlEncodedFormEntity with UTF-8 encodes the pairs as
			// application/x-www-form-urlencoded, so the quotes and braces in emlDlvryRqstJson are
			// percent-encoded instead of breaking the body.
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
			
			int sc = httpResp.getStatusLine().getStatusCode();		
			// Only 200 counts as success; any other code throws before the body is read.
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1402101034");
			}
			
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type rspnsType = new TypeToken<BasicRespDTO<Void>>(){}.getType();			
			@SuppressWarnings("unchecked")
			BasicRespDTO<Void> dto = (BasicRespDTO<Void>) gson.fromJson(respStr, rspnsType);		
			return dto;
		} 
		catch (IOException e) {
			throw new RuntimeException(e);
		} 
		catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}	
}

/*
 * Fetches one page of agency company lookups from the /cshbxRS resource, doing the HTTP work
 * itself instead of through the inherited execGet. It builds a GET URL whose query string holds
 * the credentials and paging values, executes it with the client from NetUtils.getDefHttpClnt,
 * rejects any status other than 200 and decodes the body with Gson.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.acord.model.shared.cshbx0.Cshbx0LkpCmpnyDTO;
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
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class CshbxRS extends CdaRs2Abstr {
	public static final String CTX_PATH = "/cshbxRS";
	
	public CshbxRS(Context context, CdaCredentials crdntls, Class<? extends CdaRsProxy> clazz) {
		super(context, crdntls, clazz);
	}		
	
	/**
	 * vsbl is optional: null omits the parameter, and otherwise Boolean.toString gives true or
	 * false. With vsbl false, ofst 0 and lmt 25, the query ends with vsbl=false&ofst=0&lmt=25.
	 */
	public BasicRespDTO<PagingListLoadResult<Cshbx0LkpCmpnyDTO>> getAgncyCmpnysPg(Boolean vsbl, int ofst, int lmt) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
			if (vsbl != null) {
				qparams.add(new BasicNameValuePair("vsbl", vsbl.toString()));
			}
			qparams.add(new BasicNameValuePair("ofst", "" + ofst));
			qparams.add(new BasicNameValuePair("lmt", "" + lmt));
			
			String reqUrl = URIUtils.createURI(scheme, host, port, "/acord/rest-srv" + CTX_PATH + "/getAgncyCmpnysPg", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			URL url = new URL(reqUrl);
			
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
			
			int sc = httpResp.getStatusLine().getStatusCode();
			// Any status other than 200, including other 2xx codes, becomes the exception built by
			// NetUtils.newHttpRspnExcptn from the code and the fixed string, before the body is
			// read.
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "5448EB43");
			}			
			String respStr = EntityUtils.toString(httpResp.getEntity());	
			Type rspnsType = new TypeToken<BasicRespDTO<PagingListLoadResult<Cshbx0LkpCmpnyDTO>>>(){}.getType();			
			@SuppressWarnings("unchecked")
			BasicRespDTO<PagingListLoadResult<Cshbx0LkpCmpnyDTO>> dto = (BasicRespDTO<PagingListLoadResult<Cshbx0LkpCmpnyDTO>>) gson.fromJson(respStr, rspnsType);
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

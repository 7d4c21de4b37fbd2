/*
 * Client calls for the endpoints under /acord/rest-srv/bfRS that page through tree-node files,
 * fetch one file's metadata and fetch an autofill map. Every call is a GET. The stored credentials
 * are sent as u and ep, and any DTO argument is serialized to JSON inside a single query
 * parameter. A status other than 200 becomes an exception. The body is parsed with Gson into a
 * BasicRespDTO of the payload type, and I/O and URI failures are rethrown unchecked.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.NewCfDTO;
import com.beldaro.acord.model.shared.PagingListLoadResult;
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
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class BfRS extends CdaRs2Abstr {
	public static final String CTX_PATH = "/bfRS";

	public BfRS(Context ctx, CdaCredentials crdntls, Class<? extends CdaRsProxy> proxyClass) {
		super(ctx, crdntls, proxyClass);
	}

	/**
	 * Pages through files matching critr. The criteria go as JSON in the critr parameter, and ofst
	 * and lmt go as decimal strings.
	 */
	public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getTreeNodeFilesPg(FileCriteriaDTO critr, int ofst,
	        int lmt) throws HttpResponseException {
		try {
			Gson gson = new Gson();	
			String critrStr = gson.toJson(critr);
			List<NameValuePair> qparams = new ArrayList<>();
			qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("critr", critrStr));
			qparams.add(new BasicNameValuePair("ofst", "" + ofst));
			qparams.add(new BasicNameValuePair("lmt", "" + lmt));
			String reqUrl = URIUtils
					.createURI(scheme, host, port, "/acord/rest-srv/bfRS/getTreeNodeFilesPg",
					        URLEncodedUtils.format(qparams, "UTF-8"), null)
					.toString();

			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			HttpResponse httpResp = httpClnt.execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1311120940");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>>() {}.getType();
			return gson.fromJson(respStr, t);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fetches metadata for one file. The id is sent under the parameter name fileId, not bfId.
	 */
	public BasicRespDTO<FileMetadataDTO> getBf(long bfId) throws HttpResponseException {
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
			// A long becomes its decimal text, so 42 is sent as fileId=42 and -42 as fileId=-42.
			qparams.add(new BasicNameValuePair("fileId", "" + bfId));
			String reqUrl = URIUtils
					.createURI(scheme, host, port, "/acord/rest-srv/bfRS/getBf",
					        URLEncodedUtils.format(qparams, "UTF-8"), null)
					.toString();
			
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			HttpResponse httpResp = httpClnt.execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1311201319");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<FileMetadataDTO>>() {}.getType();
			// Gson is only created once the status check has passed, because nothing here
			// serializes a request value.
			Gson gson = new Gson();
			BasicRespDTO<FileMetadataDTO> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends the whole NewCfDTO as JSON and returns the string-to-string map the server derives
	 * from it.
	 */
	public BasicRespDTO<Map<String, String>> getAutoFillMap(NewCfDTO newCf) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
			// The entire serialized DTO travels in the URL query, so its size adds directly to the
			// length of the request line.
			qparams.add(new BasicNameValuePair("newCfJson", gson.toJson(newCf)));
			String reqUrl = URIUtils
					.createURI(scheme, host, port, "/acord/rest-srv/bfRS/getAutoFillMap",
					        URLEncodedUtils.format(qparams, "UTF-8"), null)
					.toString();
			
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			HttpResponse httpResp = httpClnt.execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1402121250");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			// With Map<String, String> as the type argument, Gson reads the payload as a JSON
			// object whose values are strings.
			Type t = new TypeToken<BasicRespDTO<Map<String, String>>>() {}.getType();
			return gson.fromJson(respStr, t);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}
}

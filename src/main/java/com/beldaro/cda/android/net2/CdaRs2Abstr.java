/*
 * Shared base for the net2 service clients. It supplies scheme, host and port from NetUtils' CDA
 * settings, and offers generic GET and POST helpers for subclasses. Subclasses build a parameter
 * list, optionally append the stored credentials with addUsrnmPwd, and pass a path, the list, a
 * Gson Type and an error id to execGet or execPost. Both helpers require status 200, parse JSON
 * into BasicRespDTO<M>, and rethrow I/O and URI errors unchecked.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRS;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.NetUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public abstract class CdaRs2Abstr extends CdaRS {

	public CdaRs2Abstr(Context ctx, CdaCredentials crdntls,	Class<? extends CdaRsProxy> proxyClass) {
		super(ctx, crdntls, proxyClass);
	}

	/**
	 * Returns whatever NetUtils.getCdaScheme reads for this context; newHost and newPort below
	 * follow the same pattern.
	 */
	@Override
	protected String newScheme(Context ctx) {
		return NetUtils.getCdaScheme(ctx);
	}

	@Override
	protected String newHost(Context ctx) {
		return NetUtils.getCdaHost(ctx);
	}

	@Override
	protected int newPort(Context ctx) {
		return NetUtils.getCdaPort(ctx);
	}

	/**
	 * Appends the user name as u and the password as ep, in that order. A second call on the same
	 * list adds the pair again rather than replacing it.
	 */
	protected void addUsrnmPwd(List<NameValuePair> params) {
		params.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
		params.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
	}

	/**
	 * Passes a null timeout, so the client from NetUtils.getDefHttpClnt keeps its own timeout
	 * settings.
	 */
	protected <M> BasicRespDTO<M> execPost(String path, List<NameValuePair> params, Type t, String errId) {
		return execPost(path, params, t, errId, null);
	}
	
	/**
	 * Sends params as a UTF-8 query string on a GET to path. t must describe BasicRespDTO<M>,
	 * because the unchecked assignment from Gson relies on the caller to keep them consistent.
	 */
	protected <M> BasicRespDTO<M> execGet(String path, List<NameValuePair> params, Type t, String errId) {
		try {
			String reqUrl = URIUtils
					.createURI(scheme, host, port, path, URLEncodedUtils.format(params, "UTF-8"), null)
					.toString();

			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			HttpResponse httpResp = httpClnt.execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				// execGet declares no checked exceptions, so the exception built here is either
				// unchecked or caught by the IOException handler below and rethrown wrapped in a
				// RuntimeException.
				throw NetUtils.newHttpRspnExcptn(sc, errId);
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			BasicRespDTO<M> r = new Gson().fromJson(respStr, t);
			return r;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * POST variant: the path carries no query, and params go in the body as a UTF-8 form entity.
	 */
	protected <M> BasicRespDTO<M> execPost(String path, List<NameValuePair> params, Type t, String errId,
	        Integer timeout) {
		try {
			String reqUrl = URIUtils.createURI(scheme, host, port, path, null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			httpMthd.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			// The timeout is only applied when one is given; with null, applyTimeout is never
			// called.
			if (timeout != null) {
				applyTimeout(httpClnt, timeout);
			}
			HttpResponse httpResp = httpClnt.execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, errId);
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			BasicRespDTO<M> r = new Gson().fromJson(respStr, t);
			return r;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

}

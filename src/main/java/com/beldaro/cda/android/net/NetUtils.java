/*
 * Static helpers that build Apache HTTP clients with one shared timeout, read the server's scheme,
 * host and port from Android resources, and create status-code exceptions with a tagged message.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.cda.android.R;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetUtils {
	/**
	 * In milliseconds; newHttpClient applies it to connecting, to waiting for socket data and to
	 * getting a connection from the connection manager.
	 */
	public static final int CONN_TIMEOUT = 30 * 1000; //30 seconds
	
	public static DefaultHttpClient getDefHttpClnt() {
		return newHttpClient(null);
	}
	
	public static DefaultHttpClient newHttpClient(CookieStore cookieStore) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpParams p = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(p, CONN_TIMEOUT);
		HttpConnectionParams.setSoTimeout(p, CONN_TIMEOUT);
		ConnManagerParams.setTimeout(p, CONN_TIMEOUT);

		// With a null store the client keeps its own default cookie store, which is what
		// getDefHttpClnt relies on.
		if (cookieStore != null) {
			httpClient.setCookieStore(cookieStore);
		}
		return httpClient;
	}

	public static String getCdaScheme(Context ctx) {
		return ctx.getString(R.string.cda_scheme);
	}
	
	public static String getCdaHost(Context ctx) {
		return ctx.getString(R.string.cda_host);
	}
	
	public static int getCdaPort(Context ctx) {
		return ctx.getResources().getInteger(R.integer.cda_port);
	}

	public static HttpResponseException newHttpRspnExcptn(int sc, String refTag) {
		// For status 404 and tag login the message is "Http Response Error (Status Code:404)
		// [login]".
		String msg = "Http Response Error (Status Code:" + sc + ") [" + refTag + "]";
		return new HttpResponseException(sc, msg);
	}
}

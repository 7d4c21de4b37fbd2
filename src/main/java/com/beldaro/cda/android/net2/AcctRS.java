/*
 * Client calls for the account endpoints under /acord/rest-srv/acctRS. Each method builds
 * name/value parameters and sends them either as a URL-encoded POST body (emlUsrNm, emlPwd,
 * loginAo) or as a GET query string (getUsrDat, chkAcct). It then requires status 200 and parses
 * the JSON body with Gson into a BasicRespDTO of the matching payload type. Scheme, host and port
 * come from inherited fields. getUsrDat and chkAcct add the stored credentials as u and ep; the
 * other calls send only their own arguments.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.acord.model.shared.UsrDat;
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class AcctRS extends CdaRs2Abstr {
	/**
	 * Path segment of this service. The request paths below repeat the same segment as literals,
	 * so changing this constant alone does not change where requests go.
	 */
	public static final String CTX_PATH = "/acctRS";
	
	public AcctRS(Context ctx, CdaCredentials crdntls, Class<? extends CdaRsProxy> proxyClass) {
		super(ctx, crdntls, proxyClass);
	}

	/**
	 * Posts the realm and email address as form fields in the request body, not the URL.
	 * UrlEncodedFormEntity is built here without a charset argument, unlike execPost, which passes
	 * UTF-8 explicitly.
	 */
	public BasicRespDTO<Void> emlUsrNm(String rlm, String emlAddr) throws HttpResponseException {
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("rlm", rlm));
			qparams.add(new BasicNameValuePair("emlAddr", emlAddr));
			// Query and fragment are null because the parameters travel in the POST body instead.
			String urlStr = URIUtils.createURI(scheme, host, port, "/acord/rest-srv/acctRS/emlUsrNm", null, null)
					.toString();
			// The round trip through java.net.URL throws MalformedURLException, an IOException,
			// for a scheme the platform does not support; the handler below rethrows it as a
			// RuntimeException.
			URL url = new URL(urlStr);
			HttpPost httpMthd = new HttpPost(url.toString());
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams));
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			HttpResponse httpResp = httpClnt.execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			// Only 200 counts as success, so another 2xx code such as 204 is also turned into an
			// exception here.
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1401141323");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			// The anonymous TypeToken subclass keeps the generic argument at runtime, which Gson
			// needs to build BasicRespDTO<Void> rather than a raw BasicRespDTO.
			Type t = new TypeToken<BasicRespDTO<Void>>() {}.getType();
			BasicRespDTO<Void> r = new Gson().fromJson(respStr, t);
			return r;
		} catch (IOException e) {
			// Network and encoding failures reach callers unchecked, so callers must catch
			// RuntimeException to see them.
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same flow as emlUsrNm, with a single usrNm form field.
	 */
	public BasicRespDTO<Void> emlPwd(String usrNm) throws HttpResponseException {
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("usrNm", usrNm));
			String urlStr = URIUtils.createURI(scheme, host, port, "/acord/rest-srv/acctRS/emlPwd", null, null)
					.toString();
			URL url = new URL(urlStr);
			HttpPost httpMthd = new HttpPost(url.toString());
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams));
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			HttpResponse httpResp = httpClnt.execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1401141323");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<Void>>() {}.getType();
			BasicRespDTO<Void> r = new Gson().fromJson(respStr, t);
			return r;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads the user data for the stored credentials with a GET. URLEncodedUtils.format joins the
	 * pairs as u=...&ep=... in UTF-8, so a password "a b&c" travels as a+b%26c.
	 */
	public BasicRespDTO<UsrDat> getUsrDat() throws HttpResponseException {
		try {
			List<NameValuePair> qparams = new ArrayList<>();
			qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
			String reqUrl = URIUtils
					.createURI(scheme, host, port, "/acord/rest-srv/acctRS/getUsrDat", URLEncodedUtils.format(qparams,
					        "UTF-8"), null)
					.toString();

			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			HttpResponse httpResp = httpClnt.execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1403060808");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<UsrDat>>() {}.getType();
			BasicRespDTO<UsrDat> r = new Gson().fromJson(respStr, t);
			return r;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

    /**
     * Unlike getUsrDat, the user name and password come from the arguments rather than from
     * getCrdntls(), and they are sent as form fields in the POST body.
     */
    public BasicRespDTO<LoginResult> loginAo(String usrNm, String pwd) throws HttpResponseException {
	    try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("usrNm", usrNm));
			qparams.add(new BasicNameValuePair("pwd", pwd));
			String urlStr = URIUtils.createURI(scheme, host, port, "/acord/rest-srv/acctRS/loginAo", null, null)
			        .toString();
			URL url = new URL(urlStr);
			HttpPost httpMthd = new HttpPost(url.toString());
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams));
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			HttpResponse httpResp = httpClnt.execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1403240832");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<LoginResult>>() {}.getType();
			BasicRespDTO<LoginResult> r = new Gson().fromJson(respStr, t);
			return r;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
    }

    /**
     * Delegates the whole request to execGet with the stored credentials. Unlike the methods
     * above, it declares no checked exception.
     */
    public BasicRespDTO<Void> chkAcct() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		addUsrnmPwd(params);
		Type t = new TypeToken<BasicRespDTO<Void>>() {}.getType();
		// The explicit <Void> ties execGet's M to the declared return type; t must describe the
		// same BasicRespDTO<Void>, because nothing checks that the two agree.
		BasicRespDTO<Void> r = this.<Void> execGet("/acord/rest-srv/acctRS/chkAcct", params, t, "8754FE1");
		return r;
    }

}

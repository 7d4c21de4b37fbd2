/*
 * Sends HTTP requests to a CDA server and logs in again automatically when a request comes back
 * 401 Unauthorized. Every Apache HttpClient it builds is short-lived, but all of them share one
 * static cookie store, so the session cookie gained at login rides on later requests. The login
 * sequence runs in a fixed order. First a GET to the mobile login page collects cookies. Then the
 * credentials are POSTed to the login service. The XML reply is parsed into a LoginResult, checked
 * for an OK account status and passed through activate. Finally it is written to storage and
 * published to CdaAppData.
 */
package com.beldaro.smalc.cda.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.acord.model.shared.AccountStatus;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.FailedActivationException;
import com.beldaro.cda.android.parser.xml.LoginResultNodeParser;
import com.beldaro.cda.android.storage.LoginResultFileHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * Default CdaRsProxy implementation to be used for the Smalc template
 */
public class Tmpl40RsDefaultProxy implements CdaRsProxy {
	private static final String LOG_TAG = Tmpl40RsDefaultProxy.class.getSimpleName();
	
	/**
	 * Default file name to store the CDA login response XML
	 */
	public static final String LOGIN_RESP_FILE = "cdars_login_resp";
	
	/**
	 * Milliseconds (30 s). newHttpClient uses it for the connect timeout, the socket read timeout
	 * and the connection-manager wait.
	 */
	public static final int CONN_TIMEOUT = 30000;
	
	/**
	 * Used by execute when it has to log in again. It may be null, in which case doLogin
	 * substitutes empty strings.
	 */
	protected CdaCredentials credentials;
	
	protected String scheme;
	protected String host;
	protected int port;
	protected Context context;
	
	/**
	 * Static, so every instance of this class and every client from newHttpClient share the
	 * cookies set by the login page and login POST. Tmpl60RsDefaultProxy keeps its own separate
	 * store.
	 */
	public static CookieStore cookieStore = new DefaultHttpClient().getCookieStore();
	
	public Tmpl40RsDefaultProxy(Context context, 
			CdaCredentials credentials, String scheme, String host, int port) {
		this.context = context;
		this.credentials = credentials;
		this.scheme = scheme;
		this.host = host;
		this.port = port;
	}
	
	/**
	 * Retries at most once, reusing the same request object after login. The second response is
	 * returned as is, even if it is again 401.
	 */
	public HttpResponse execute(HttpRequestBase httpRequestBase) throws FailedLoginException, 
		HttpResponseException, FailedActivationException, AccountLockedException {
		HttpResponse httpResp = null;
		
		try {
			httpResp = Tmpl40RsDefaultProxy.newHttpClient(cookieStore).execute(httpRequestBase);
			if(httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				// Closes the 401 body so its stream is released before the login requests are
				// sent.
				httpResp.getEntity().getContent().close();
				requestLoginCookie();
				
				// Uses the credentials given at construction. An AccountLockedException from here
				// is not caught below and propagates to the caller.
				doLogin(credentials);
				
				// after a successful login, execute the request again				
				httpResp = Tmpl40RsDefaultProxy.newHttpClient(cookieStore).execute(httpRequestBase);
			}			
		} catch(FailedLoginException e) {
			throw e;
		} catch(FailedActivationException e) {
			throw e;
		} catch(HttpResponseException e) {
			// This catch must come before the ClientProtocolException and IOException catches.
			// HttpResponseException subclasses both, so it would otherwise be wrapped in a
			// RuntimeException.
			throw e;
		} catch(ClientProtocolException e) {
			throw new RuntimeException(e);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
		
		return httpResp;
	}
	
	/**
	 * The only lasting effect is any cookie the server sets in the shared store. The page body is
	 * read and discarded.
	 */
	protected void requestLoginCookie() {
		URI loginRequestURI;
		try {
			loginRequestURI = URIUtils.createURI(
					scheme, 
					host, port, "/cdars/login/MobileLogin.jsp", null, null);
			
			if(Log.isLoggable(getLogTag(), Log.DEBUG)) {
				Log.d(getLogTag(), "Requesting Login Cookie from " + loginRequestURI.toString());
			}
			
			HttpGet loginRequest = new HttpGet(loginRequestURI);
			HttpClient httpClient = Tmpl40RsDefaultProxy.newHttpClient(cookieStore);
			HttpResponse resp = httpClient.execute(loginRequest);
			
			BasicResponseHandler respHandler = new BasicResponseHandler();
			// Reads the entity to a string, consuming it. It throws HttpResponseException for
			// status 300 or above, and that exception is wrapped below as an IOException.
			respHandler.handleResponse(resp);
		} catch(URISyntaxException e) {
			throw new RuntimeException(e);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns true for any code, including null, so doLogin always continues to saving the result.
	 */
	boolean activate(String activationCode) {
		return true;
	}
	
	protected void doLogin(CdaCredentials credentials) throws
		FailedLoginException, HttpResponseException, FailedActivationException,
		AccountLockedException {
		
		// if no credentials passed, assume user name and password are default
		// empty string
		if(credentials == null) {
			// The "e" field is still taken from this object's isPasswordEncrypted.
			credentials = new CdaCredentials("", "", "");
		}
		
		String userName = credentials.getUserName();
		String password = credentials.getPassword();
		
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("j_username", userName));
			qparams.add(new BasicNameValuePair("j_password", password));
			
			// Sent as the text "true" or "false". Example body:
			// j_username=a%40b&j_password=x&e=false.
			qparams.add(new BasicNameValuePair("e", String.valueOf(credentials.isPasswordEncrypted())));
			
			URI loginURI = URIUtils.createURI(
				scheme, 
				host, port, 
				"/cdars/srv/AcordOneMobileLoginSrv", 
				null, null);
			
			if(Log.isLoggable(getLogTag(), Log.DEBUG)) {
				Log.d(getLogTag(), "Posting to " + loginURI.getScheme() + "://"
						+ loginURI.getAuthority() + loginURI.getPath());
			}
			
			HttpPost loginPost  = new HttpPost(loginURI);
			loginPost.setEntity(new UrlEncodedFormEntity(qparams, HTTP.UTF_8));
			HttpClient httpClient = Tmpl40RsDefaultProxy.newHttpClient(cookieStore);
			HttpResponse resp = httpClient.execute(loginPost);
			
			// A 401 here means the credentials were rejected. Other error statuses fall through to
			// handleResponse, which throws HttpResponseException, and that is rethrown unwrapped.
			if(resp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				resp.getEntity().getContent().close();
				throw new FailedLoginException(userName, password);
			}
			
			BasicResponseHandler respHandler = new BasicResponseHandler();
			String loginResultXml = respHandler.handleResponse(resp);
			
			// String.getBytes() encodes with the platform default charset before the DOM parse.
			ByteArrayInputStream is = new ByteArrayInputStream(loginResultXml.getBytes());
			DomParser<LoginResult> loginResultParser = new DomParser<LoginResult>(is, new LoginResultNodeParser());
			LoginResult loginResult = loginResultParser.parse();					
			
			// Any status other than OK raises AccountLockedException, not only a locked account,
			// carrying the account id and status.
			if(!loginResult.getAccountStatus().equals(AccountStatus.OK)) {
				throw new AccountLockedException(loginResult.getAccountId(), 
						loginResult.getAccountStatus());
			}
			
			if(!activate(credentials.getActivationCode())) {
				throw new FailedActivationException();
			}			
			
			// Persisting and publishing happen only after the status and activation checks have
			// passed, with the file written before the in-memory result.
			LoginResultFileHelper fileHelper = new LoginResultFileHelper(context);
			fileHelper.writeLoginResult(loginResultXml);
			
			CdaAppData.instance.setLoginResult(loginResult);
		} catch(URISyntaxException e) {
			throw new RuntimeException(e);
		} catch(HttpResponseException e) {
			throw e;
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Explicit login. It takes credentials as an argument and does not store them in the field
	 * that execute uses for re-login.
	 */
	public void login(CdaCredentials credentials) throws 
		FailedLoginException, HttpResponseException, FailedActivationException,
		AccountLockedException {
		requestLoginCookie();
		doLogin(credentials);
	}
	
	public String getLogTag() {
		return LOG_TAG;
	}
	
	/**
	 * Builds a new client on each call. With a null store the client keeps its own empty store, so
	 * no cookies are shared with other calls.
	 */
	static public DefaultHttpClient newHttpClient(CookieStore cookieStore) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpParams params = httpClient.getParams();
		
		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(params, CONN_TIMEOUT);
		
		// Set the default socket timeout (SO_TIMEOUT) 
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(params, CONN_TIMEOUT);
		ConnManagerParams.setTimeout(params, CONN_TIMEOUT);		
		
		if(cookieStore != null) {
			httpClient.setCookieStore(cookieStore);	
		}
		
		return httpClient;
	}
}

/*
 * Base for proxies that send Apache HttpClient requests to the server and log in on demand.
 * execute sends a request; on a 401 it discards the body, fetches the login page, posts the
 * credentials, then sends the same request again and returns that second response. A successful
 * login is parsed into a LoginResult, checked for UserStatus.OK, written through
 * LoginResultFileHelper and set on SessionAppData. Each call builds a fresh client, but all
 * clients get the one static cookieStore, so cookies from the login steps go with later requests.
 * Subclasses supply only getLogTag.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.tellanor.sehc.da.model.shared.LoginResult;
import com.tellanor.sehc.da.model.shared.UserStatus;
import com.tellanor.sehcalc.model.UserStatusException;
import com.tellanor.sehcalc.parser.xml.LoginResultNodeParser;
import com.tellanor.sehcalc.storage.LoginResultFileHelper;
import com.tellanor.sehcalc.storage.SessionAppData;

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

public abstract class AbsSehcRsProxy implements SehcRsProxy {
    /**
     * Timeouts in milliseconds (30000 = 30 s, 120000 = 120 s); newHttpClient applies the one value
     * to connect, socket read and the wait for a pooled connection.
     */
    public static final int CONN_TIMEOUT_30S = 30000;
    public static final int CONN_TIMEOUT_120S = 120000;

    /**
     * Static, so it is shared by every instance and by each client built in execute,
     * requestLoginCookie and doLogin; the DefaultHttpClient created here serves only to supply the
     * store.
     */
    public static CookieStore cookieStore = new DefaultHttpClient().getCookieStore();

    protected Context context;
    protected SehcCredentials credentials;
    protected String scheme;
    protected String host;
    protected int port;
    protected int connTimeout;

    public AbsSehcRsProxy(Context context, SehcCredentials credentials, String scheme, String host, int port) {
        this(context, credentials, scheme, host, port, CONN_TIMEOUT_30S);
    }

    public AbsSehcRsProxy(Context context, SehcCredentials credentials, String scheme, String host, int port, int connTimeout) {
        this.context = context;
        this.credentials = credentials;
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.connTimeout = connTimeout;
    }

    /**
     * A response other than 401 is returned untouched. After a 401 the retry's response is
     * returned whatever its status. FailedLoginException, HttpResponseException and
     * UserStatusException from the login steps reach the caller; other protocol and I/O errors
     * become RuntimeException.
     */
    @Override
    public HttpResponse execute(HttpRequestBase httpRequestBase) throws FailedLoginException, HttpResponseException, UserStatusException {
        try {
            HttpResponse httpResp = newHttpClient(cookieStore, connTimeout).execute(httpRequestBase);
            /*
             * On a 401 (UNAUTHORIZED) response:
             * 1. Request MobileLogin.jsp to obtain a new login cookie.
             * 2. Log in with the credentials (this may fail, e.g. when the
             *    user name/pw is rejected).
             * 3. After a successful login, make the request again and return.
             */
            if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
                // release the connection before reusing it
                httpResp.getEntity().getContent().close();
                requestLoginCookie();
                doLogin(credentials);
                // A new client, but with the shared store, so the retry carries the cookies set
                // during the login steps.
                httpResp = newHttpClient(cookieStore, connTimeout).execute(httpRequestBase);
            }
            return httpResp;
        } catch (FailedLoginException e) {
        	throw e;
        } catch (HttpResponseException e) {
        	throw e;
        } catch (ClientProtocolException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
        	throw new RuntimeException(e);
        }
    }

    /**
     * GETs the login page only for its effect on the shared cookie store; the body is discarded.
     * BasicResponseHandler throws HttpResponseException for a status of 300 or above, and as an
     * IOException it is rethrown here unchecked.
     */
    protected void requestLoginCookie() {
        try {
            URI uri = URIUtils.createURI(scheme, host, port,
                "/sehc/login/MobileLogin.jsp",
                null, null
            );
            if (Log.isLoggable(getLogTag(), Log.DEBUG))
                Log.d(getLogTag(), "Requesting Login Cookie from " + uri.toString());
            HttpGet httpGet = new HttpGet(uri);
            HttpClient httpClient = newHttpClient(cookieStore, connTimeout);
            try {
            HttpResponse httpResp = httpClient.execute(httpGet);
            new BasicResponseHandler().handleResponse(httpResp);
            } finally {
                // Shutting down the manager releases this client's connections; the cookies
                // survive because the store is shared rather than held by the client.
                httpClient.getConnectionManager().shutdown();
            }
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null credentials object is replaced by an empty name and password, so the post still goes
     * out. The form carries j_username, j_password and e, where e is "true" or "false" from
     * isPasswordEncrypted.
     */
    protected void doLogin(SehcCredentials credentials) throws FailedLoginException, HttpResponseException, UserStatusException {
		if (credentials == null) credentials = new SehcCredentials("", "");
		String userName = credentials.getUserName();
		String password = credentials.getPassword();

    	try {
    		List<NameValuePair> qparams = new ArrayList<NameValuePair>();
    		qparams.add(new BasicNameValuePair("j_username", userName));
    		qparams.add(new BasicNameValuePair("j_password", password));
    		qparams.add(new BasicNameValuePair("e", String.valueOf(credentials.isPasswordEncrypted())));
			URI uri = URIUtils.createURI(scheme, host, port,
				"/sehc/srv/MobileLoginSrv",
				null,null
			);

			if (Log.isLoggable(
					getLogTag(), Log.DEBUG)) Log.d(getLogTag(), "Posting to "+uri.getPath());

			HttpPost post = new HttpPost(uri);
			post.setEntity(new UrlEncodedFormEntity(qparams, HTTP.UTF_8));
            HttpClient httpClient = newHttpClient(cookieStore, connTimeout);
            try {
            HttpResponse httpResp = httpClient.execute(post);

            // A 401 from the login post throws at once, before any parsing or storing of login
            // state.
            if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
            	// THROW EXCEPTION AND EXIT IMMEDIATELY WHEN LOGIN ATTEMPT FAILS
				throw new FailedLoginException(userName, password);
			}

            // PARSE XML RESPONSE IF AND ONLY IF LOGIN WAS SUCCESSFUL
			String loginResultXml = new BasicResponseHandler().handleResponse(httpResp);
			// Only a status below 300 gets here, since handleResponse throws otherwise; the XML is
			// parsed from the bytes of the response string.
			LoginResult loginResult =
				(new DomParser<LoginResult>(
                    new ByteArrayInputStream(loginResultXml.getBytes()),
                    new LoginResultNodeParser()
				)).parse();
			// CHECK THAT USER IS CURRENTLY ALLOWED TO PERFORM ACTIONS
			if (!loginResult.getUserStatus().equals(UserStatus.OK)) {
				// A status other than OK is rejected before the result is written to file or
				// session, so neither holds this login.
				throw
					new UserStatusException(
						loginResult.getUserId(), loginResult.getUserName(), loginResult.getUserStatus()
					);
			}
			// STORE LOGIN RESULT
			(new LoginResultFileHelper(context)).writeLoginResult(
				loginResultXml
			);
			// SET SESSION APP DATA VALUE
			SessionAppData.instance.setLoginResult(loginResult);
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			// HttpResponseException is an IOException, so this catch must come before the
			// IOException one to keep it checked for callers.
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
    }

    /**
     * Explicit login that runs the same two steps, in the same order, as the 401 path in execute.
     */
    public void login(SehcCredentials credentials) throws FailedLoginException, HttpResponseException, UserStatusException {
    	requestLoginCookie();
    	doLogin(credentials);
    }

    /**
     * Creates an HttpClient with the given connection and socket timeouts,
     * using the given cookieStore when it is not null.
     * @param cookieStore
     * @param connTimeout
     */
    public static DefaultHttpClient newHttpClient(CookieStore cookieStore, int connTimeout) {
    	DefaultHttpClient httpClient = new DefaultHttpClient();

    	HttpParams params = httpClient.getParams();
    	HttpConnectionParams.setConnectionTimeout(params, connTimeout);
    	HttpConnectionParams.setSoTimeout(params, connTimeout);
    	ConnManagerParams.setTimeout(params, connTimeout);

    	// With a null store the client keeps its own new store, and its cookies are not shared.
    	if (cookieStore != null) {
    		httpClient.setCookieStore(cookieStore);
    	}
		return httpClient;
	}

	public abstract String getLogTag();
}

/*
 * Sends HTTP requests to the CDA service and recovers from a lost session by logging in again and
 * retrying once. Each client is built fresh by newHttpClient over the one static cookieStore, so
 * cookies from requestLoginCookie and doLogin carry into later requests of any proxy. A login
 * always runs requestLoginCookie and then doLogin. doLogin posts the credentials, checks the
 * account status, asks the subclass to activate, and only then saves the login result. Subclasses
 * supply activate and getLogTag.
 */
package com.beldaro.cda.android.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.acord.model.shared.AccountStatus;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.model.AccountLockedException;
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
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public abstract class AbsCdaRsProxy implements CdaRsProxy
{
	public static final int CONN_TIMEOUT = 30000;
	public static final String LOGIN_RESP_FILE = "cdars_login_resp";
	
	protected Context context;
	protected String scheme;
	protected String host;
	protected int port;
	/**
	 * execute uses these for its automatic re-login, while login() takes its own credentials
	 * instead.
	 */
	protected CdaCredentials credentials;
    
	/**
	 * Static and public, so all proxies and threads share one session. The store is taken from a
	 * throwaway client only to obtain an empty cookie store.
	 */
	public static CookieStore cookieStore = new DefaultHttpClient().getCookieStore();
    
    /**
     * Constructor.
     */
	public AbsCdaRsProxy(Context context,
    	CdaCredentials credentials, String scheme, String host, int port)
    {
    	this.context = context;
    	this.credentials = credentials;
    	this.scheme = scheme;
    	this.host = host;
    	this.port = port;
    }
	
	/**
	 * Execute provided {@link HttpRequestBase} using Attempt- Success or Fail- Retry Login logic.
	 * <p>
	 * {@link ClientProtocolException} and {@link IOException} are wrapped
	 * in a {@link RuntimeException}.
	 */
	@Override
	public HttpResponse execute(HttpRequestBase httpRequestBase)
		throws FailedLoginException, 
			HttpResponseException,
			FailedActivationException, 
			AccountLockedException
	{
		try
        {           
            DefaultHttpClient httpClient = newHttpClient(cookieStore);            
                                
            HttpResponse httpResp = httpClient.execute(httpRequestBase);
            
        	// A 401 means the session is gone. The body is closed to free the connection, a full
        	// login runs, and the same request is sent once more.
        	if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED)
        	{
        		httpResp.getEntity().getContent().close();
        		
    			requestLoginCookie();
    			doLogin(this.credentials);
    			
    			// retry once after logging in again
    			httpClient = newHttpClient(cookieStore);

    			// The second response is returned whatever its status, so a second 401 reaches the
    			// caller instead of causing another login.
    			httpResp = httpClient.execute(httpRequestBase);
        	}
        	
        	return httpResp;
        }
        catch (FailedLoginException ex)
        {
        	throw ex;
        }
        catch (FailedActivationException ex)
        {
        	throw ex;
        }
        catch (HttpResponseException ex)
        {
        	// This catch must stay ahead of the ClientProtocolException and IOException catches,
        	// which are its superclasses, so the exception is rethrown as is instead of being
        	// wrapped.
        	throw ex;        	
        }
        catch (ClientProtocolException ex)
        {
        	throw new RuntimeException(ex);
        }
        catch (IOException ex)
        {
        	throw new RuntimeException(ex);
        }
	}
	
	/**
	 * @throws RuntimeException wrapping {@link URISyntaxException} or {@link IOException}.
	 */
	protected void requestLoginCookie()
	{		
	    try
		{
			final URI uri = URIUtils.createURI(
	    		scheme, host, port, "/cdars/login/MobileLogin.jsp", null, null);
	    	
	        if (Log.isLoggable(getLogTag(), Log.DEBUG))
			{
				Log.d(getLogTag(), "Requesting Login Cookie from " + uri.toString());
			}
	    	
	        HttpGet httpGet = new HttpGet(uri);
	        DefaultHttpClient httpClient = newHttpClient(cookieStore);
	        
	       	HttpResponse httpResp = httpClient.execute(httpGet);            	
	       	
	       	// The GET is made only for the cookies it sets, and its body is read and dropped. A
	       	// status of 300 or more makes handleResponse throw HttpResponseException, which the
	       	// IOException catch turns into RuntimeException.
	       	new BasicResponseHandler().handleResponse(httpResp);
		}
		catch (URISyntaxException ex)
		{
			throw new RuntimeException(ex);
		}
		catch (IOException ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	protected void doLogin(CdaCredentials credentials)
		throws FailedLoginException, 
			HttpResponseException,
			FailedActivationException,
			AccountLockedException
	{
		if (credentials == null)
		{
			// A null is replaced by empty strings, so a login post is still sent, with empty
			// fields.
			credentials = new CdaCredentials("", "", "");
		}
		final String userName = credentials.getUserName();
		final String password = credentials.getPassword();
		
		try
		{    
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("j_username", userName));
			qparams.add(new BasicNameValuePair("j_password", password));
			// e tells the server whether j_password is already encrypted, as "true" or "false".
			qparams.add(new BasicNameValuePair("e", String.valueOf(credentials.isPasswordEncrypted())));
					
			final URI uri = URIUtils.createURI(
	    		scheme, host, port, 
	    		"/cdars/srv/MobileLoginSrv",
	    		null,
	    		null);
	    	
	        if (Log.isLoggable(getLogTag(), Log.DEBUG))
			{
				Log.d(getLogTag(), "Posting to " + uri.getPath());
			}
	    	
	        HttpPost httpPost = new HttpPost(uri);
	        httpPost.setEntity(new UrlEncodedFormEntity(qparams, HTTP.UTF_8));
	        DefaultHttpClient httpClient = newHttpClient(cookieStore);
	        
	       	HttpResponse httpResp = httpClient.execute(httpPost);
	       	
	       	if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED)
	       	{
	       		// The body is closed before throwing so the connection is freed. Only 401 is
	       		// mapped to FailedLoginException.
	       		httpResp.getEntity().getContent().close();
	       		throw new FailedLoginException(userName, password);
	       	}
	       	
	       	// Any other status of 300 or more throws HttpResponseException here, which is rethrown
	       	// unchanged below. Otherwise the body is the login result XML, turned back into bytes
	       	// with the platform default charset for the parser.
	       	String loginResultXml = new BasicResponseHandler().handleResponse(httpResp);
	       	ByteArrayInputStream inStream = new ByteArrayInputStream(loginResultXml.getBytes());
	       	
	       	DomParser<LoginResult> parser =
	       		new DomParser<LoginResult>(inStream, new LoginResultNodeParser());
	       	
	       	LoginResult loginResult = parser.parse();
	       	
	       	// A locked account is rejected before activation is tried.
	       	if (!loginResult.getAccountStatus().equals(AccountStatus.OK))
	       	{
	       		throw new AccountLockedException(
	       			loginResult.getAccountId(),
	       				loginResult.getAccountStatus());
	       	}
	       	
	       	// activate is the subclass's own check. If it returns false, the login fails with
	       	// FailedActivationException even though the account status was OK.
	       	if (!activate(credentials.getActivationCode()))
	       	{
	       		throw new FailedActivationException();
	       	}
	       	
	       	// Saving comes last, so a locked or unactivated login leaves any earlier saved result
	       	// and CdaAppData value in place.
	       	new LoginResultFileHelper(context).writeLoginResult(loginResultXml);
	       	CdaAppData.instance.setLoginResult(loginResult);
		}
		catch (URISyntaxException ex)
		{
			throw new RuntimeException(ex);
		}
		catch (HttpResponseException ex)
		{
			throw ex;			
		}
		catch (IOException ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Perform the login sequence. Stores the login result through
	 * {@link LoginResultFileHelper} after successful login.
	 * 
	 * @param credentials
	 * @throws FailedLoginException thrown if login fails.
	 * @throws HttpResponseException thrown on an unsuccessful HTTP response.
	 * @throws FailedActivationException 
	 * @throws AccountLockedException 
	 */
	public void login(CdaCredentials credentials)
		throws FailedLoginException, 
			HttpResponseException, 
			FailedActivationException,
			AccountLockedException
	{
		// This uses the given credentials, not the field, so execute's automatic re-login still
		// uses the constructor's credentials.
		requestLoginCookie();
		doLogin(credentials);
		
	}
    
	/**
	 * 
	 * @param activationCode
	 * @return <code>true</code> if activation succeeds; 
	 * otherwise <code>false</code>.
	 */
	abstract boolean activate(String activationCode);
    
    /**
     * @return new {@link DefaultHttpClient}.
     */
	public static DefaultHttpClient newHttpClient(CookieStore cookieStore)
    {
		return NetUtils.newHttpClient(cookieStore);
    }
	
	/**
	 * Tag checked with Log.isLoggable before any debug message is built.
	 */
	public abstract String getLogTag();
}

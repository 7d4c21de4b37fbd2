/*
 * Base client for the SMS REST server: it supplies host, port and scheme from Android resources
 * and wraps Apache HttpClient calls in GET and POST helpers. Every GET and POST helper validates
 * the URL string through java.net.URL and sends the request through one of the execute overloads.
 * It then either returns the body text or parses it with a DomParser. The execute overloads resend
 * a request once if the first answer is 401. HTTP error statuses surface from the helpers as
 * HttpResponseException, while other I/O and URL problems are rethrown as RuntimeException.
 */
package com.beldaro.smob.android.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.alc.net.HttpClientUtil;
import com.beldaro.alc.net.RestService;
import com.beldaro.alc.parser.AbstractParser;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.smob.android.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SmsRS extends RestService {

    public SmsRS(Context context) {
        super(context);
    }
    
    @Override
    protected String newHost(Context ctx) {
        // Host, port and scheme come from app resources, so they can differ per build or
        // configuration without code changes.
        return ctx.getString(R.string.sms_rs_host);
    }
    
    @Override
    protected int newPort(Context ctx) {
        return ctx.getResources().getInteger(R.integer.sms_rs_port);
    }
    
    @Override
    protected String newScheme(Context ctx) {
        return ctx.getString(R.string.sms_rs_scheme);
    }
    
    /**
     * Logs the request URI and sends the request on the client from
     * HttpClientUtil.getHttpClient(). On a 401 it sends the same request object once more and
     * returns the second response whatever its status. Any IOException, including
     * ClientProtocolException, becomes a RuntimeException.
     */
    public HttpResponse execute(HttpRequestBase httpRequestBase) throws HttpResponseException {
        try {
            Log.i(SmsRS.class.getSimpleName(), httpRequestBase.getURI().toString());
            HttpResponse httpResp = HttpClientUtil.getHttpClient().execute(httpRequestBase);
            
            if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
                // The first response's content is closed before resending so the connection held
                // by that response is released for the second attempt.
                httpResp.getEntity().getContent().close();
                
                httpResp = HttpClientUtil.getHttpClient().execute(httpRequestBase);
            }
            
            return httpResp;
        } catch (ClientProtocolException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Applies the timeout to the client's parameters before sending; the change is made on that
     * client object and is not undone afterwards.
     */
    public HttpResponse execute(HttpRequestBase httpRequestBase, int timeout) throws HttpResponseException {
        HttpClient httpClient = HttpClientUtil.getHttpClient();
        
        applyTimeout(httpClient, timeout);
        
        HttpResponse httpResp = this.execute(httpClient, httpRequestBase);
        return httpResp;
    }
    
    public HttpResponse execute(HttpClient httpClient, HttpRequestBase httpRequestBase) throws HttpResponseException {
        try {
            HttpResponse httpResp = httpClient.execute(httpRequestBase);
            
            // Follows the same one-retry-on-401 rule as the single-argument execute, but uses the
            // given client and does no logging.
            if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
                httpResp.getEntity().getContent().close();
                
                httpResp = httpClient.execute(httpRequestBase);
            }
            
            return httpResp;
        } catch (ClientProtocolException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Uses one value, in milliseconds, for three limits: establishing the connection, waiting for
     * data on the socket, and waiting for a connection from the connection manager. For example,
     * 5000 lets each of these phases take up to five seconds.
     */
    private void applyTimeout(HttpClient httpClient, int timeout) {
        HttpParams params = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
        ConnManagerParams.setTimeout(params, timeout);
    }
    
    public String executeGet(String requestUrlStr) throws HttpResponseException {
        try {
            // Round-tripping through URL rejects a malformed string early with
            // MalformedURLException.
            URL url = new URL(requestUrlStr);
            HttpGet httpGet = new HttpGet(url.toString());
            
            HttpResponse httpResp = this.execute(httpGet);
            
            // The handler returns the body for a status below 300 and throws HttpResponseException
            // otherwise.
            String httpRespStr = new BasicResponseHandler().handleResponse(httpResp);
    
            return httpRespStr;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    public String executeGet(String requestUrlStr, int timeout) throws HttpResponseException {
        try {
            URL url = new URL(requestUrlStr);
            HttpGet httpGet = new HttpGet(url.toString());
            
            // Goes through the client-taking execute, so this request is not logged.
            HttpResponse httpResp = this.execute(httpGet, timeout);
            
            String httpRespStr = new BasicResponseHandler().handleResponse(httpResp);
    
            return httpRespStr;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    public <X> X executeGet(String requestUrlStr, AbstractParser<X> responseParser) throws HttpResponseException {
        try {
            URL url = new URL(requestUrlStr);
            HttpGet httpGet = new HttpGet(url.toString());
            
            HttpResponse httpResp = this.execute(httpGet);
            
            // Status checking and body reading happen in parseResponse, so an error status still
            // throws HttpResponseException before any parsing.
            X respObj = parseResponse(httpResp, responseParser);
    
            return respObj;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    public String execPost(String requestUrlStr, HttpEntity httpEntity) throws HttpResponseException {
        // A null timeout selects the execute overload that leaves the client's timeouts untouched.
        return this.execPost(requestUrlStr, httpEntity, null);
    }
    
    public String execPost(String requestUrlStr, HttpEntity httpEntity, Integer timeout) throws HttpResponseException {
        try {
            URL url = new URL(requestUrlStr);
            HttpPost httpPost = new HttpPost(url.toString());
            httpPost.setEntity(httpEntity);
            
            HttpResponse httpResp;
            if (timeout != null) {
                httpResp = this.execute(httpPost, timeout);
            } else {
                httpResp = this.execute(httpPost);
            }
            
            String httpRespStr = new BasicResponseHandler().handleResponse(httpResp);
            return httpRespStr;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Works like executeGet with a parser, but POSTs the entity under the given timeout.
     */
    public <X> X executePostRequestProxy(int timeout, String requestUrlStr, HttpEntity httpEntity, AbstractParser<X> responseParser) 
            throws HttpResponseException {
        try {
            URL url = new URL(requestUrlStr);
            HttpPost httpPost = new HttpPost(url.toString());
            httpPost.setEntity(httpEntity);
            
            HttpResponse httpResp = this.execute(httpPost, timeout);
            
            X respObj = parseResponse(httpResp, responseParser);
            return respObj;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * POSTs the entity with the client's current timeouts and parses the reply.
     */
    public <X> X executePostRequestProxy(String requestUrlStr, HttpEntity httpEntity, AbstractParser<X> responseParser) 
            throws HttpResponseException {
        try {
            URL url = new URL(requestUrlStr);
            HttpPost httpPost = new HttpPost(url.toString());
            httpPost.setEntity(httpEntity);
            
            HttpResponse httpResp = this.execute(httpPost);
            X respObj = parseResponse(httpResp, responseParser);
            return respObj;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Behaves like executeGet(String): it returns the body text of a GET, with error statuses
     * thrown as HttpResponseException.
     */
    public String executeGetRequestProxy(String requestUrlStr) 
            throws HttpResponseException {
        try {
            URL url = new URL(requestUrlStr);
            HttpGet httpGet = new HttpGet(url.toString());
            
            HttpResponse httpResp = this.execute(httpGet);
            String httpRespStr = new BasicResponseHandler().handleResponse(httpResp);
            return httpRespStr;
        } catch (HttpResponseException e) {
            throw e;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Reads the whole body as text first and then parses it, so an error status throws before the
     * parser runs.
     */
    public static <X> X parseResponse(HttpResponse httpResp, AbstractParser<X> responseParser) 
            throws HttpResponseException, IOException{
        String httpRespStr = new BasicResponseHandler().handleResponse(httpResp);
        return parseResponse(httpRespStr, responseParser);
    }
    
    public static <X> X parseResponse(String httpRespStr, AbstractParser<X> responseParser) 
            throws IOException {
        // Because of the cast, the parser must be a DomParser; any other AbstractParser fails with
        // ClassCastException.
        return DomParserUtils.parse(httpRespStr, (DomParser<X>) responseParser);
    }

}

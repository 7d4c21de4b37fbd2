/*
 * Abstract base for REST clients: it reads scheme, host and port from app resources, builds a
 * CdaRsProxy by reflection in its constructor, and offers two request paths. The proxy path
 * (one-argument execute, executeRequestProxy, executePostRequestProxy) sends through cdaRsProxy,
 * and the parsed variants feed the body to an AbstractParser. The direct path (executeGet and the
 * timeout and client overloads of execute) uses a client from HttpClientUtil with timeouts set and
 * one retry on 401.
 */
package com.beldaro.cda.android.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.HttpClientUtil;
import com.beldaro.alc.net.RestService;
import com.beldaro.alc.parser.AbstractParser;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.model.AccountLockedException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public abstract class CdaRS extends RestService {
	private static final String LOG_TAG = CdaRS.class.getSimpleName();

	/**
	 * Passed to the proxy at construction; setCrdntls later changes only this field, while the
	 * proxy keeps the reference it was built with.
	 */
	private CdaCredentials crdntls;
	/**
	 * Stays null with the one-argument constructor or a null class, yet every proxy-path method
	 * dereferences it, so those methods need a proxy.
	 */
	protected CdaRsProxy cdaRsProxy;
	
	public CdaRS(final Context context) {
		super(context);
	}
	
	public CdaRS(final Context context, final CdaCredentials crdntls, final Class<? extends CdaRsProxy> cdaRsProxyCls) {
		super(context);
		this.crdntls = crdntls;
		if (cdaRsProxyCls != null) {
			try {
				// The proxy class needs a public constructor with exactly these parameter types,
				// the last a primitive int, or getConstructor throws NoSuchMethodException; every
				// reflective failure here is rethrown unchecked.
				final Class<?>[] paramTypes = { Context.class, CdaCredentials.class, String.class, String.class, Integer.TYPE };
				final Constructor<? extends CdaRsProxy> constructor = cdaRsProxyCls.getConstructor(paramTypes);
				// scheme, host and port are inherited fields, read after super(context) has
				// returned; port is boxed to Integer and reflection unboxes it for the int
				// parameter.
				final Object[] argL = { context, crdntls, scheme, host, port };
				cdaRsProxy = constructor.newInstance(argL);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			} catch (SecurityException e) {
				throw new RuntimeException(e);
			} catch (NoSuchMethodException e) {
				throw new RuntimeException(e);
			} catch (IllegalArgumentException e) {
				throw new RuntimeException(e);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	@Override
	protected String newHost(final Context context) {
		// Host, port and scheme all come from resources, so targeting another server is a resource
		// change.
		return context.getString(R.string.cda_rs_host);
	}

	@Override
	protected int newPort(final Context context) {
		return context.getResources().getInteger(R.integer.cda_rs_port);
	}

	@Override
	protected String newScheme(final Context context) {
		return context.getString(R.string.cda_rs_scheme);
	}

	@Override
	public <X> X executeRequest(final String requestUrlStr,
			final AbstractParser<X> responseParser) {
		// Plain parsed requests are refused; executeRequestProxy does this job through the proxy.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Accepts only status 200, so a 204 or 302 becomes an HttpResponseException carrying that
	 * code. That exception is thrown inside the try, so the catch below logs its status before
	 * rethrowing, while login and activation failures pass through unlogged.
	 */
	public HttpResponse execute(final HttpRequestBase request) throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		try {
			HttpResponse resp = cdaRsProxy.execute(request);
			final int responseCode = resp.getStatusLine().getStatusCode();
			if (responseCode != 200) {
				throw new HttpResponseException(responseCode, "");
			}
			return resp;
		} catch (FailedLoginException e) {
			throw e;
		} catch (FailedActivationException e) {
			throw e;
		} catch (HttpResponseException e) {
			Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
			throw e;
		}
	}

	/**
	 * HttpResponseException is caught before IOException, its superclass, so status errors stay
	 * checked and logged while other I/O failures become RuntimeException.
	 */
	public <X> X executeRequestProxy(final String requestUrlStr, final AbstractParser<X> responseParser) throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		try {
			X respObj = null;
			final URL url = new URL(requestUrlStr);
			final HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse resp = cdaRsProxy.execute(httpGet);
			respObj = handleHttpResponse(resp, responseParser);
			return respObj;
		} catch (FailedLoginException e) {
			throw e;
		} catch (FailedActivationException e) {
			throw e;
		} catch (HttpResponseException e) {
			Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
			throw e;
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Login, activation and lock failures from the proxy leave through the throws clause, with no
	 * catch blocks of their own.
	 */
	public <X> X executePostRequestProxy(final String requestUrlStr,
			HttpEntity httpEntity, final AbstractParser<X> responseParser) throws FailedLoginException, FailedActivationException,
			HttpResponseException, AccountLockedException {
		X respObj = null;
		try {
			final URL url = new URL(requestUrlStr);
			final HttpPost httpPost = new HttpPost(url.toString());
			httpPost.setEntity(httpEntity);
			HttpResponse resp = cdaRsProxy.execute(httpPost);
			respObj = handleHttpResponse(resp, responseParser);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return respObj;
	}

	/**
	 * BasicResponseHandler reads the whole body into a String and throws HttpResponseException for
	 * any status of 300 or more; the text is then re-encoded as UTF-8 bytes so the parser reads an
	 * in-memory stream.
	 */
	private <X> X handleHttpResponse(final HttpResponse resp,
			final AbstractParser<X> responseParser) throws HttpResponseException,
			IOException {
		X respObj;
		final ResponseHandler<String> responseHandler = new BasicResponseHandler();
		String httpRespStr = responseHandler.handleResponse(resp);
		final InputStream inputStream = new ByteArrayInputStream(httpRespStr.getBytes("UTF-8"));
		responseParser.setInputStream(inputStream);
		respObj = responseParser.parse();
		inputStream.close();
		return respObj;
	}
	
	/**
	 * Skips the proxy and returns the raw body; status errors are rethrown unwrapped because their
	 * catch comes before the IOException one.
	 */
	public String executeGet(final String requestUrlStr, final int timeout) throws HttpResponseException {
		try {
			final URL url = new URL(requestUrlStr);
			final HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse resp = execute(httpGet, timeout);
			final ResponseHandler<String> responseHandler = new BasicResponseHandler();
			String httpRespStr = responseHandler.handleResponse(resp);
			return httpRespStr;
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public HttpResponse execute(final HttpRequestBase httpRequestBase, final int timeout) throws HttpResponseException {
		final HttpClient httpClient = HttpClientUtil.getHttpClient();
		applyTimeout(httpClient, timeout);
		final HttpResponse resp = execute(httpClient, httpRequestBase);
		return resp;
	}
	
	/**
	 * One value, in milliseconds, covers connecting, waiting for data and waiting for a pooled
	 * connection; e.g. 5000 gives each up to five seconds, and 0 means no limit for the first two.
	 */
	protected void applyTimeout(final HttpClient httpClient, final int timeout) {
		final HttpParams params = httpClient.getParams();
		//set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		//set the default socket timeout (SO_TIMEOUT) in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(params, timeout);
		//set timeout to connection manager
		ConnManagerParams.setTimeout(params, timeout);
	}
	
	/**
	 * On a 401 the first response's content is closed so its connection can be released, then the
	 * same request is sent once more and that second response is returned whatever its status.
	 */
	public HttpResponse execute(final HttpClient httpClient, final HttpRequestBase httpRequestBase) throws HttpResponseException {
		try {
			HttpResponse resp = httpClient.execute(httpRequestBase);
			if (resp.getStatusLine().getStatusCode() == 401) {
				resp.getEntity().getContent().close();
				//now retry
				resp = httpClient.execute(httpRequestBase);
			}
			return resp;
		} catch (ClientProtocolException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public CdaCredentials getCrdntls() {
		return crdntls;
	}

	public void setCrdntls(CdaCredentials crdntls) {
		this.crdntls = crdntls;
	}
}

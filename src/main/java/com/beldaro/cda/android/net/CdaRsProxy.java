/*
 * The single operation CdaRS routes proxy requests through; implementations send the request and
 * may signal failed login, activation, account lock or an HTTP error.
 */
package com.beldaro.cda.android.net;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.cda.android.model.AccountLockedException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpRequestBase;

public interface CdaRsProxy {

	public HttpResponse execute(final HttpRequestBase request)
			throws FailedLoginException, HttpResponseException,
			FailedActivationException, AccountLockedException;

}

/*
 * Contract for the object SehcRS sends every request through: it takes a built GET or POST and
 * returns the raw response, which SehcRS then checks itself.
 */
package com.tellanor.sehcalc.net;

import com.beldaro.alc.net.FailedLoginException;
import com.tellanor.sehcalc.model.UserStatusException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpRequestBase;

public interface SehcRsProxy {
  public HttpResponse execute(HttpRequestBase requestBase) 
      throws FailedLoginException, HttpResponseException, UserStatusException;
}

/*
 * Sends HTTP requests for the app through a proxy object and turns the responses into strings or
 * parsed objects. Each constructor creates the proxy by reflection from a caller-chosen class,
 * passing the context, the credentials and the scheme, host and port fields inherited from
 * RestService, so those fields must already hold values when super(context) returns. The execute
 * and GET/POST helpers build an HttpGet or HttpPost from a URL string and send it through
 * sehcRsProxy. The helpers then hand the body text to an AbstractParser via parseResponse. Login,
 * HTTP-status and user-status failures reach the caller as checked exceptions, while bad URLs and
 * I/O errors are wrapped in RuntimeException.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.net.RestService;
import com.beldaro.alc.parser.AbstractParser;
import com.tellanor.sehcalc.R;
import com.tellanor.sehcalc.model.UserStatusException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.BasicResponseHandler;

public abstract class SehcRS extends RestService {
  private static final String LOG_TAG = SehcRS.class.getSimpleName();
  
  /**
   * Set once by init during construction and used for every request in this class; subclasses may
   * reach it directly.
   */
  protected SehcRsProxy sehcRsProxy;
  
  public SehcRS(Context context, SehcCredentials credentials, 
      Class<? extends SehcRsProxy> proxyClass) {
    super(context);
    // Order and types must match a public constructor of proxyClass exactly, because
    // getConstructor only finds public constructors with this exact parameter list;
    // SehcRsDefaultProxy declares one.
    Class<?>[] paramTypes = new Class[] { Context.class, SehcCredentials.class, 
        String.class, String.class, int.class };
    // port is boxed to Integer here, and newInstance unboxes it back to the int parameter.
    Object[] argList = new Object[] { context, credentials, scheme, host, port };
    init(proxyClass, paramTypes, argList);
  }
  
  /**
   * Same as the other constructor, but connTimeout is passed as a sixth int argument, so the proxy
   * class needs the six-parameter constructor.
   */
  public SehcRS(Context context, SehcCredentials credentials, 
      Class<? extends SehcRsProxy> proxyClass, int connTimeout) {
    super(context);
    Class<?>[] paramTypes = new Class[] { Context.class, SehcCredentials.class, 
        String.class, String.class, int.class, int.class };
    Object[] argList = new Object[] { context, credentials, scheme, host, port, connTimeout };
    init(proxyClass, paramTypes, argList);
  }
  
  /**
   * Wraps every reflection failure in an unchecked RuntimeException, so construction either fails
   * outright or leaves sehcRsProxy non-null. An exception thrown inside the proxy's own
   * constructor arrives here wrapped in InvocationTargetException.
   */
  private void init(Class<? extends SehcRsProxy> proxyClass, Class<?>[] paramTypes, 
      Object[] argList) {
    try {
      Constructor<? extends SehcRsProxy> constructor = 
          proxyClass.getConstructor(paramTypes);
      
      sehcRsProxy = constructor.newInstance(argList);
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
  
  @Override
  protected String newHost(Context context) {
    return context.getString(R.string.sehc_rs_host);
  }
  
  @Override
  protected int newPort(Context context) {
    return context.getResources().getInteger(R.integer.sehc_rs_port);
  }
  
  @Override
  protected String newScheme(Context context) {
    return context.getString(R.string.sehc_rs_scheme);
  }
  
  /**
   * Disables the inherited unproxied request path, so callers must use the proxy-based methods
   * below.
   */
  @Override
  public <X> X executeRequest(String requestUrlStr, AbstractParser<X> responseParser) {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Accepts only status 200. Any other code, including 201, 204 or a redirect, becomes an
   * HttpResponseException that carries that code and an empty message. That exception is thrown
   * inside the try, so the catch below logs it before rethrowing. A UserStatusException from the
   * proxy is not caught here and passes straight through.
   */
  public HttpResponse execute(HttpRequestBase requestBase) 
      throws FailedLoginException, HttpResponseException, UserStatusException {
    try {
      HttpResponse httpResp = sehcRsProxy.execute(requestBase);
  
      int statusCode = httpResp.getStatusLine().getStatusCode();
      if (statusCode != 200) {
        throw new HttpResponseException(statusCode, "");
      }
      
      return httpResp;
    } catch (FailedLoginException e) {
      throw e;
    } catch (HttpResponseException e) {
      // The status code alone becomes the log message, for example "404".
      Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
      throw e;
    }
  }
  
  public String executeGetRequestProxy(String requestUrlStr) 
      throws FailedLoginException, HttpResponseException, UserStatusException {
    try {
      // Building a URL first checks the string's syntax, and a malformed string fails here before
      // any request is made.
      URL url = new URL(requestUrlStr);
      HttpGet httpGet = new HttpGet(url.toString());
      
      HttpResponse httpResp = sehcRsProxy.execute(httpGet);
  
      // BasicResponseHandler throws HttpResponseException for any status of 300 or above and
      // otherwise returns the whole body as a string.
      String httpRespStr = new BasicResponseHandler().handleResponse(httpResp);

      return httpRespStr;
    } catch (FailedLoginException e) {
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
   * Works like the string variant, except the body goes through parseResponse and the parser's
   * result is returned.
   */
  public <X> X executeGetRequestProxy(String requestUrlStr, 
      AbstractParser<X> responseParser) 
      throws FailedLoginException, HttpResponseException, UserStatusException {
    try {
      URL url = new URL(requestUrlStr);
      HttpGet httpGet = new HttpGet(url.toString());
      
      HttpResponse httpResp = sehcRsProxy.execute(httpGet);

      X respObj = parseResponse(httpResp, responseParser);
      
      return respObj;
    } catch (FailedLoginException e) {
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
   * The entity is attached before sending. FailedLoginException is not caught here, so it
   * propagates unchanged as declared. The catch order again puts MalformedURLException and
   * HttpResponseException ahead of IOException.
   */
  public <X> X executePostRequestProxy(String requestUrlStr, 
      HttpEntity httpEntity, AbstractParser<X> responseParser) 
      throws FailedLoginException, HttpResponseException, UserStatusException {
    try {
      URL url = new URL(requestUrlStr);
      HttpPost httpPost = new HttpPost(url.toString());
      httpPost.setEntity(httpEntity);
      
      HttpResponse httpResp = sehcRsProxy.execute(httpPost);
      
      X respObj = parseResponse(httpResp, responseParser);
      
      return respObj;
    } catch (MalformedURLException e) {
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      Log.e(LOG_TAG, String.valueOf(e.getStatusCode()), e);
      throw e;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }  
  }
  
  /**
   * Static, so it can be used without a service instance. A status of 300 or above raises
   * HttpResponseException before the parser sees anything.
   */
  public static <X> X parseResponse(HttpResponse httpResp, 
      AbstractParser<X> responseParser) 
      throws HttpResponseException, IOException {
    String httpRespStr = new BasicResponseHandler().handleResponse(httpResp);
    
    return parseResponse(httpRespStr, responseParser);
  }
  
  public static <X> X parseResponse(String httpRespStr, 
      AbstractParser<X> responseParser) 
      throws HttpResponseException, IOException {
    // Encodes the text as UTF-8 bytes for the parser to read. A null string fails here with
    // NullPointerException.
    InputStream inputStream = new ByteArrayInputStream(httpRespStr.getBytes("UTF-8"));
    // The stream must be set before parse(), because the parser reads its input from this stream.
    responseParser.setInputStream(inputStream);
    
    X respObj = responseParser.parse();
    
    inputStream.close();
    
    return respObj;
  }
}

package com.beldaro.alc.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.alc.parser.AbstractParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public abstract class RestService {
  protected Context ctx;
  protected String scheme;
  protected String host;
  protected int port;
  
  public RestService(Context context) {
    this.ctx = context;
    // The abstract newScheme, newHost and newPort run from this constructor. Subclass overrides
    // therefore run before the subclass's own fields are initialized and must not rely on them.
    initFromContext(context);
  }

  protected void initFromContext(Context context) {
    this.scheme = newScheme(context);
    this.host = newHost(context);
    this.port = newPort(context);
  }

  public String getBasePath() {
    String basePath =
        scheme + "://" +
        host +
        (port > 0 ? ":" + port : "");
    return basePath;
  }

  /**
   * Returns the restlet response as an object of given type.
   * @param requestUrlStr The url of the request.
   * @param responseParser The object which parses the response from request.
   * @return The restlet response as an object of given type.
   * @throws RuntimeException If the request or the parsing of its response fails.
   */
  @SuppressWarnings("unchecked")
  public <X> X executeRequest(String requestUrlStr, AbstractParser<X> responseParser) {
    X respObj = null;
    InputStream inputStream = null;
    try {
      URL url = new URL(requestUrlStr);
      inputStream = url.openConnection().getInputStream();
      responseParser.setInputStream(inputStream);
      respObj = (X) responseParser.parse();
    } catch (Exception e) {
      Log.e(RestService.class.getName(), e.getMessage(), e);
      throw new RuntimeException(e);
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException ignored) {
        }
      }
    }
    return respObj;
  }

  public String getScheme() {
    return scheme;
  }
  public String getHost() {
    return host;
  }
  public int getPort() {
    return port;
  }
  public Context getCtx() {
    return ctx;
  }
  protected abstract String newScheme(Context context);
  protected abstract String newHost(Context context);
  protected abstract int newPort(Context context);
}

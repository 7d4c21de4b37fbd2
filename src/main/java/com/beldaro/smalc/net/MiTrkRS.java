/*
 * Sends an email report string to the server in a GET query string and reads the JSON reply into a
 * BasicRespDTO<Void> with Gson. This differs from the XML services, which use parseResponse: here
 * the body is decoded directly, and the call passes its own timeout to executeGet.
 */
package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smob.android.net.SmsRS;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class MiTrkRS extends SmsRS {
  
  /**
   * 120 * 1000 = 120000, passed to executeGet as the second argument for this request.
   */
  private static final int TIMEOUT0 = 120 * 1000;
  
  public MiTrkRS(Context cntxt) {
    super(cntxt);
  }
  
  public BasicRespDTO<Void> emlRprt(String emlRprtStr) {
    BasicRespDTO<Void> result = null;
    try {
      /*
       * prepare rest url
       */
      List<NameValuePair> qparams = new ArrayList<NameValuePair>();
      // The report goes in the query string, form-encoded as UTF-8, so a value a b&c is sent as
      // emlRprtStr=a+b%26c.
      qparams.add(new BasicNameValuePair("emlRprtStr", emlRprtStr));
      String reqUrl =
          URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/miTrk/emlRprt",
              URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
      
      String httpRespStr = executeGet(reqUrl, TIMEOUT0);
      
      /*
       * parse response document
       */
      Gson gson = new Gson();
      // The anonymous TypeToken subclass keeps the generic argument Void at runtime. A plain class
      // literal would lose that argument to erasure.
      Type fooType = new TypeToken<BasicRespDTO<Void>>() {}.getType();
      result = gson.fromJson(httpRespStr, fooType);

      return result;
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      // HTTP error statuses are not handed back as checked exceptions. Like URI errors, they
      // surface as RuntimeException.
      throw new RuntimeException(e);
    }
  }
}

/*
 * Push-notification client with four calls. It can register or unregister a registration id under
 * a configuration id, fetch one notification, or fetch a page of an app's notifications. The two
 * registration calls POST a form-encoded body through execute and return the raw reply text from
 * BasicResponseHandler. The two reads build a GET URL, call executeGet and map the XML reply into
 * DTOs through DomParser and node parsers. In all four methods, URI and other I/O failures are
 * wrapped in RuntimeException. HttpResponseException passes through unchanged, except that a
 * missing notification becomes ObjectNotFoundException.
 */
package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.PagingListLoadResultNodeParser;
import com.beldaro.smalc.parser.xml.pn0.PN0NotificationNodeParser;
import com.beldaro.smob.android.net.SmsRS;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.message.BasicNameValuePair;

public class PN0RS extends SmsRS {

  public PN0RS(Context cntxt) {
    super(cntxt);
  }

  /**
   * Sends regId and oldRegId together for configuration gcmCfgId and returns the reply body
   * unparsed.
   */
  public String gcmReg(Long gcmCfgId, String regId, String oldRegId) throws HttpResponseException {
    String result;
    try {
      /*
       * prepare rest url
       */
      List<NameValuePair> qparams = new ArrayList<NameValuePair>();
      // gcmCfgId must be non-null, because toString is called on it before anything is built.
      qparams.add(new BasicNameValuePair("cfgId", gcmCfgId.toString()));
      qparams.add(new BasicNameValuePair("regId", regId));
      qparams.add(new BasicNameValuePair("oldRegId", oldRegId));
      // The parameters travel in the POST body, not the query string, which is why the URL below
      // is built with a null query.
      UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(qparams);

      String reqUrl =
          URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/pn0/gcm/reg",
              (String) null, null).toString();
      HttpPost httpPost = new HttpPost(reqUrl);
      httpPost.setEntity(httpEntity);
      HttpResponse httpResp = this.execute(httpPost);
      ResponseHandler<String> rh = new BasicResponseHandler();
      // BasicResponseHandler returns the entity as a string for status codes below 300 and throws
      // HttpResponseException for 300 and above.
      String httpRespStr = rh.handleResponse(httpResp);

      result = httpRespStr;
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      // Rethrown as is. This catch has to stay before the IOException one, because
      // HttpResponseException extends IOException and would otherwise end up wrapped.
      throw e;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    return result;
  }

  /**
   * Same POST-and-read pattern as gcmReg, against the unreg path and with no old id. The reply
   * text is returned as is.
   */
  public String gcmUnreg(Long gcmCfgId, String regId) throws HttpResponseException {
    String result;
    try {
      /*
       * prepare rest url
       */
      List<NameValuePair> qparams = new ArrayList<NameValuePair>();
      qparams.add(new BasicNameValuePair("cfgId", gcmCfgId.toString()));
      qparams.add(new BasicNameValuePair("regId", regId));
      UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(qparams);

      String reqUrl =
          URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/pn0/gcm/unreg",
              (String) null, null).toString();
      HttpPost httpPost = new HttpPost(reqUrl);
      httpPost.setEntity(httpEntity);
      HttpResponse httpResp = this.execute(httpPost);
      ResponseHandler<String> rh = new BasicResponseHandler();
      String httpRespStr = rh.handleResponse(httpResp);
      
      result = httpRespStr;
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      throw e;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    return result;
  }

  /**
   * The primitive id cannot be null and is concatenated into the path, so id 7 requests
   * /smobserv/rest-srv/pn0/notification/7.
   */
  public PN0NotificationDTO getNotification(long pn0NotifId) throws ObjectNotFoundException, HttpResponseException {
    PN0NotificationDTO result = null;
    try {
      /*
       * prepare rest url
       */
      String reqUrl =
          URIUtils.createURI(this.scheme, this.host, this.port,
              "/smobserv/rest-srv/pn0/notification/" + pn0NotifId,
              (String) null, null).toString();

      String httpRespStr = executeGet(reqUrl);

      /*
       * parse response document
       */
      result = this.<PN0NotificationDTO> parseResponse(httpRespStr, new DomParser(new PN0NotificationNodeParser()));

    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      // A 404 means no notification has this id. The id is passed into the exception as text.
      if (e.getStatusCode() == HttpStatus.SC_NOT_FOUND) {
        throw new ObjectNotFoundException(PN0NotificationDTO.class.getSimpleName(), String.valueOf(pn0NotifId));
      } else {
        throw e;
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return result;
  }

  public PagingLoadResult<PN0NotificationDTO> getNtfctns(long appId, int pagingOffset, int pagingLimit) throws HttpResponseException {
    PagingLoadResult<PN0NotificationDTO> result = null;
    try {
      /*
       * prepare rest url
       */
      List<NameValuePair> qparams = new ArrayList<NameValuePair>();
      // Offset and limit are sent as given, with no range check. Offset 20 and limit 10 produce
      // pagingOffset=20&pagingLimit=10&output=xml.
      qparams.add(new BasicNameValuePair("pagingOffset", "" + pagingOffset));
      qparams.add(new BasicNameValuePair("pagingLimit", "" + pagingLimit));
      qparams.add(new BasicNameValuePair("output", "xml"));
      String reqUrl =
          URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/pn0/app/" + appId + "/ntfctns",
              URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
      
      // The XML reply is read by a paging list parser built around the notification node parser,
      // and DomParser runs the combination.
      String httpRespStr = executeGet(reqUrl);

      /*
       * parse response document
       */
      result =
          this.<PagingLoadResult<PN0NotificationDTO>> parseResponse(httpRespStr, new DomParser(new PagingListLoadResultNodeParser<PN0NotificationDTO>(
              new PN0NotificationNodeParser())));

    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      // No status is mapped here, so a 404 reaches the caller as an HttpResponseException like any
      // other error status.
      throw e;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return result;
  }
}

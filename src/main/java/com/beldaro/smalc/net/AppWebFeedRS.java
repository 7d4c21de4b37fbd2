/*
 * Fetches one app web feed by id over a GET request and parses the XML reply into an AppWebFeedDTO
 * with a DomParser driven by AppWebFeedNodeParser. A 404 reply is reported as
 * ObjectNotFoundException, and any other HTTP error status is passed on as is.
 */
package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.smalc.parser.xml.appBldr.AppWebFeedNodeParser;
import com.beldaro.smob.android.net.SmsRS;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;

public class AppWebFeedRS extends SmsRS {

  public AppWebFeedRS(Context cntxt) {
    super(cntxt);
  }

  /**
   * The feed id is appended to the path, so id 9 requests /smobserv/rest-srv/appWebFeed/9. A null
   * webFeedId throws NullPointerException at toString.
   */
  public AppWebFeedDTO getAppWebFeed(Long webFeedId) throws ObjectNotFoundException, HttpResponseException {
    AppWebFeedDTO result = null;
    try {
      /*
       * prepare rest url
       */
      String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port,
              "/smobserv/rest-srv/appWebFeed/" + webFeedId.toString(), (String) null, null).toString();
      
      String httpRespStr = executeGet(reqUrl);
      
      /*
       * parse response document
       */
      result = this.<AppWebFeedDTO> parseResponse(httpRespStr, new DomParser(new AppWebFeedNodeParser()));

    } catch (URISyntaxException e) {
      // URI building and other I/O failures reach callers unchecked, so the only checked
      // exceptions thrown are the ones declared on the method.
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      if (e.getStatusCode() == 404) {
        throw new ObjectNotFoundException(AppWebFeedDTO.class.getSimpleName(), webFeedId.toString());
      } else {
        // This catch sits ahead of the IOException catch so that HTTP statuses are not swallowed
        // into RuntimeException.
        throw e;
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return result;
  }
  
}

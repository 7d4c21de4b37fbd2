/*
 * Fetches one app content page by id from the server's REST service and returns it as an
 * AppContentPageDTO. The URL uses the scheme, host and port held by SmsRS, executeGet returns the
 * reply text, and parseResponse reads that text with a DomParser built on
 * AppContentPageNodeParser.
 */
package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.smalc.parser.xml.appBldr.AppContentPageNodeParser;
import com.beldaro.smob.android.net.SmsRS;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;

public class AppContentPageRS extends SmsRS {

  public AppContentPageRS(Context cntxt) {
    super(cntxt);
  }

  /**
   * The id becomes the last path segment, so id 42 requests /smobserv/rest-srv/appContentPage/42.
   * A null id fails with NullPointerException before any request is sent.
   */
  public AppContentPageDTO getAppContentPage(Long appContntPgeId) throws ObjectNotFoundException, HttpResponseException {
    AppContentPageDTO result = null;
    try {
      /*
       * prepare rest url
       */
      String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port,
          "/smobserv/rest-srv/appContentPage/" + appContntPgeId.toString(), (String) null, null).toString();
      
      String httpRespStr = executeGet(reqUrl);
      
      /*
       * parse response document
       */
      result = this.<AppContentPageDTO> parseResponse(httpRespStr, new DomParser(new AppContentPageNodeParser()));

    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      // A 404 becomes ObjectNotFoundException carrying the DTO's simple class name and the id as
      // text.
      if (e.getStatusCode() == 404) {
        throw new ObjectNotFoundException(AppContentPageDTO.class.getSimpleName(), appContntPgeId.toString());   
      } else {
        // Other statuses are rethrown unchanged. This catch must come before the IOException one,
        // because HttpResponseException extends IOException and would otherwise be wrapped.
        throw e;
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return result;
  }

}

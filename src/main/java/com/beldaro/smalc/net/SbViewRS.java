/*
 * Downloads a view description in one of two ways: as the singleton view of a given type for an
 * app, or by view id. The XML is parsed into an SbViewDTO, the raw reply is optionally cached
 * through Cache0Helper, and direct children whose view type has no type name are dropped. Both
 * lookups send mobileOS=ANDROID and pass TIMEOUT0 to executeGet. Caching happens before pruning,
 * so the cache holds the full reply text while the returned DTO is filtered.
 */
package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.parser.xml.appBldr.SbViewNodeParser;
import com.beldaro.smob.android.net.SmsRS;
import com.beldaro.smob.model.shared.ChildProcMode;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewNotFoundException;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class SbViewRS extends SmsRS {

  /**
   * 120 * 1000 = 120000, given to executeGet as its second argument by both lookups.
   */
  private static final int TIMEOUT0 = 120 * 1000;

  public SbViewRS(Context cntxt) {
    super(cntxt);
  }

  public SbViewDTO getSingletonView(Long appId, SbViewTypeConstants.SbViewTypeName viewTypeName, Cache0Helper cache0Helper) {
    // These checks run only when assertions are enabled. Without them, a null appId fails at
    // appId.toString() with NullPointerException.
    assert appId != null;
    assert viewTypeName.isSingleton();
    
    try {
      /*
       * prepare rest url
       */
      List<NameValuePair> qparams = new ArrayList<NameValuePair>();
      qparams.add(new BasicNameValuePair("appId", appId.toString()));
      // The enum constant's declared name is sent as the viewTypeName value.
      qparams.add(new BasicNameValuePair("viewTypeName", viewTypeName.name()));
      qparams.add(new BasicNameValuePair("mobileOS", "ANDROID"));
      String reqUrl =
          URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/sbView/singleton",
              URLEncodedUtils.format(qparams, "UTF-8"), null).toString();

      String httpRespStr = executeGet(reqUrl, TIMEOUT0);

      /*
       * parse response document
       */
      SbViewDTO result = this.<SbViewDTO> parseResponse(httpRespStr, new DomParser(new SbViewNodeParser()));
      
      // A null helper skips caching. The entry is keyed by the parsed view's id and stores the
      // unparsed response text.
      if (cache0Helper != null) {
        cache0Helper.cacheSbView(result.getId(), httpRespStr);
      }
      
      /*
       * remove unsupported
       */
      removeUnsupported(result);
      
      return result;
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      // In this lookup every HTTP error status, 404 included, becomes RuntimeException. Only
      // getView maps 404 to a checked exception.
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public SbViewDTO getView(Long viewId, ChildProcMode childProcMode, Cache0Helper cache0Helper)
      throws SbViewNotFoundException {
    try {
      /*
       * prepare rest url
       */
      List<NameValuePair> qparams = new ArrayList<NameValuePair>();
      // childProcMode is sent by enum name and must be non-null. viewId forms the path segment, so
      // view 12 requests /smobserv/rest-srv/sbView/12.
      qparams.add(new BasicNameValuePair("childProcMode", childProcMode.name()));
      qparams.add(new BasicNameValuePair("mobileOS", "ANDROID"));
      String reqUrl =
          URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/sbView/" + viewId.toString(),
              URLEncodedUtils.format(qparams, "UTF-8"), null).toString();

      String httpRespStr = this.executeGet(reqUrl, TIMEOUT0);

      /*
       * parse response document
       */
      SbViewDTO result = this.<SbViewDTO> parseResponse(httpRespStr, new DomParser(new SbViewNodeParser()));

      if (cache0Helper != null) {
        cache0Helper.cacheSbView(result.getId(), httpRespStr);
      }
      
      /*
       * remove unsupported
       */
      removeUnsupported(result);
      
      return result;
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    } catch (HttpResponseException e) {
      // A 404 means no view has this id and becomes SbViewNotFoundException. Other statuses are
      // wrapped unchecked.
      if (e.getStatusCode() == HttpStatus.SC_NOT_FOUND) {
        throw new SbViewNotFoundException(viewId);
      } else {
        throw new RuntimeException(e);
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  // keeps only the children whose view type is known
  private void removeUnsupported(SbViewDTO sbView) {
    // Only direct children are checked, in their original order, and grandchildren are left
    // untouched. For children A with a type name and B without one, the list becomes [A]. The DTO
    // then gets this new list rather than having its old list edited in place.
    List<SbViewDTO> supportedChildView = new ArrayList<SbViewDTO>();
    for (SbViewDTO child : sbView.getChildren()) {
      if (child.getViewType().getTypeName() != null) {
        supportedChildView.add(child);
      }
    }
    sbView.setChildren(supportedChildView);
  }

}

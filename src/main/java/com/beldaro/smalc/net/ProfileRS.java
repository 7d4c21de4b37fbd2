/*
 * Loads one profile by id and returns it inside a BasicRespDTO envelope parsed from XML. The GET
 * URL carries output=xml and executeGet fetches the body. A DomParser then runs
 * BasicRespNodeParser with ProfileNodeParser inside it, so the envelope and the profile within it
 * are read in one pass.
 */
package com.beldaro.smalc.net;

import android.content.Context;

import com.beldaro.alc.parser.BasicRespNodeParser;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.parser.xml.ProfileNodeParser;
import com.beldaro.smob.android.net.SmsRS;
import com.beldaro.smob.model.client.ProfileDTO;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class ProfileRS extends SmsRS {

  public ProfileRS(Context cntxt) {
    super(cntxt);
  }

  public BasicRespDTO<ProfileDTO> getProfile(long profileId) throws HttpResponseException {
    try {
      /*
       * prepare rest url
       */
      List<NameValuePair> qparams = new ArrayList<NameValuePair>();
      // Asks for output=xml to match the DOM-based parser applied to the reply. Profile 5 gives
      // /smobserv/rest-srv/profile/5?output=xml.
      qparams.add(new BasicNameValuePair("output", "xml"));
      String reqUrl =
          URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/profile/" + profileId,
              URLEncodedUtils.format(qparams, "UTF-8"), null).toString();

      String httpRespStr = executeGet(reqUrl);

      /*
       * parse response document
       */
      BasicRespDTO<ProfileDTO> r = this.<BasicRespDTO<ProfileDTO>> parseResponse(httpRespStr, 
          new DomParser(new BasicRespNodeParser(new ProfileNodeParser())));
      
      // The parsed envelope is returned directly, so any check on its status or payload is left to
      // the caller.
      return r;
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    } catch (IOException e) {
      // There is no separate HttpResponseException catch here. Since that class extends
      // IOException, any HTTP error raised in the try is wrapped here as RuntimeException together
      // with other I/O failures.
      throw new RuntimeException(e);
    }
  }
  
}

/*
 * Fetches one F0 form from the server by its public id and parses the XML body into an F0FormDTO.
 * The request is a GET with output=xml, an empty callback and wrapInArray=false; an empty or null
 * body gives null. HttpResponseException is rethrown as is, URI and other I/O errors become
 * RuntimeException, and FailedLoginException and UserStatusException are declared and not caught
 * here.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehcalc.model.UserStatusException;
import com.tellanor.sehcalc.parser.xml.f0.F0FormNodeParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class F0FormRS extends SehcRS {
    public F0FormRS(Context context, SehcCredentials credentials,
            Class<? extends SehcRsProxy> sehcRsProxyClass) {
        super(context, credentials, sehcRsProxyClass);
    }

    public F0FormRS(Context context, SehcCredentials credentials,
            Class<? extends SehcRsProxy> sehcRsProxyClass, int connTimeout) {
        super(context, credentials, sehcRsProxyClass, connTimeout);
    }

    public F0FormDTO getForm(String formPubId)
    throws HttpResponseException, FailedLoginException, UserStatusException {
        F0FormDTO result = null;
        try {
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("output", "xml"));
            qparams.add(new BasicNameValuePair("callback", ""));
            qparams.add(new BasicNameValuePair("wrapInArray", String.valueOf(false)));

            // formPubId is appended to the path without encoding, so it must not be null;
            // characters not allowed in a URI path make createURI throw URISyntaxException. E.g.
            // id abc gives /sehc/rest-srv/f0form/abc?output=xml&callback=&wrapInArray=false.
            String reqUrl = URIUtils.createURI(
                scheme, host, port,
                "/sehc/rest-srv/f0form/" + formPubId.toString(),
                URLEncodedUtils.format(qparams, HTTP.UTF_8), null
            ).toString();

            String httpRespStr = executeGetRequestProxy(reqUrl);
            // isNotEmpty rejects both null and "", so either case leaves result null instead of
            // passing nothing to the parser.
            if (StringUtils.isNotEmpty(httpRespStr))
                result = parseResponse(httpRespStr, new DomParser<F0FormDTO>(
                    new F0FormNodeParser()
                ));
            return result;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}

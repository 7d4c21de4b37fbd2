/*
 * Client calls for canvass data, built on SehcRS's request and parse helpers.
 * saveOrUpdateSurveyRslts turns a list of CanvassTransactionDTO into XML, posts it as one form
 * field to saveOrUpdateAnonSurveyRslts and reads the reply as a list of RDMRCanvassTransactionDTO.
 * hasLck sends two ids as query parameters and parses a BasicRespDTO whose data is read by a
 * BooleanNodeParser. In both methods HttpResponseException passes through unchanged and the other
 * failures caught are wrapped in RuntimeException.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.BooleanNodeParser;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.ListNodeParser;
import com.tellanor.sehc.da.model.shared.BasicRespDTO;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.RDMRCanvassTransactionDTO;
import com.tellanor.sehcalc.model.UserStatusException;
import com.tellanor.sehcalc.parser.xml.BasicRespNodeParser;
import com.tellanor.sehcalc.parser.xml.RDMRCanvassTransactionNodeParser;
import com.tellanor.sehcalc.trnsfrmr.CanvassTransactionTransformer;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class CanvassDataRS extends SehcRS {
    public CanvassDataRS(Context context, SehcCredentials credentials,
            Class<? extends SehcRsProxy> sehcRsProxyClass) {
        super(context, credentials, sehcRsProxyClass);
    }

    public CanvassDataRS(Context context, SehcCredentials credentials,
            Class<? extends SehcRsProxy> sehcRsProxyClass, int connTimeout) {
        super(context, credentials, sehcRsProxyClass, connTimeout);
    }

    public List<RDMRCanvassTransactionDTO> saveOrUpdateSurveyRslts(
            Context context,
            List<CanvassTransactionDTO> dtos, boolean checkPermitUpdate
    ) throws HttpResponseException, FailedLoginException, UserStatusException {
        try {
            String reqUrl = URIUtils.createURI(
                scheme, host, port,
                "/sehc/rest-srv/cnvssData/saveOrUpdateAnonSurveyRslts",
                null, null
            ).toString();

            String xml = CanvassTransactionTransformer.toXmlString(dtos);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The whole XML travels in one field named serialData, form-encoded as UTF-8 so
            // non-ASCII text in the results is kept.
            params.add(new BasicNameValuePair("serialData", xml));
            UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);

            // The reply is read as a list whose items are parsed by
            // RDMRCanvassTransactionNodeParser.
            DomParser<List<RDMRCanvassTransactionDTO>> responseParser = new DomParser<List<RDMRCanvassTransactionDTO>>(
                new ListNodeParser<RDMRCanvassTransactionDTO>(
                    new RDMRCanvassTransactionNodeParser()
                )
            );

            List<RDMRCanvassTransactionDTO> result = executePostRequestProxy(
                reqUrl, httpEntity, responseParser
            );

            return result;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            // Must be caught before IOException, its superclass, so it reaches callers as a
            // checked exception rather than wrapped.
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * cnvsrId and cnvssBlckId must not be null, since toString is called on each. They are sent as
     * p1 and p2 with output=xml, e.g. ids 7 and 42 give the query p1=7&p2=42&output=xml.
     */
    public BasicRespDTO hasLck(Context context, Long cnvsrId, Long cnvssBlckId)
    throws HttpResponseException {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("p1", cnvsrId.toString()));
            params.add(new BasicNameValuePair("p2", cnvssBlckId.toString()));
            params.add(new BasicNameValuePair("output", "xml"));

            String reqUrl = URIUtils.createURI(
                scheme, host, port, "/sehc/rest-srv/cnvssData/hasLck",
                URLEncodedUtils.format(params, HTTP.UTF_8),
                null
            ).toString();
            // The body comes back as a string and is parsed below rather than by the request
            // helper.
            String httpRespStr = executeGetRequestProxy(reqUrl);

            DomParser<BasicRespDTO> responseParser = new DomParser<BasicRespDTO>(
                new BasicRespNodeParser(
                    new BooleanNodeParser()
                )
            );
            BasicRespDTO rslt = parseResponse(httpRespStr, responseParser);
            return rslt;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            // The last catch wraps every other exception, checked or not, so hasLck declares only
            // HttpResponseException.
            throw new RuntimeException(e);
        }
    }
}

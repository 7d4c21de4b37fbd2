/*
 * Client for two GET calls on the server's Cll0RS resource. Each method form-encodes its query
 * parameters and joins them with the inherited scheme, host and port into a URL. It runs the
 * request on the NetUtils default client, rejects any status other than 200 and parses the JSON
 * body with Gson into a BasicRespDTO. Status failures reach callers as the checked
 * HttpResponseException, while I/O and URI errors are wrapped in RuntimeException.
 */
package com.beldaro.smalc.net2;

import android.content.Context;
import android.util.Log;

import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.cda.android.net.NetUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smob.model.shared.cll0.Cll0ItmDTO;
import com.beldaro.smob.model.shared.prfl.PrflCritr;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Cll0RS extends SmobRsAbstr {
    public static final String CTX_PATH = "/Cll0RS";

    private static final String LOG_TAG = LogUtil.makeLogTag(Cll0RS.class);

    public Cll0RS(Context ctx) {
        super(ctx);
    }

    /**
     * Fetches one page of items for a collection; pgOfst 40 with pgLmt 20 is sent as
     * pgOfst=40&pgLmt=20. A null cllctnId throws NullPointerException at toString, which none of
     * the catch blocks below handle.
     */
    public BasicRespDTO<PagingListLoadResult<Cll0ItmDTO>> getItmsPg(Long cllctnId, PrflCritr prflCritr, int pgOfst,
            int pgLmt) throws HttpResponseException {
        try {
            // params
            final Gson gson = new Gson();
            // Gson writes a null prflCritr as the text null, so that literal is what the server
            // receives.
            String prflCritrJson = gson.toJson(prflCritr);
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("cllctnId", cllctnId.toString()));
            qparams.add(new BasicNameValuePair("prflCritrJson", prflCritrJson));
            qparams.add(new BasicNameValuePair("pgOfst", "" + pgOfst));
            qparams.add(new BasicNameValuePair("pgLmt", "" + pgLmt));

            // request
            String reqUrl = URIUtils.createURI(scheme, host, port,
                    "/smob/rest-srv/Cll0RS/getItmsPg",
                    URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            // Every value was form-encoded as UTF-8, so the JSON's braces and quotes appear
            // percent-escaped in this logged URL, e.g. { as %7B.
            Log.d(LOG_TAG, reqUrl);

            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet(url.toString());
            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            final int sc = httpResp.getStatusLine().getStatusCode();
            // Any code but 200, even 204, throws before the body is read; the literal marks this
            // call site in the exception.
            if (sc != HttpStatus.SC_OK)
                throw NetUtils.newHttpRspnExcptn(sc, "53E8B022");

            String respStr = EntityUtils.toString(httpResp.getEntity());

            // deserialize & return
            final Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<Cll0ItmDTO>>>() {
            }.getType();
            // The anonymous TypeToken keeps the nested generic type, so items become Cll0ItmDTO
            // rather than generic maps. An empty body yields null, and malformed JSON throws the
            // unchecked JsonSyntaxException.
            return gson.fromJson(respStr, t);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same steps as getItmsPg, with the collection id as the only parameter, and returns
     * the custom field names.
     */
    public BasicRespDTO<List<String>> getCstmFldNms(Long cllctnId) throws HttpResponseException {
        try {
            // params
            final Gson gson = new Gson();
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("cllctnId", cllctnId.toString()));

            // request
            String reqUrl = URIUtils.createURI(scheme, host, port,
                    "/smob/rest-srv/Cll0RS/getCstmFldNms",
                    URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            Log.d(LOG_TAG, reqUrl);
            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet(url.toString());
            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            final int sc = httpResp.getStatusLine().getStatusCode();
            if (sc != HttpStatus.SC_OK)
                throw NetUtils.newHttpRspnExcptn(sc, "53E8B03A");
            String respStr = EntityUtils.toString(httpResp.getEntity());

            // deserialize & return
            final Type t = new TypeToken<BasicRespDTO<List<String>>>() {
            }.getType();
            return gson.fromJson(respStr, t);
        } catch (HttpResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Client for the server's LctrRS resource, following the same request sequence as Cll0RS. Query
 * parameters are form-encoded into a GET URL on the inherited scheme, host and port and sent
 * through the NetUtils default client. The JSON body is then parsed with Gson into a BasicRespDTO.
 * A non-200 status throws HttpResponseException, and I/O and URI syntax failures become
 * RuntimeException.
 */
package com.beldaro.smalc.net2;

import android.content.Context;
import android.util.Log;

import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.cda.android.net.NetUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smob.model.shared.lctr.LctrPrflDTO;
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

public class LctrRS extends SmobRsAbstr {
    public static final String CTX_PATH = "/LctrRS";

    private static final String LOG_TAG = LogUtil.makeLogTag(LctrRS.class);

    public LctrRS(Context ctx) {
        super(ctx);
    }

    /**
     * Requests one page of profiles for lctrId; pgOfst and pgLmt are sent as decimal text, so 0
     * and 25 become pgOfst=0&pgLmt=25.
     */
    public BasicRespDTO<PagingListLoadResult<LctrPrflDTO>> getLctrPrflsPg(Long lctrId, PrflCritr prflCritr, int pgOfst,
            int pgLmt) throws HttpResponseException {
        try {
            // params
            final Gson gson = new Gson();
            String prflCritrJson = gson.toJson(prflCritr);
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            // Calling toString on a null lctrId throws NullPointerException, which escapes all
            // three catch blocks.
            qparams.add(new BasicNameValuePair("lctrId", lctrId.toString()));
            qparams.add(new BasicNameValuePair("prflCritrJson", prflCritrJson));
            qparams.add(new BasicNameValuePair("pgOfst", "" + pgOfst));
            qparams.add(new BasicNameValuePair("pgLmt", "" + pgLmt));

            // request
            String reqUrl = URIUtils.createURI(scheme, host, port,
                    "/smob/rest-srv/LctrRS/getLctrPrflsPg",
                    URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            // The logged URL contains the full filter JSON, percent-encoded as UTF-8 form data.
            Log.d(LOG_TAG, reqUrl);

            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet(url.toString());
            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            final int sc = httpResp.getStatusLine().getStatusCode();
            // Only status 200 continues; every other code throws, with the literal identifying
            // this call site.
            if (sc != HttpStatus.SC_OK)
                throw NetUtils.newHttpRspnExcptn(sc, "4E2841AC");

            String respStr = EntityUtils.toString(httpResp.getEntity());

            // deserialize & return
            final Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<LctrPrflDTO>>>() {
            }.getType();
            // Parsing uses the captured generic type, so the page's items are built as
            // LctrPrflDTO. An empty body returns null, and malformed JSON throws
            // JsonSyntaxException.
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
     * Fetches the custom field names for lctrId with the same request, status check and parsing
     * steps as getLctrPrflsPg.
     */
    public BasicRespDTO<List<String>> getCstmFldNms(Long lctrId) throws HttpResponseException {
        try {
            // params
            final Gson gson = new Gson();
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("lctrId", lctrId.toString()));

            // request
            String reqUrl = URIUtils.createURI(scheme, host, port,
                    "/smob/rest-srv/LctrRS/getCstmFldNms",
                    URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
            Log.d(LOG_TAG, reqUrl);
            // Re-parsing through java.net.URL can throw MalformedURLException, which is an
            // IOException and is wrapped below.
            URL url = new URL(reqUrl);
            HttpGet httpGet = new HttpGet(url.toString());
            HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
            final int sc = httpResp.getStatusLine().getStatusCode();
            if (sc != HttpStatus.SC_OK)
                throw NetUtils.newHttpRspnExcptn(sc, "1402251044");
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

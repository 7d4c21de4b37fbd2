/*
 * Fetches form records from a REST service, either for one id or for an array of ids. Each method
 * puts the user name, password and ids into a query string and joins it with the inherited scheme,
 * host and port into a URI under /acord/rest-srv/f0FormRS. It sends a GET through the shared
 * client from NetUtils and parses the JSON body with Gson into a BasicRespDTO. A status other than
 * 200 becomes an HttpResponseException, and IO or URI errors are rethrown as RuntimeException.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.acord.model.shared.f0.F0FormDTO;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.NetUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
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

public class F0FormRS extends CdaRs2Abstr{
	/**
	 * Each method appends its operation name to this path, giving for example
	 * /acord/rest-srv/f0FormRS/getFormByBfId.
	 */
	public static final String CTX_PATH="/f0FormRS";
	 public F0FormRS(Context ctx, CdaCredentials crdntls,Class<? extends CdaRsProxy> rsPrxCls) {
	        super(ctx,crdntls,rsPrxCls);
	    }
	 
	 /**
	  * The id must not be null: toString on a null would throw a NullPointerException, which
	  * neither catch block handles.
	  */
	 public  BasicRespDTO<F0FormDTO> getFormByBfId(Long bfIds) throws HttpResponseException {
        try {

            Gson j = new Gson();


            // credentials travel as query parameters
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            qparams.add(new BasicNameValuePair("bfId", bfIds.toString()));
            // URLEncodedUtils.format percent-encodes every name and value as UTF-8 and joins the
            // pairs with &, so an & or = inside the password stays part of its value; the null
            // argument leaves the URI without a fragment.
            String uri = URIUtils.createURI(scheme, host, port,"/acord/rest-srv"+CTX_PATH+"/getFormByBfId",URLEncodedUtils.format(qparams, "UTF-8"), null).toString();

            URL url  = new URL(uri);
            HttpGet  httpGet =  new HttpGet(url.toString());

            HttpResponse httpResp=NetUtils.getDefHttpClnt().execute(httpGet);
            int sc = httpResp.getStatusLine().getStatusCode();

            // Only exactly 200 counts as success, so even another 2xx status such as 204 throws
            // here.
            if( (sc != HttpStatus.SC_OK)){

                throw NetUtils.newHttpRspnExcptn(sc,"4E275847");

            }
            String strRspns = EntityUtils.toString(httpResp.getEntity());
            
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
            // F0FormDTO objects rather than untyped maps.
            Type fooType =  new TypeToken<BasicRespDTO<F0FormDTO>>(){}.getType();
            return j.fromJson(strRspns, fooType);
            
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

    }   
       public  BasicRespDTO<List<F0FormDTO>> getFormsByBfIds(Long[] bfIds) throws HttpResponseException {
        try {

            Gson j = new Gson();


            // the ids are sent as a JSON array in a single query parameter
            String bfIdsJson =j.toJson(bfIds);
           
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
            qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));
            qparams.add(new BasicNameValuePair("bfIds", bfIdsJson));
            String uri = URIUtils.createURI(scheme, host, port,"/acord/rest-srv"+CTX_PATH+"/getFormsByBfIds",URLEncodedUtils.format(qparams, "UTF-8"), null).toString();

            URL url  = new URL(uri);
            HttpGet  httpGet =  new HttpGet(url.toString());

            HttpResponse httpResp=NetUtils.getDefHttpClnt().execute(httpGet);
            int sc = httpResp.getStatusLine().getStatusCode();

            if( (sc != HttpStatus.SC_OK)){

                throw NetUtils.newHttpRspnExcptn(sc,"4E1975F8");

            }
            String strRspns = EntityUtils.toString(httpResp.getEntity());
            
            // The payload type is a List here, matching the array sent for several ids.
            Type fooType =  new TypeToken<BasicRespDTO<List<F0FormDTO>>>(){}.getType();
            return j.fromJson(strRspns, fooType);
            
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

    }
}

/*
 * Client calls to a remote policy service. Each public method builds a parameter list that starts
 * with the user name and password from the inherited credentials. It sends that list to a path
 * under "/acord/rest-srv/plcyRS" and turns the JSON reply into a BasicRespDTO of the expected
 * payload type. Reads and paged queries send the parameters as a URL query on a GET, while
 * deletion and the two save methods send them as a form-encoded POST body. Criteria objects and
 * entities are serialized with Gson into single string parameters. Scheme, host and port come from
 * the superclass, every call goes through NetUtils.getDefHttpClnt(), and the methods keep no state
 * of their own, so they can be called in any order.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.ModelHelper;
import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.acord.model.shared.PolicyDTO;
import com.beldaro.acord.model.shared.PolicyTypeCritrDTO;
import com.beldaro.acord.model.shared.PolicyTypeDTO;
import com.beldaro.acord.model.shared.plcy.PlcyCritr;
import com.beldaro.acord.model.shared.plcy.PolicyCvrgLmtFldCritrDTO;
import com.beldaro.acord.model.shared.plcy.PolicyCvrgLmtTxtValDTO;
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
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class PlcyRS extends CdaRs2Abstr {

	/**
	 * Path segment shared by every endpoint in this class; it sits between "/acord/rest-srv" and
	 * the method name, so getPlcy resolves to the path "/acord/rest-srv/plcyRS/getPlcy".
	 */
	public static final String CTX_PATH = "/plcyRS";

	public PlcyRS(Context cntxt, CdaCredentials credentials,
			Class<? extends CdaRsProxy> cdaRsProxy) {
		super(cntxt, credentials, cdaRsProxy);
	}

	/**
	 * Fetches one policy by id with a GET. plcyId must be non-null: toString() on null throws a
	 * NullPointerException before any request is made, and that exception is not one of the two
	 * caught below.
	 */
	public BasicRespDTO<PolicyDTO> getPlcy(Long plcyId)
			throws HttpResponseException {

		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("plcyId", plcyId.toString())); //$NON-NLS-1$
			// URLEncodedUtils.format percent-encodes each pair as UTF-8 and joins the pairs with
			// '&' in list order, so an id of 42 ends the query with "plcyId=42".
			String reqUrl = URIUtils.createURI(scheme, host, port,  //$NON-NLS-1$
					"/acord/rest-srv" + PlcyRS.CTX_PATH + "/getPlcy", URLEncodedUtils.format(qparams, "UTF-8"), //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
					null).toString();
			// Parsing the string as a URL first means a malformed address fails here with a
			// MalformedURLException, which is an IOException and so ends in the wrapping catch
			// below.
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			// execute blocks the calling thread until the server answers or the client gives up.
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
	
			int sc = httpResp.getStatusLine().getStatusCode();
			// Only 200 counts as success. Any other status, including other 2xx codes such as 204,
			// is turned into an exception by NetUtils together with this call's fixed code string,
			// and the body is then not parsed.
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "544E3674"); //$NON-NLS-1$
			}
			
			// parse response and return value object
			String respStr = EntityUtils.toString(httpResp.getEntity());
			// The anonymous TypeToken subclass keeps the full generic type that erasure would
			// otherwise drop, so Gson builds a PolicyDTO inside the wrapper instead of a generic
			// map.
			Type t = new TypeToken<BasicRespDTO<PolicyDTO>>() {
			}.getType();
			// The body was read whole into a string, decoded with the charset the entity declares,
			// or ISO-8859-1 when it declares none.
			return gson.fromJson(respStr, t);

		} catch (IOException e) {
			// I/O failures and bad URIs reach callers as unchecked RuntimeExceptions that wrap the
			// cause.
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Deletes a policy by id. Unlike getPlcy it uses POST, with the credentials and the id in the
	 * form body, and the path carries no query.
	 */
	public BasicRespDTO<Void> delPlcy(Long plcyId)
			throws HttpResponseException {

		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("plcyId", plcyId.toString())); //$NON-NLS-1$
			String reqUrl = URIUtils.createURI(scheme, host, port,  //$NON-NLS-1$
					"/acord/rest-srv" + PlcyRS.CTX_PATH + "/delPlcy",  //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
					null,  //$NON-NLS-1$ //$NON-NLS-2$
					null).toString(); //$NON-NLS-1$
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			
			// No charset is given here, so the form entity uses the library's default encoding;
			// the two save methods pass "UTF-8" explicitly. Only the credentials and the id travel
			// in this body.
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(qparams);
			httpMthd.setEntity(uefe);
			
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd); // execute POST
	
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "544E4CA5"); //$NON-NLS-1$
			}
			
			// parse response and return value object
			String respStr = EntityUtils.toString(httpResp.getEntity());
			// With Void as the payload type, only the wrapper's own fields carry the outcome of
			// the delete.
			Type t = new TypeToken<BasicRespDTO<Void>>() {
			}.getType();
			Gson gson = new Gson();
			return gson.fromJson(respStr, t);

		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reads the coverage limit text values of one policy filtered by critr. The criteria travel as
	 * one JSON string under "critrJson", so the field names Gson produces must match what the
	 * server parses; a null critr is sent as the text "null".
	 */
	public BasicRespDTO<List<PolicyCvrgLmtTxtValDTO>> getCvrgLmtTxtVals(Long plcyId, PolicyCvrgLmtFldCritrDTO critr)
			throws HttpResponseException {

		try {
			Gson gson = new Gson();
			String critrJson = gson.toJson(critr);
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("plcyId", plcyId.toString())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("critrJson", critrJson)); //$NON-NLS-1$
			String reqUrl = URIUtils.createURI(scheme, host, port,  //$NON-NLS-1$
					"/acord/rest-srv" + PlcyRS.CTX_PATH + "/getCvrgLmtTxtVals", URLEncodedUtils.format(qparams, "UTF-8"), //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
					null).toString();
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
	
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "544E751A"); //$NON-NLS-1$
			}
			
			// parse response and return value object
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<List<PolicyCvrgLmtTxtValDTO>>>() {
			}.getType();
			return gson.fromJson(respStr, t);

		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Pages through policies that match critr. ofst and lmt are sent as decimal strings, so ofst
	 * 20 and lmt 10 become "ofst=20" and "lmt=10". Neither value is checked here, and negative
	 * numbers are sent as they are.
	 */
	public BasicRespDTO<PagingListLoadResult<PolicyDTO>> getPlciesPg(PlcyCritr critr, int ofst, int lmt)
			throws HttpResponseException {

		try {
			Gson gson = new Gson();
			String critrJson = gson.toJson(critr);
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("critrJson", critrJson)); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ofst", "" + ofst)); //$NON-NLS-1$ //$NON-NLS-2$
			qparams.add(new BasicNameValuePair("lmt", "" + lmt)); //$NON-NLS-1$ //$NON-NLS-2$
			String reqUrl = URIUtils.createURI(scheme, host, port,  //$NON-NLS-1$
					"/acord/rest-srv" + PlcyRS.CTX_PATH + "/getPlciesPg", URLEncodedUtils.format(qparams, "UTF-8"), //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
					null).toString();
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
	
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1401150845"); //$NON-NLS-1$
			}
			
			// parse response and return value object
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<PolicyDTO>>>() {
			}.getType();
			return gson.fromJson(respStr, t);

		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Same paging scheme as getPlciesPg, but over policy types with a PolicyTypeCritrDTO filter
	 * and with no policy id in the request.
	 */
	public BasicRespDTO<PagingListLoadResult<PolicyTypeDTO>> getTypesPg(PolicyTypeCritrDTO critr, int ofst, int lmt)
			throws HttpResponseException {

		try {
			Gson gson = new Gson();
			String critrJson = gson.toJson(critr);
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("critrJson", critrJson)); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ofst", "" + ofst)); //$NON-NLS-1$ //$NON-NLS-2$
			qparams.add(new BasicNameValuePair("lmt", "" + lmt)); //$NON-NLS-1$ //$NON-NLS-2$
			String reqUrl = URIUtils.createURI(scheme, host, port,  //$NON-NLS-1$
					"/acord/rest-srv" + PlcyRS.CTX_PATH + "/getTypesPg", URLEncodedUtils.format(qparams, "UTF-8"), //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
					null).toString();
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
	
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "54480D8B"); //$NON-NLS-1$
			}
			
			// parse response and return value object
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<PolicyTypeDTO>>>() {
			}.getType();
			return gson.fromJson(respStr, t);

		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Pages through the file metadata of one policy. The filter goes under "fileCritrJson" rather
	 * than "critrJson", and plcyId must be non-null because of the toString() call.
	 */
	public BasicRespDTO<PagingListLoadResult<FileMetadataDTO>> getFilesPg(Long plcyId, FileCriteriaDTO fileCritr, int ofst, int lmt)
			throws HttpResponseException {

		try {
			Gson gson = new Gson();
			String fileCritrJson = gson.toJson(fileCritr);
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("plcyId", plcyId.toString())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("fileCritrJson", fileCritrJson)); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ofst", "" + ofst)); //$NON-NLS-1$ //$NON-NLS-2$
			qparams.add(new BasicNameValuePair("lmt", "" + lmt)); //$NON-NLS-1$ //$NON-NLS-2$
			String reqUrl = URIUtils.createURI(scheme, host, port,  //$NON-NLS-1$
					"/acord/rest-srv" + PlcyRS.CTX_PATH + "/getFilesPg", URLEncodedUtils.format(qparams, "UTF-8"), //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
					null).toString();
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
	
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "1401151430"); //$NON-NLS-1$
			}
			
			// parse response and return value object
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<FileMetadataDTO>>>() {
			}.getType();
			return gson.fromJson(respStr, t);

		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Saves a new policy or updates an existing one, and returns the policy as the server sends it
	 * back. The profile id is sent once as "prflId" and again inside the policy JSON.
	 */
	public BasicRespDTO<PolicyDTO> svOrUpdPlcy(PolicyDTO plcy)
			throws HttpResponseException {

		// This check runs only when assertions are enabled in the VM. Without it, a null profile
		// fails with a NullPointerException at the "prflId" line instead, still before any request
		// is made.
		assert plcy.getProfile() != null && ModelHelper.isPersistentId(plcy.getProfile().getId());
		
		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("prflId", plcy.getProfile().getId().toString())); //$NON-NLS-1$
			String plcyJson = gson.toJson(plcy);
			qparams.add(new BasicNameValuePair("plcyJson", plcyJson)); //$NON-NLS-1$
			// The query is null because the whole policy JSON, together with the credentials, goes
			// in the POST body, encoded as UTF-8 below.
			String reqUrl = URIUtils.createURI(scheme, host, port,  //$NON-NLS-1$
					"/acord/rest-srv" + PlcyRS.CTX_PATH + "/svOrUpdPlcy", null, //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
					null).toString(); //$NON-NLS-1$ //$NON-NLS-1$
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(qparams, "UTF-8"); //$NON-NLS-1$
			httpMthd.setEntity(uefe);

			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd); // execute POST
	
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				// As in every other method, a non-200 status ends the call with this method's own
				// code string and leaves the body unread.
				throw NetUtils.newHttpRspnExcptn(sc, "54492586"); //$NON-NLS-1$
			}
			
			// parse response and return value object
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<PolicyDTO>>() {
			}.getType();
			// The reply is decoded with the same Gson instance that serialized the request, so
			// both directions use the same default field naming.
			return gson.fromJson(respStr, t);

		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Saves or updates the coverage limit text values of a policy.
	 * 
	 * @param plcyId - required
	 * @param cvrgLmtTxtVals - required
	 * @return
	 * @throws HttpResponseException
	 */
	public BasicRespDTO<Void> svOrUpdtCvrgLmtTxtVals(Long plcyId, List<PolicyCvrgLmtTxtValDTO> cvrgLmtTxtVals)
			throws HttpResponseException {

		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword())); //$NON-NLS-1$
			qparams.add(new BasicNameValuePair("plcyId", plcyId.toString())); //$NON-NLS-1$
			// The whole list becomes one JSON array string, so two values give "[{...},{...}]". An
			// empty list sends "[]" and a null list sends "null"; a null plcyId has already failed
			// on the line above with a NullPointerException.
			String cvrgLmtTxtValsJson = gson.toJson(cvrgLmtTxtVals);
			qparams.add(new BasicNameValuePair("cvrgLmtTxtValsJson", cvrgLmtTxtValsJson)); //$NON-NLS-1$
			String reqUrl = URIUtils.createURI(scheme, host, port,  //$NON-NLS-1$
					"/acord/rest-srv" + PlcyRS.CTX_PATH + "/svOrUpdtCvrgLmtTxtVals", null, //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
					null).toString(); //$NON-NLS-1$ //$NON-NLS-1$
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			
			// UTF-8 is given explicitly so that non-ASCII text inside the coverage values survives
			// form encoding.
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(qparams, "UTF-8"); //$NON-NLS-1$
			httpMthd.setEntity(uefe);

			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd); // execute POST
	
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "544E7525"); //$NON-NLS-1$
			}
			
			// parse response and return value object
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<Void>>() {
			}.getType();
			// Parses the reply into a Void wrapper, so only the wrapper's own fields report
			// whether the save succeeded.
			return gson.fromJson(respStr, t);

		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}
	
}

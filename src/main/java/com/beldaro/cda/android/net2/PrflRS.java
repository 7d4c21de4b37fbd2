/*
 * Wraps the server's profile REST operations as blocking client calls. Each public method gathers
 * its arguments into name-value pairs, sends one HTTP request to a path under
 * /acord/rest-srv/prflRS, and parses the JSON reply into a BasicRespDTO typed for that operation.
 * Reads and paged listings go as GET with the pairs URL-encoded into the query string. Writes and
 * deletes go as POST with the pairs in a form-encoded body. Each call builds its own request and
 * only reads inherited fields (scheme, host, port, credentials), so no call order is needed. A
 * status other than 200 becomes an exception from NetUtils.newHttpRspnExcptn, and checked IO or
 * URI errors are rethrown wrapped in RuntimeException.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileNoteDTO;
import com.beldaro.acord.model.shared.ProfileTagDTO;
import com.beldaro.acord.model.shared.cert.CertHolderDTO;
import com.beldaro.acord.model.shared.prfl.ProfileRltnshpCritrDTO;
import com.beldaro.acord.model.shared.prfl.ProfileRltnshpDTO;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.cda.android.net.NetUtils;
import com.beldaro.cda.android.parser.GsonHlpr;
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
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Holds no fields of its own. The last method reaches the server through the inherited addUsrnmPwd
 * and execGet helpers, while every other method builds, sends and parses its request by hand.
 */
public class PrflRS extends CdaRs2Abstr {

	public static final String CTX_PATH = "/prflRS";
	
	public PrflRS(Context ctx, CdaCredentials crdntls, Class<? extends CdaRsProxy> prxyType) {
		super(ctx, crdntls, prxyType);
	}
	
	/**
	 * Fetches one page of profiles matching critr. ofst and lmt travel as decimal text, so ofst 40
	 * with lmt 20 adds ofst=40&lmt=20 to the query; no bounds check is made here.
	 */
	public BasicRespDTO<PagingListLoadResult<ProfileDTO>> getPrflsPg(
			ProfileCriteriaDTO critr, int ofst, int lmt) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			// The criteria go as one JSON string parameter rather than as separate fields; Gson
			// turns a null critr into the text null.
			String critrStr = gson.toJson(critr);
			// In every hand-built request that sends them, u and ep are read from getCrdntls()
			// anew on each call rather than kept in this class.
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("critr", critrStr));
			qparams.add(new BasicNameValuePair("ofst", ofst + ""));
			qparams.add(new BasicNameValuePair("lmt", lmt + ""));
			// createURI joins scheme, host, port, path and the already-encoded query.
			// URLEncodedUtils.format percent-encodes the criteria JSON, so a brace becomes %7B and
			// a space becomes +, and the JSON survives intact inside the URL.
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/getPrflsPg", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			// Parsing into java.net.URL rejects a malformed address before any network work.
			// MalformedURLException is an IOException, so the catch below wraps it.
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			// Blocks the calling thread until the response arrives; the client comes from
			// NetUtils.getDefHttpClnt() rather than being built per call.
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			// Only exactly 200 counts as success, so a 201 or 204 also raises. Each method passes
			// its own distinct code string along with the status.
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "1311130926");
			}
			// Reads the whole body into memory as one string, which also consumes the entity.
			String respStr = EntityUtils.toString(httpResp.getEntity());
			// The anonymous TypeToken subclass keeps the full generic type, which a class literal
			// loses to erasure. Without it Gson would fill the page with maps instead of
			// ProfileDTO objects.
			Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<ProfileDTO>>>(){}.getType();
			// An empty body makes Gson return null rather than throw, so a caller can get null
			// even after a 200. Malformed JSON raises Gson's JsonSyntaxException, an unchecked
			// exception that the catches here do not handle.
			BasicRespDTO<PagingListLoadResult<ProfileDTO>> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Looks up a single profile by id through a GET. A null prflId fails with NullPointerException
	 * at toString before any request is sent.
	 */
	public BasicRespDTO<ProfileDTO> getPrfl(Long prflId) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("prflId", prflId.toString()));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/getPrfl", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "1401141503");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<ProfileDTO>>(){}.getType();
			BasicRespDTO<ProfileDTO> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Sends the whole profile as JSON in one form field of a POST body, keeping it out of the URL,
	 * and returns the parsed ProfileDTO reply.
	 */
	public BasicRespDTO<ProfileDTO> svOrUpdPrfl(ProfileDTO prfl) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			String prflJson = gson.toJson(prfl);
			qparams.add(new BasicNameValuePair("prflJson", prflJson));
			// No query string is given because the parameters travel in the body set just below.
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/svOrUpdPrfl", null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			// The explicit UTF-8 charset decides how non-ASCII characters in the JSON are
			// percent-encoded in the form body.
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "1401141323");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<ProfileDTO>>(){}.getType();
			BasicRespDTO<ProfileDTO> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Builds the request exactly as svOrUpdPrfl does; only the path and the error code differ.
	 */
	public BasicRespDTO<ProfileDTO> crtPrfl(ProfileDTO prfl) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			String prflJson = gson.toJson(prfl);
			qparams.add(new BasicNameValuePair("prflJson", prflJson));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/crtPrfl", null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "1402200944");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<ProfileDTO>>(){}.getType();
			BasicRespDTO<ProfileDTO> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Posts one note as JSON. The reply is typed BasicRespDTO<Void>, so the caller gets the
	 * wrapper with no typed payload.
	 */
	public BasicRespDTO<Void> crtOrUpdtNote(ProfileNoteDTO prflNote) throws HttpResponseException {
		try {
			// The helper's Gson both writes the note and parses the reply, so the same settings
			// apply in both directions; methods built on new Gson() do not share them.
			Gson gson = GsonHlpr.getCstmGson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("prflNoteJson", gson.toJson(prflNote)));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/crtOrUpdtNote", null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "543EB136");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<Void>>(){}.getType();
			BasicRespDTO<Void> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Attaches tag text to profile prflId. The tag is sent as a plain form value, not JSON, though
	 * the helper's Gson still parses the reply.
	 */
	public BasicRespDTO<Void> crtTag(Long prflId, String tag) throws HttpResponseException {
		try {
			Gson gson = GsonHlpr.getCstmGson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("prflId", prflId.toString()));
			// The tag goes into the pair as given; no null or empty check is made here.
			qparams.add(new BasicNameValuePair("tag", tag));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/crtTag", null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams, "UTF-8"));
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "543E7685");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<Void>>(){}.getType();
			BasicRespDTO<Void> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Deletes a note by the note's own id, not by profile id, sent in the POST body.
	 */
	public BasicRespDTO<Void> delNote(Long prflNoteId) throws HttpResponseException {
		try {
			Gson gson = GsonHlpr.getCstmGson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("prflNoteId", prflNoteId.toString()));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/delNote", null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			// Unlike the JSON-carrying posts, no charset is given, so the library's default
			// charset encodes this form body; a numeric id reads the same either way.
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams));
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "543EB168");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<Void>>(){}.getType();
			BasicRespDTO<Void> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Same shape as delNote, keyed by the tag's own id prflTagId.
	 */
	public BasicRespDTO<Void> delTag(Long prflTagId) throws HttpResponseException {
		try {
			Gson gson = GsonHlpr.getCstmGson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("prflTagId", prflTagId.toString()));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/delTag", null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams));
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "543E995F");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<Void>>(){}.getType();
			BasicRespDTO<Void> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Pages through one profile's notes. ofst and lmt pass through unchecked, so a zero or
	 * negative lmt reaches the server as given.
	 */
	public BasicRespDTO<PagingListLoadResult<ProfileNoteDTO>> getNotesPg(
			Long prflId, int ofst, int lmt) throws HttpResponseException {
		try {
			Gson gson = GsonHlpr.getCstmGson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("prflId", prflId.toString()));
			qparams.add(new BasicNameValuePair("ofst", ofst + ""));
			qparams.add(new BasicNameValuePair("lmt", lmt + ""));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/getNotesPg", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "543EB19C");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<ProfileNoteDTO>>>(){}.getType();
			BasicRespDTO<PagingListLoadResult<ProfileNoteDTO>> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Mirrors getNotesPg for tags; the element type ProfileTagDTO in the TypeToken is the only
	 * parsing difference.
	 */
	public BasicRespDTO<PagingListLoadResult<ProfileTagDTO>> getTagsPg(
			Long prflId, int ofst, int lmt) throws HttpResponseException {
		try {
			Gson gson = GsonHlpr.getCstmGson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("prflId", prflId.toString()));
			qparams.add(new BasicNameValuePair("ofst", ofst + ""));
			qparams.add(new BasicNameValuePair("lmt", lmt + ""));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/getTagsPg", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "543D6E01");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<ProfileTagDTO>>>(){}.getType();
			BasicRespDTO<PagingListLoadResult<ProfileTagDTO>> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Links file fileId to profile prflId with two flags. Both ids must be non-null, or toString
	 * throws before any request is made.
	 */
	public BasicRespDTO<Void> crtPrflFile(Long prflId, Long fileId, boolean cmpld, boolean slfSrv) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("prflId", prflId.toString()));
			qparams.add(new BasicNameValuePair("fileId", fileId.toString()));
			// Boolean.toString yields lowercase text, so cmpld false sends cmpld=false.
			qparams.add(new BasicNameValuePair("cmpld", Boolean.toString(cmpld)));
			qparams.add(new BasicNameValuePair("slfSrv", Boolean.toString(slfSrv)));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/crtPrflFile", null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			// As in delNote, no charset is given for this form body.
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams));
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "1402180805");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<Void>>(){}.getType();
			BasicRespDTO<Void> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Posts prflId to the trshPrfl path. Nothing is serialized on the way out, so Gson is created
	 * only after the status check, to parse the reply.
	 */
	public BasicRespDTO<Void> trshPrfl(Long prflId) throws HttpResponseException {
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("prflId", prflId.toString()));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/trshPrfl", null, null).toString();
			URL url = new URL(reqUrl);
			HttpPost httpMthd = new HttpPost(url.toString());
			httpMthd.setEntity(new UrlEncodedFormEntity(qparams));
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpMthd);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "1403111603");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<Void>>(){}.getType();
			Gson gson = new Gson();
			BasicRespDTO<Void> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Pages through relationship type names matching srchTxt. This request carries no u or ep
	 * pairs, only the search text and paging bounds, and each page element parses as a plain
	 * String.
	 */
	public BasicRespDTO<PagingListLoadResult<String>> getRltnshpTypesPg(
			String srchTxt, int ofst, int lmt) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("srchTxt", srchTxt));
			qparams.add(new BasicNameValuePair("ofst", ofst + ""));
			qparams.add(new BasicNameValuePair("lmt", lmt + ""));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/getRltnshpTypesPg", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "1403161119");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<String>>>(){}.getType();
			BasicRespDTO<PagingListLoadResult<String>> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Pages through profile relationships. Unlike getPrflsPg, the criteria JSON goes under the
	 * name critrJson, so each path gets its own parameter name.
	 */
	public BasicRespDTO<PagingListLoadResult<ProfileRltnshpDTO>> getRltnshpsPg(
			ProfileRltnshpCritrDTO critr, int ofst, int lmt) throws HttpResponseException {
		try {
			Gson gson = new Gson();
			String critrJson = gson.toJson(critr);
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("u", this.getCrdntls().getUserName()));
			qparams.add(new BasicNameValuePair("ep", this.getCrdntls().getPassword()));
			qparams.add(new BasicNameValuePair("critrJson", critrJson));
			qparams.add(new BasicNameValuePair("ofst", ofst + ""));
			qparams.add(new BasicNameValuePair("lmt", lmt + ""));
			String reqUrl = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/acord/rest-srv/prflRS/getRltnshpsPg", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			HttpResponse httpResp = NetUtils.getDefHttpClnt().execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			if (sc != 200) {
				throw NetUtils.newHttpRspnExcptn(sc, "544EA678");
			}
			String respStr = EntityUtils.toString(httpResp.getEntity());
			Type t = new TypeToken<BasicRespDTO<PagingListLoadResult<ProfileRltnshpDTO>>>(){}.getType();
			BasicRespDTO<PagingListLoadResult<ProfileRltnshpDTO>> r = gson.fromJson(respStr, t);
			return r;
		} catch (IOException e) { throw new RuntimeException(e);
		} catch (URISyntaxException e) { throw new RuntimeException(e); }
	}

	/**
	 * Gets the certificate holder for a profile through the inherited helpers. It declares no
	 * checked exception, so how failures surface depends on execGet.
	 */
	public BasicRespDTO<CertHolderDTO> getPrflCertHldr(long prflId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		addUsrnmPwd(params);
		Type t = new TypeToken<BasicRespDTO<CertHolderDTO>>(){}.getType();
		// The id is a path segment rather than a parameter: prflId 42 gives
		// /acord/rest-srv/prflRS/42/certHldr. Because prflId is a primitive long, it cannot be
		// null here.
		BasicRespDTO<CertHolderDTO> r = execGet("/acord/rest-srv/prflRS/" + String.valueOf(prflId) + "/certHldr", params, t, "7843ER2");
		return r;
	}
	
}

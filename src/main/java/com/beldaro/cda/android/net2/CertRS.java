/*
 * Client wrappers for the server's /certRS REST resource. Each request method starts with the
 * inherited addUsrnmPwd credential parameters and adds its own arguments, numbers as decimal
 * strings and objects as Gson JSON. It then hands a path under /acord/rest-srv/certRS and a Gson
 * TypeToken type to the inherited execGet or execPost and returns the decoded BasicRespDTO. Every
 * get method that returns a BasicRespDTO uses execGet, and every other request method uses
 * execPost. getCertJobRespBytesUrl differs: it only builds a URL with the credentials in its query
 * and sends nothing. The class adds no fields beyond the constant CTX_PATH, so no call order is
 * required here.
 */
package com.beldaro.cda.android.net2;

import android.content.Context;

import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.acord.model.shared.SlfSrvEmlGrpRqst;
import com.beldaro.acord.model.shared.cert.CertDescrCritrDTO;
import com.beldaro.acord.model.shared.cert.CertDescrDTO;
import com.beldaro.acord.model.shared.cert.CertHldrCritrDTO;
import com.beldaro.acord.model.shared.cert.CertHolderDTO;
import com.beldaro.acord.model.shared.cert.CertHolderTagDTO;
import com.beldaro.acord.model.shared.cert.CertJobDTO;
import com.beldaro.acord.model.shared.cert.CertSlfSrvPermsDTO;
import com.beldaro.acord.model.shared.cert.ctb.CtbRqstByCertHldrDTO;
import com.beldaro.acord.model.shared.cert.ctb.CtbRqstByPrflRqstDTO;
import com.beldaro.acord.model.shared.cert.log.CertActyLgCritrDTO;
import com.beldaro.acord.model.shared.cert.log.CertActyLgDTO;
import com.beldaro.cda.android.net.CdaCredentials;
import com.beldaro.cda.android.net.CdaRsProxy;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class CertRS extends CdaRs2Abstr {
	/**
	 * Resource segment appended after /acord/rest-srv in every request path except
	 * getCertJobRespBytesUrl, which spells /certRS out literally.
	 */
	public static final String CTX_PATH = "/certRS";

	public CertRS(Context context, CdaCredentials crdntls, Class<? extends CdaRsProxy> clazz) {
		super(context, crdntls, clazz);
	}
	
	/**
	 * Pages through holders matching critrDTO: the criteria travel as one JSON string in
	 * critrJson, and ofst and lmt as decimal strings, so ofst 40 and lmt 20 send "40" and "20".
	 * Gson serializes a null critrDTO as the text null.
	 */
	public BasicRespDTO<PagingListLoadResult<CertHolderDTO>> getCertHldrs(CertHldrCritrDTO critrDTO, int ofst, int lmt) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		nvps.add(new BasicNameValuePair("critrJson", new Gson().toJson(critrDTO)));
		nvps.add(new BasicNameValuePair("ofst", "" + ofst));		
		nvps.add(new BasicNameValuePair("lmt", "" + lmt));		
		
		// The anonymous TypeToken subclass keeps the full generic type at run time, so Gson can
		// build the nested PagingListLoadResult of CertHolderDTO instead of untyped maps; every
		// request method below uses the same pattern.
		Type rspnsType = new TypeToken<BasicRespDTO<PagingListLoadResult<CertHolderDTO>>>(){}.getType();
		BasicRespDTO<PagingListLoadResult<CertHolderDTO>> dto = execGet("/acord/rest-srv" + CTX_PATH + "/certHldr/list", nvps, rspnsType, "54907E22");
		return dto;
	}
	
	/**
	 * The id travels in the path only, so id 42 gives /acord/rest-srv/certRS/certHldr/42, and only
	 * the credentials go as parameters.
	 */
	public BasicRespDTO<CertHolderDTO> getCertHldr(long certHldrId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<CertHolderDTO>>(){}.getType();		
		BasicRespDTO<CertHolderDTO> c = execGet("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId), nvps, rspnsTyp, "7843DS12");
		return c;
	}
	
	/**
	 * Posts to the holder's /trsh path with only the credentials as parameters; the Void type
	 * means callers get the response wrapper with no payload.
	 */
	public BasicRespDTO<Void> trshCertHldr(long certHldrId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> r = execPost("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId) + "/trsh", nvps, rspnsTyp, "9845123");
		return r;
	}
	
	/**
	 * The id for the /upd path is read from the DTO itself through getId, so a null certHldr fails
	 * before any request; the whole object also travels as certHldrJson.
	 */
	public BasicRespDTO<Void> updCertHldr(CertHolderDTO certHldr) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		String certHldrJson = new Gson().toJson(certHldr);
		nvps.add(new BasicNameValuePair("certHldrJson", certHldrJson));
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> r = execPost("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldr.getId()) + "/upd", nvps, rspnsTyp, "1401141323");
		return r;
	}

	/**
	 * prflId is optional: when it is null, no prflId parameter is sent at all rather than an empty
	 * value. Unlike the update call, the path has no id, and the response carries a CertHolderDTO.
	 */
	public BasicRespDTO<CertHolderDTO> svCertHldr(Long prflId, CertHolderDTO certHldr) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		if (prflId != null) {
			nvps.add(new BasicNameValuePair("prflId", prflId.toString()));
		}
		String certHldrJson = new Gson().toJson(certHldr);
		nvps.add(new BasicNameValuePair("certHldrJson", certHldrJson));
		Type rspnsTyp = new TypeToken<BasicRespDTO<CertHolderDTO>>(){}.getType();		
		BasicRespDTO<CertHolderDTO> r = execPost("/acord/rest-srv" + CTX_PATH + "/certHldr/sv", nvps, rspnsTyp, "784FD1");
		return r;
	}
	
	/**
	 * Uses the same criteria and paging parameters as getCertHldrs but is scoped under one
	 * holder's path, so holder 7 queries .../certHldr/7/descr/list.
	 */
	public BasicRespDTO<PagingListLoadResult<CertDescrDTO>> getCertHldrDescrs(long certHldrId, CertDescrCritrDTO critrDTO, int ofst, int lmt) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		nvps.add(new BasicNameValuePair("critrJson", new Gson().toJson(critrDTO)));
		nvps.add(new BasicNameValuePair("ofst", "" + ofst));		
		nvps.add(new BasicNameValuePair("lmt", "" + lmt));		
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<PagingListLoadResult<CertDescrDTO>>>(){}.getType();
		BasicRespDTO<PagingListLoadResult<CertDescrDTO>> dto = execGet("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId) + "/descr/list", nvps, rspnsTyp, "54907WER");
		return dto;
	}

	/**
	 * Both ids go in the path, holder first and description second, so (7, 3) gives
	 * .../certHldr/7/descr/3.
	 */
	public BasicRespDTO<CertDescrDTO> getCertHldrDescr(long certHldrId, long certDescrId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<CertDescrDTO>>(){}.getType();		
		BasicRespDTO<CertDescrDTO> c = execGet("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId) + "/descr/" + String.valueOf(certDescrId), nvps, rspnsTyp, "78REE32");
		return c;
	}
	
	/**
	 * Creates a description under holder certHldrId; the description's own id is not used here,
	 * unlike updCertHldrDescr, which puts descr.getId() in the path.
	 */
	public BasicRespDTO<Void> svCertHldrDescr(long certHldrId, CertDescrDTO descr) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		nvps.add(new BasicNameValuePair("descrJson", new Gson().toJson(descr)));
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> r = execPost("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId) + "/descr/sv", nvps, rspnsTyp, "780E49");
		return r;		
	}

	/**
	 * descr must be non-null, because its getId result is concatenated into the path before the
	 * request is made; the holder id comes from the separate argument.
	 */
	public BasicRespDTO<Void> updCertHldrDescr(long certHldrId, CertDescrDTO descr) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		nvps.add(new BasicNameValuePair("descrJson", new Gson().toJson(descr)));
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> r = execPost("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId) + "/descr/" + descr.getId() + "/upd", nvps, rspnsTyp, "8754SA");
		return r;		
	}

	/**
	 * Deletion is a POST to a /del path rather than an HTTP DELETE, with both ids in the path and
	 * only the credentials as parameters.
	 */
	public BasicRespDTO<Void> delCertHldrDescr(long certHldrId, long certHldrDescrId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> r = execPost("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId) + "/descr/" + String.valueOf(certHldrDescrId) + "/del", nvps, rspnsTyp, "78ER32");
		return r;		
	}
	
	/**
	 * Tags are paged with ofst and lmt only; unlike the other list calls, no criteria object is
	 * sent.
	 */
	public BasicRespDTO<PagingListLoadResult<CertHolderTagDTO>> getCertHldrTags(long certHldrId, int ofst, int lmt) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		nvps.add(new BasicNameValuePair("ofst", "" + ofst));		
		nvps.add(new BasicNameValuePair("lmt", "" + lmt));		
		
		Type rspnsType = new TypeToken<BasicRespDTO<PagingListLoadResult<CertHolderTagDTO>>>(){}.getType();
		BasicRespDTO<PagingListLoadResult<CertHolderTagDTO>> dto = execGet("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId) + "/tag/list", nvps, rspnsType, "7843E2");
		return dto;
	}

	/**
	 * The tag is sent as a plain string, not as JSON, and the response carries a CertHolderTagDTO.
	 */
	public BasicRespDTO<CertHolderTagDTO> svCertHldrTag(long certHldrId, String tag) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		nvps.add(new BasicNameValuePair("tag", tag));
		Type rspnsTyp = new TypeToken<BasicRespDTO<CertHolderTagDTO>>(){}.getType();		
		BasicRespDTO<CertHolderTagDTO> r = execPost("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId) + "/tag/sv", nvps, rspnsTyp, "780E43");
		return r;		
	}
	
	/**
	 * Follows the same POST-to-/del pattern as delCertHldrDescr, keyed here by the holder and tag
	 * ids.
	 */
	public BasicRespDTO<Void> delCertHldrTag(long certHldrId, long certHldrTagId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> r = execPost("/acord/rest-srv" + CTX_PATH + "/certHldr/" + String.valueOf(certHldrId) + "/tag/" + String.valueOf(certHldrTagId) + "/del", nvps, rspnsTyp, "900043W");
		return r;				
	}

	// file-related functions
	public BasicRespDTO<Void> mrkCertFileCmpld(long fileId, long prflId) {
		// Both ids travel in the path only, file id first and profile id second, so file 5 and
		// profile 9 give .../cert/5/mrkCmpld/9.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> dto = execPost("/acord/rest-srv" + CTX_PATH + "/cert/" + String.valueOf(fileId) + "/mrkCmpld/" + String.valueOf(prflId), nvps, rspnsTyp, "894351");
		return dto;		
	}

	/**
	 * Counterpart of mrkCertFileCmpld, using the same path shape with unmrkCmpld in the middle.
	 */
	public BasicRespDTO<Void> unmrkCertFileCmpld(long fileId, long prflId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> dto = execPost("/acord/rest-srv" + CTX_PATH + "/cert/" + String.valueOf(fileId) + "/unmrkCmpld/" + String.valueOf(prflId), nvps, rspnsTyp, "998443");
		return dto;				
	}

	public BasicRespDTO<Void> mrkCertFileSlfSrv(long fileId, long prflId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		// Unlike the other mark calls, prflId and fileId are sent both in the path and as
		// parameters, so changing one place without the other would send differing values.
		nvps.add(new BasicNameValuePair("prflId", String.valueOf(prflId)));
		nvps.add(new BasicNameValuePair("fileId", String.valueOf(fileId)));
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();			
		BasicRespDTO<Void> dto = execPost("/acord/rest-srv" + CTX_PATH + "/cert/" + String.valueOf(fileId) + "/mrkSlfSrv/" + String.valueOf(prflId), nvps, rspnsTyp, "8754W2");
		return dto;						
	}

	/**
	 * Mirror of mrkCertFileSlfSrv, but like the completion calls it carries the ids in the path
	 * only.
	 */
	public BasicRespDTO<Void> unmrkCertFileSlfSrv(long fileId, long prflId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();			
		BasicRespDTO<Void> dto = execPost("/acord/rest-srv" + CTX_PATH + "/cert/" + String.valueOf(fileId) + "/unmrkSlfSrv/" + String.valueOf(prflId), nvps, rspnsTyp, "78435W");
		return dto;						
	}

	// activity-logging related functions
	public BasicRespDTO<PagingListLoadResult<CertActyLgDTO>> getCertActyLgs(CertActyLgCritrDTO critrDTO, int ofst, int lmt) {
		// Activity-log paging follows getCertHldrs: criteria JSON in critrJson plus ofst and lmt,
		// sent to /actyLg/list.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		nvps.add(new BasicNameValuePair("critrJson", new Gson().toJson(critrDTO)));
		nvps.add(new BasicNameValuePair("ofst", "" + ofst));		
		nvps.add(new BasicNameValuePair("lmt", "" + lmt));		
		
		Type rspnsType = new TypeToken<BasicRespDTO<PagingListLoadResult<CertActyLgDTO>>>(){}.getType();
		BasicRespDTO<PagingListLoadResult<CertActyLgDTO>> dto = execGet("/acord/rest-srv" + CTX_PATH + "/actyLg/list", nvps, rspnsType, "78RE000");
		return dto;				
	}
	
	// job-related functions
	public BasicRespDTO<PagingListLoadResult<CertJobDTO>> getCertJobs(int ofst, int lmt) {
		// The job list takes only ofst and lmt; the URL for a single job's response bytes comes
		// from getCertJobRespBytesUrl.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		nvps.add(new BasicNameValuePair("ofst", "" + ofst));		
		nvps.add(new BasicNameValuePair("lmt", "" + lmt));		
		
		Type rspnsType = new TypeToken<BasicRespDTO<PagingListLoadResult<CertJobDTO>>>(){}.getType();
		BasicRespDTO<PagingListLoadResult<CertJobDTO>> dto = execGet("/acord/rest-srv" + CTX_PATH + "/job/list", nvps, rspnsType, "78ER32Q");
		return dto;				
	}	

	/**
	 * Builds a URL but does not request it. URLEncodedUtils.format encodes u and ep as UTF-8, so
	 * user jo with password a b gives u=jo&ep=a+b. scheme, host and port come from the superclass.
	 * A null jobId is concatenated into the path as the text null. URISyntaxException from
	 * URIUtils.createURI reaches the caller unwrapped.
	 */
	public String getCertJobRespBytesUrl(Long jobId) throws URISyntaxException {
		List<NameValuePair> qparams = new ArrayList<NameValuePair>();
		qparams.add(new BasicNameValuePair("u", getCrdntls().getUserName()));
		qparams.add(new BasicNameValuePair("ep", getCrdntls().getPassword()));

		String reqUrl = URIUtils.createURI(scheme, host, port, "/acord/rest-srv/certRS/job/" + jobId + "/respFileBytes", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
		return reqUrl;
	}
	
	/**
	 * The whole request object is serialized into one rqst parameter; slfSrvPrntBndlByPrfl,
	 * slfSrvPrntSngl and slfSrvEmlBndl below use the same pattern.
	 */
	public BasicRespDTO<Void> slfSrvPrntBndlByCertHldr(CtbRqstByCertHldrDTO rqst) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		String rqstJson = new Gson().toJson(rqst);
		nvps.add(new BasicNameValuePair("rqst", rqstJson));
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> r = execPost("/acord/rest-srv" + CTX_PATH + "/slfSrvPrntBndlByCertHldr", nvps, rspnsTyp, "78ER1A");
		return r;		
	}

	/**
	 * Profile-scoped variant of the bundle print: same rqst JSON parameter, with a different
	 * request type and path.
	 */
	public BasicRespDTO<Void> slfSrvPrntBndlByPrfl(CtbRqstByPrflRqstDTO rqst) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		String rqstJson = new Gson().toJson(rqst);
		nvps.add(new BasicNameValuePair("rqst", rqstJson));
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> r = execPost("/acord/rest-srv" + CTX_PATH + "/slfSrvPrntBndlByPrfl", nvps, rspnsTyp, "9845123");
		return r;				
	}

	/**
	 * Among the print calls, this is the only one whose response carries a payload, a String
	 * decoded through the BasicRespDTO<String> TypeToken.
	 */
	public BasicRespDTO<String> slfSrvPrntSngl(CtbRqstByCertHldrDTO rqst) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		nvps.add(new BasicNameValuePair("rqst", new Gson().toJson(rqst)));
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<String>>(){}.getType();					
		BasicRespDTO<String> dto = execPost("/acord/rest-srv" + CTX_PATH +  "/slfSrvPrntSngl", nvps, rspnsTyp, "78ER2S");
		return dto;						
	}	

	public BasicRespDTO<Void> slfSrvEmlBndl(SlfSrvEmlGrpRqst rqst) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);

		String rqstJson = new Gson().toJson(rqst);
		nvps.add(new BasicNameValuePair("rqst", rqstJson));
		
		Type rspnsTyp = new TypeToken<BasicRespDTO<Void>>(){}.getType();		
		BasicRespDTO<Void> r = execPost("/acord/rest-srv" + CTX_PATH + "/slfSrvEmlBndl", nvps, rspnsTyp, "89ER21");
		return r;						
	}

	/**
	 * Permissions are looked up per profile, with prflId sent as a parameter rather than in the
	 * path as the file calls do.
	 */
	public BasicRespDTO<CertSlfSrvPermsDTO> getSlfSrvPerms(long prflId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		addUsrnmPwd(nvps);
		
		nvps.add(new BasicNameValuePair("prflId", String.valueOf(prflId)));		
		Type rspnsType = new TypeToken<BasicRespDTO<CertSlfSrvPermsDTO>>(){}.getType();
		BasicRespDTO<CertSlfSrvPermsDTO> dto = execGet("/acord/rest-srv" + CTX_PATH + "/slfSrv/perms", nvps, rspnsType, "8943E2");
		return dto;								
	}
}

/*
 * Client calls to the secure file-system endpoints, all built from the scheme, host and port
 * fields inherited from CdaRS. Three methods fetch a URL string for a file id by sending a plain
 * GET through the inherited execute and reading the body with BasicResponseHandler. One posts a
 * completed form's email request as a JSON form field. Three fetch a page of file metadata with
 * optional name and folder filters, share addPgParams so offset and limit are always the last two
 * query parameters, and parse the reply through the same nested node-parser chain.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.acord.model.shared.EmailDeliveryRqst;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.BasicRespNodeParser;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.PagingListLoadResultNodeParser;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.parser.JSONUtil;
import com.beldaro.cda.android.parser.xml.EmailDeliveryRqstResultNodeParser;
import com.beldaro.cda.android.parser.xml.FileMetadataNodeParser;
import com.beldaro.common.model.shared.BasicRespDTO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SecureFileSystemRS extends CdaRS {
	
	public SecureFileSystemRS(Context context, CdaCredentials credentials, Class<? extends CdaRsProxy> proxyFactory) {
		super(context, credentials, proxyFactory);
	}
	
	/**
	 * Returns the response body as text; BasicResponseHandler throws HttpResponseException for a
	 * status of 300 or above, which passes through, while URI and other I/O failures become
	 * RuntimeException. A null fileId fails with NullPointerException at toString().
	 */
	public String getFlatFormUrl(Long fileId, Context context)
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		
		try {
			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/flatForm/" + fileId.toString() + "/url", null, null).toString();
			HttpGet httpGet = new HttpGet();
			// The string from createURI is parsed back into a URI for the request, so a malformed
			// result also surfaces as URISyntaxException here.
			httpGet.setURI(new URI(reqUrl));
			HttpResponse resp = execute(httpGet);
			return new BasicResponseHandler().handleResponse(resp);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same flow as getFlatFormUrl, differing only in the file path segment of the endpoint.
	 */
	public String getFileUrl(Long fileId, Context context)
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		
		try {
			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/file/" + fileId.toString() + "/url", null, null).toString();
			HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			HttpResponse resp = execute(httpGet);
			return new BasicResponseHandler().handleResponse(resp);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same flow as getFlatFormUrl, but against the weblink path segment.
	 */
	public String getFileWebLinkUrl(Long fileId, Context context)
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {
		
		try {
			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/weblink/" + fileId.toString() + "/url", null, null).toString();
			HttpGet httpGet = new HttpGet();
			httpGet.setURI(new URI(reqUrl));
			HttpResponse resp = execute(httpGet);
			return new BasicResponseHandler().handleResponse(resp);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Posts like SecureEmailRS.sendEmail: the request is serialised to JSON, sent as the single
	 * form field EmailDeliveryRqst in a UTF-8 form body, and the reply is parsed into an
	 * EmailDeliveryRqstResult.
	 */
	public EmailDeliveryRqstResult emailCompletedForm(Long completedFormId, EmailDeliveryRqst emailDeliveryRqst)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException {

		EmailDeliveryRqstResult emailDeliveryRqstResult = null;

		try {
			JSONObject rqstJsonObj = JSONUtil.toJSONObject(emailDeliveryRqst);
			String jsonObjAsStr = rqstJsonObj.toString();
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("EmailDeliveryRqst", jsonObjAsStr));
			UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(qparams, "UTF-8");

			// The id is joined by string concatenation, so a null completedFormId puts the text
			// null into the path instead of failing here.
			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/completedForm/" + completedFormId + "/email", null, null).toString();
			emailDeliveryRqstResult = executePostRequestProxy(reqUrl, httpEntity, new DomParser<EmailDeliveryRqstResult>(new EmailDeliveryRqstResultNodeParser()));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}

		return emailDeliveryRqstResult;
	}

	/**
	 * Builds a query from the criteria and paging values and returns the parsed page wrapped in
	 * BasicRespDTO; critr must be non-null because its getters are called directly.
	 */
	public BasicRespDTO<PagingLoadResult<FileMetadataDTO>> getFormsHierarchyPage(FileCriteriaDTO critr, int pagingOffset, int pagingLimit)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException {

		BasicRespDTO<PagingLoadResult<FileMetadataDTO>> ploadResult = null;

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// isNotEmpty is false for both null and the empty string, so in those cases the name
			// filter is left out of the query entirely.
			if (StringUtils.isNotEmpty(critr.getFileName())) {
				params.add(new BasicNameValuePair("fsrchFileName", critr.getFileName()));
			}
			if (critr.getFileParentId() != null) {
				params.add(new BasicNameValuePair("folderId", critr.getFileParentId().toString()));
			}
			addPgParams(params, pagingOffset, pagingLimit);

			// With file name report, parent id 7, offset 20 and limit 10 the query is
			// fsrchFileName=report&folderId=7&pagingOffset=20&pagingLimit=10; with neither filter
			// set it holds only the two paging values.
			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/forms/hierarchy/page", URLEncodedUtils.format(params, "UTF-8"), null).toString();
			// The parsers nest from the outside in: BasicRespNodeParser handles the response
			// wrapper, PagingListLoadResultNodeParser the paged list and FileMetadataNodeParser
			// each item, matching the declared return type layer by layer.
			DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>> parser 
				= new DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>>(
						new BasicRespNodeParser(
								new PagingListLoadResultNodeParser<FileMetadataDTO>(
										new FileMetadataNodeParser())));
			ploadResult = executeRequestProxy(reqUrl, parser);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return ploadResult;
	}

	/**
	 * Same filters, paging and parser chain as getFormsHierarchyPage, sent to forms/page instead
	 * of forms/hierarchy/page.
	 */
	public BasicRespDTO<PagingLoadResult<FileMetadataDTO>> getFormsPage(FileCriteriaDTO critr, int pagingOffset, int pagingLimit)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException {

		BasicRespDTO<PagingLoadResult<FileMetadataDTO>> ploadResult = null;

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			if (StringUtils.isNotEmpty(critr.getFileName())) {
				params.add(new BasicNameValuePair("fsrchFileName", critr.getFileName()));
			}
			if (critr.getFileParentId() != null) {
				params.add(new BasicNameValuePair("folderId", critr.getFileParentId().toString()));
			}
			addPgParams(params, pagingOffset, pagingLimit);

			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/forms/page", URLEncodedUtils.format(params, "UTF-8"), null).toString();
			DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>> parser 
				= new DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>>(
						new BasicRespNodeParser(
								new PagingListLoadResultNodeParser<FileMetadataDTO>(
										new FileMetadataNodeParser())));
			ploadResult = executeRequestProxy(reqUrl, parser);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}

		return ploadResult;
	}

	/**
	 * Same filters, paging and parser chain as getFormsHierarchyPage, sent to the agent shared
	 * forms hierarchy endpoint.
	 */
	public BasicRespDTO<PagingLoadResult<FileMetadataDTO>> getAgentSharedFormsHierarchyPage(FileCriteriaDTO critr, int pagingOffset, int pagingLimit)
			throws HttpResponseException, FailedLoginException, FailedActivationException, AccountLockedException {

		BasicRespDTO<PagingLoadResult<FileMetadataDTO>> ploadResult = null;

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			if (StringUtils.isNotEmpty(critr.getFileName())) {
				params.add(new BasicNameValuePair("fsrchFileName", critr.getFileName()));
			}
			if (critr.getFileParentId() != null) {
				params.add(new BasicNameValuePair("folderId", critr.getFileParentId().toString()));
			}
			addPgParams(params, pagingOffset, pagingLimit);

			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/fs/agent/shared/forms/hierarchy/page", URLEncodedUtils.format(params, "UTF-8"), null).toString();
			DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>> parser 
				= new DomParser<BasicRespDTO<PagingLoadResult<FileMetadataDTO>>>(
						new BasicRespNodeParser(
								new PagingListLoadResultNodeParser<FileMetadataDTO>(
										new FileMetadataNodeParser())));
			ploadResult = executeRequestProxy(reqUrl, parser);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}

		return ploadResult;
	}

	/**
	 * Appends offset and then limit as decimal strings with no range check, so zero or negative
	 * values reach the server unchanged.
	 */
	private void addPgParams(List<NameValuePair> params, int pagingOffset, int pagingLimit) {
		params.add(new BasicNameValuePair("pagingOffset", String.valueOf(pagingOffset)));
		params.add(new BasicNameValuePair("pagingLimit", String.valueOf(pagingLimit)));
	}
}

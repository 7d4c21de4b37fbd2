/*
 * Fetches one page of completed-form file metadata for a policy from the secure policy endpoint,
 * using the inherited scheme, host, port and executeRequestProxy. The file name from the criteria
 * and the paging window go into the query. The reply is parsed straight into a PagingLoadResult of
 * FileMetadataDTO, with no BasicRespDTO wrapper.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.acord.model.shared.FileCriteriaDTO;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.PagingListLoadResultNodeParser;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.parser.xml.FileMetadataNodeParser;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class SecurePolicyRS extends CdaRS {
	
	public SecurePolicyRS(Context context, CdaCredentials credentials, Class<? extends CdaRsProxy> proxyFactory) {
		super(context, credentials, proxyFactory);
	}
	
	public PagingLoadResult<FileMetadataDTO> getCompletedForms(Long policyId, FileCriteriaDTO fileCriteria, int pagingOffset, int pagingLimit)
			throws FailedLoginException, FailedActivationException, HttpResponseException, AccountLockedException {

		PagingLoadResult<FileMetadataDTO> ploadResult = null;

		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			// Unlike the file-system page queries, the name is always added here under p1, empty
			// or not, and fileCriteria must be non-null.
			qparams.add(new BasicNameValuePair("p1", fileCriteria.getFileName()));
			qparams.add(new BasicNameValuePair("pagingOffset", String.valueOf(pagingOffset)));
			qparams.add(new BasicNameValuePair("pagingLimit", String.valueOf(pagingLimit)));

			// For policy 5, name report, offset 0 and limit 25 the request goes to
			// /cdars/rest-srv/secure/policy/5/files/completedForms?p1=report&pagingOffset=0&pagingLimit=25.
			String reqUrl = URIUtils.createURI(scheme, host, port, "/cdars/rest-srv/secure/policy/" + policyId + "/files/completedForms", URLEncodedUtils.format(qparams, "UTF-8"), null).toString();
			ploadResult = executeRequestProxy(reqUrl, new DomParser<PagingLoadResult<FileMetadataDTO>>(new PagingListLoadResultNodeParser<FileMetadataDTO>(new FileMetadataNodeParser())));
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return ploadResult;
	}
}

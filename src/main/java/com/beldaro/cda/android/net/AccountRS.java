/*
 * Client calls for account services. Each method builds a request URL from the inherited scheme,
 * host and port, URL-encoding any parameters in UTF-8, and returns the parsed reply. The profile
 * and form-access calls use the secure path and go through executeRequestProxy, with a DomParser
 * built from node parsers. The two email calls use the non-secure path and executeGet with a long
 * timeout, and read the reply with CdaRsXStream. Every method wraps URISyntaxException in
 * RuntimeException.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

import com.beldaro.acord.model.shared.ProfileCriteriaDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.ProfileSortModel;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.cda.android.model.AccountLockedException;
import com.beldaro.cda.android.parser.xml.AdmnAcctMobileFormAccessDtoNodeParser;
import com.beldaro.cda.android.parser.xml.PagingListLoadResultNodeParser;
import com.beldaro.cda.android.parser.xml.ProfileNodeParser;
import com.beldaro.cda.rsclient.xstream.CdaRsXStream;
import com.beldaro.common.model.shared.BasicRespDTO;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * {@link CdaRS} for Account Services.
 *
 */
public class AccountRS extends CdaRS
{	
	/**
	 * In milliseconds, so 120 seconds. Only the two email calls use it.
	 */
	private static final int TIMEOUT = 120000;
	
	public AccountRS(Context context)
	{
		super(context);
	}
	
	public AccountRS(Context context, CdaCredentials credentials, Class<? extends CdaRsProxy> proxyClass)
	{
		super(context, credentials, proxyClass);
	}
		
	/**
	 * Gets a {@link PagingLoadResult} of {@link ProfileDTO}.
	 * 
	 * @param accountId
	 * @param criteria
	 * @param pagingOffset
	 * @param pagingLimit
	 * @return
	 * @throws FailedLoginException 
	 * @throws FailedActivationException 
	 * @throws HttpResponseException 
	 * @throws AccountLockedException 
	 */
	public PagingLoadResult<ProfileDTO> getClientProfiles(
		String accountId,
		ProfileCriteriaDTO criteria,
		int pagingOffset,
		int pagingLimit)
		throws FailedLoginException, 
			FailedActivationException, 
			HttpResponseException,
			AccountLockedException
	{
		try
		{			
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			// Every criteria field is always sent under these fixed names. getSearchType must not
			// be null, since name() is called on it directly.
			qparams.add(new BasicNameValuePair("psrchSrchMode", criteria.getSearchType().name()));
			qparams.add(new BasicNameValuePair("psrchName", criteria.getName()));
			qparams.add(new BasicNameValuePair("psrchAll", criteria.getAll()));
			qparams.add(new BasicNameValuePair("psrchTag", criteria.getTag()));
			qparams.add(new BasicNameValuePair("psrchExactTag", criteria.getExactTag()));
			qparams.add(new BasicNameValuePair("psrchDescr", criteria.getDescription()));
			qparams.add(new BasicNameValuePair("psrchNote", criteria.getNote()));
			qparams.add(new BasicNameValuePair("psrchPhone", criteria.getPhoneNumber()));
			qparams.add(new BasicNameValuePair("psrchFax", criteria.getFaxNumber()));
			qparams.add(new BasicNameValuePair("psrchEml", criteria.getEmail()));
			qparams.add(new BasicNameValuePair("psrchWebsite", criteria.getWebsite()));
			qparams.add(new BasicNameValuePair("psrchAddr", criteria.getAddress()));
			qparams.add(new BasicNameValuePair("psrchAddrCity", criteria.getAddressCity()));
			qparams.add(new BasicNameValuePair("psrchAddrState", criteria.getAddressState()));
			qparams.add(new BasicNameValuePair("psrchAddrZip", criteria.getAddressZipCode()));
			qparams.add(new BasicNameValuePair("psrchRltnshpType", criteria.getRelationshipType()));
			qparams.add(new BasicNameValuePair("psrchCompanyName", criteria.getCompanyName()));
			qparams.add(new BasicNameValuePair("psrchGroup", criteria.getGroup()));
			StringBuilder sortBy = new StringBuilder();
			// Builds "property|order" entries from enum names and joins them with commas. For
			// example, entries (P1, O1) and (P2, O2) give "P1|O1,P2|O2", and an empty sort list
			// sends an empty string.
			for (ProfileSortModel m : criteria.getSortList()) {
				sortBy.append(sortBy.length() > 0 ? "," : "").append(m.getProperty().name()).append("|").append(m.getSortOrder().name());
			}
			qparams.add(new BasicNameValuePair("psrchSortBy", sortBy.toString()));
			// A missing first-letter filter is sent as an empty string rather than left out.
			qparams.add(new BasicNameValuePair("psrchFbflProp",
				criteria.getFilterByFirstLetterProperty() == null ? "" : criteria.getFilterByFirstLetterProperty().name()));
			// Sent as "true" or "false". The paging values that follow are passed through
			// unchanged.
			qparams.add(new BasicNameValuePair("psrchMyPeopleOnly",
				String.valueOf(criteria.isMyPeopleOnly())));
						
			qparams.add(new BasicNameValuePair("pagingOffset", String.valueOf(pagingOffset)));
			qparams.add(new BasicNameValuePair("pagingLimit", String.valueOf(pagingLimit)));
			
			// accountId goes into the path as-is, without encoding, while the query string is the
			// already-encoded parameter list.
			final String reqUrl = URIUtils.createURI(
	    		scheme, host, port, 
	    		"/cdars/rest-srv/secure/account/" + accountId + "/profiles", 
	    		URLEncodedUtils.format(qparams, HTTP.UTF_8),
	    		null).toString();
			
			// The paging parser is given ProfileNodeParser, so the result's items come back as
			// ProfileDTO.
			DomParser<PagingLoadResult<ProfileDTO>> parser =
		       	new DomParser<PagingLoadResult<ProfileDTO>>(
		       		new PagingListLoadResultNodeParser(new ProfileNodeParser()));
			
			final PagingLoadResult<ProfileDTO> result =
				executeRequestProxy(reqUrl, parser);
				
			return result;
		}
		catch (URISyntaxException ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	public ProfileDTO getAccountProfile(String accountId)
		throws FailedLoginException, 
			FailedActivationException, 
			HttpResponseException,
			AccountLockedException
	{
		try
		{			
			// Same account path as getClientProfiles but ending in /profile and with no query. The
			// reply is a single ProfileDTO.
			final String reqUrl = URIUtils.createURI(
	    		scheme, host, port, 
	    		"/cdars/rest-srv/secure/account/" + accountId + "/profile", 
	    		null, null).toString();
			
			DomParser<ProfileDTO> parser =
		       	new DomParser<ProfileDTO>(
		       		new ProfileNodeParser());
			
			final ProfileDTO result =
				executeRequestProxy(reqUrl, parser);
				
			return result;
		}
		catch (URISyntaxException ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Get the {@link AdmnAcctMobileFormAccessDTO} for the logged in account.
	 * 
	 * @return
	 * @throws FailedLoginException 
	 * @throws FailedActivationException 
	 * @throws HttpResponseException 
	 * @throws AccountLockedException 
	 */
	public AdmnAcctMobileFormAccessDTO getMobileFormAccess()
		throws FailedLoginException, 
			FailedActivationException, 
			HttpResponseException,
			AccountLockedException
	{
		try
		{			            
			// Unlike the other secure calls here, no account id is sent in the path or the query.
			final String reqUrl = URIUtils.createURI(
				scheme, host, port,
				"/cdars/rest-srv/secure/account/getMobileFormAccess", null, null).toString();
			
			DomParser<AdmnAcctMobileFormAccessDTO> parser =
		       	new DomParser<AdmnAcctMobileFormAccessDTO>(
		       		new AdmnAcctMobileFormAccessDtoNodeParser());
			
			final AdmnAcctMobileFormAccessDTO result =
				executeRequestProxy(reqUrl, parser);
				
			return result;
		}
		catch (URISyntaxException ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Email account Username.
	 * 
	 * @param realm
	 * @param emailAddress
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public BasicRespDTO<String> emailUsername(final String realm, final String emailAddress)
		throws HttpResponseException
	{
		try
		{
			final List<NameValuePair> params = new ArrayList<NameValuePair>();
			// p1 carries the realm and p2 the email address.
			params.add(new BasicNameValuePair("p1", realm));
			params.add(new BasicNameValuePair("p2", emailAddress));
			
			// The path lies outside /secure/, and the call uses executeGet rather than
			// executeRequestProxy.
			final String reqUrl = URIUtils.createURI(
				scheme, host, port,
				"/cdars/rest-srv/account/emailUsername", 
				URLEncodedUtils.format(params, HTTP.UTF_8), null)
					.toString();
			
			final String rsltStr =
				executeGet(reqUrl, TIMEOUT);
			
			// Only the raw type is checked by the cast. A reply that is not a BasicRespDTO fails
			// here with ClassCastException, while a payload of the wrong type fails only later,
			// where the String is used.
			final BasicRespDTO<String> rslt = (BasicRespDTO<String>) 
				CdaRsXStream.getInstance().fromXML(rsltStr);
			
			return rslt;
		}
		catch (URISyntaxException ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Email account Password.
	 * 
	 * @param username
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public BasicRespDTO<String> emailPassword(final String username) throws HttpResponseException
	{
		try
		{
			final List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Here p1 is the username, not a realm.
			params.add(new BasicNameValuePair("p1", username));
			
			final String reqUrl = URIUtils.createURI(
				scheme, host, port,
				"/cdars/rest-srv/account/emailPassword", 
				URLEncodedUtils.format(params, HTTP.UTF_8), null)
					.toString();
			
			final String rsltStr =
				executeGet(reqUrl, TIMEOUT);
			
			// Read the same way as in emailUsername: an XStream object cast to
			// BasicRespDTO<String>.
			final BasicRespDTO<String> rslt = (BasicRespDTO<String>) 
				CdaRsXStream.getInstance().fromXML(rsltStr);
			
			return rslt;
		}
		catch (URISyntaxException ex)
		{
			throw new RuntimeException(ex);
		}
	}
}

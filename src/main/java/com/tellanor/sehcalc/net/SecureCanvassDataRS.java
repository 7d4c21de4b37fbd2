/*
 * Wraps the server's REST endpoints for canvass data as methods that build a URL from the
 * inherited scheme, host and port, send it through the proxied GET or POST helpers of SehcRS, and
 * turn the XML reply into DTOs with a DomParser wrapped around a node parser for the expected
 * type. Several read methods also hand the raw reply to a helper's store method, keyed by the id
 * of the parsed object. The two save methods and the unlock call first run permitUpdate, which
 * reads the canvass block id kept in SessionAppData and refetches that block to check its lock.
 * getAppStatus alone skips the proxy and opens its own HTTP client. URI and I/O failures are
 * rethrown as unchecked RuntimeException.
 */
package com.tellanor.sehcalc.net;

import android.content.Context;

import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.PagingListLoadResultNodeParser;
import com.tellanor.sehc.da.model.shared.AndroidAppStatusDTO;
import com.tellanor.sehc.da.model.shared.BasicRespDTO;
import com.tellanor.sehc.da.model.shared.CanvassBlockDTO;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.CnvssBlckCritrDTO;
import com.tellanor.sehc.da.model.shared.RDMRCanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.RDMRGenReqDTO;
import com.tellanor.sehc.da.model.shared.RDMRTargetProfileDTO;
import com.tellanor.sehc.da.model.shared.TargetProfileDTO;
import com.tellanor.sehc.da.model.shared.UserDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehcalc.helper.CanvassBlockHelper;
import com.tellanor.sehcalc.helper.F0FormHelper;
import com.tellanor.sehcalc.helper.UserHelper;
import com.tellanor.sehcalc.model.CanvassBlockNotLockedException;
import com.tellanor.sehcalc.model.SyncLocalDatabaseException;
import com.tellanor.sehcalc.model.UserStatusException;
import com.tellanor.sehcalc.parser.xml.AndroidAppStatusNodeParser;
import com.tellanor.sehcalc.parser.xml.BasicRespNodeParser;
import com.tellanor.sehcalc.parser.xml.CanvassBlockNodeParser;
import com.tellanor.sehcalc.parser.xml.CanvassTransactionNodeParser;
import com.tellanor.sehcalc.parser.xml.RDMRCanvassTransactionNodeParser;
import com.tellanor.sehcalc.parser.xml.RDMRGenReqNodeParser;
import com.tellanor.sehcalc.parser.xml.RDMRTargetProfileNodeParser;
import com.tellanor.sehcalc.parser.xml.TargetProfileNodeParser;
import com.tellanor.sehcalc.parser.xml.UserNodeParser;
import com.tellanor.sehcalc.parser.xml.f0.F0FormNodeParser;
import com.tellanor.sehcalc.storage.SessionAppData;
import com.tellanor.sehcalc.trnsfrmr.CanvassTransactionTransformer;
import com.tellanor.sehcalc.trnsfrmr.CnvssBlckDtoTransformer;
import com.tellanor.sehcalc.trnsfrmr.TargetProfileTransformer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class SecureCanvassDataRS extends SehcRS {

	public SecureCanvassDataRS(Context ctx, SehcCredentials cred,
			Class<? extends SehcRsProxy> proxyClass) {
		super(ctx, cred, proxyClass);
	}

	public SecureCanvassDataRS(Context ctx, SehcCredentials cred,
			Class<? extends SehcRsProxy> proxyClass, int conn) {
		super(ctx, cred, proxyClass, conn);
	}

	/**
	 * Unlike the other calls, builds a fresh client through AbsSehcRsProxy.newHttpClient with the
	 * arguments null and 30000 instead of executeGetRequestProxy. Returns null when the reply body
	 * is empty.
	 */
	public AndroidAppStatusDTO getAppStatus(String appVersion) {

		AndroidAppStatusDTO result = null;
		try {
			// appVersion goes into the path unencoded, so a version holding a character not
			// allowed in a path, such as a space, makes createURI throw URISyntaxException, which
			// surfaces as a RuntimeException.
			String reqUrl = URIUtils.createURI(scheme, host, port,
					"/sehc/rest-srv/andrd/vrsn/" + appVersion + "/status", null,
					null).toString();

			URL url = new URL(reqUrl);

			HttpGet httpGet = new HttpGet(url.toString());
			// no-cache asks any cache between app and server to revalidate rather than answer from
			// a stored copy, so the status is the server's current one.
			httpGet.setHeader("Cache-Control", "no-cache");

			DefaultHttpClient httpClient = AbsSehcRsProxy.newHttpClient(null,
					30000);
			try {

			HttpResponse httpResp = httpClient.execute(httpGet);

			// BasicResponseHandler throws HttpResponseException for a status of 300 or above.
			// Being a ClientProtocolException, it is caught below and wrapped in a
			// RuntimeException.
			String httpRespStr = new BasicResponseHandler()
					.handleResponse(httpResp);

			if (StringUtils.isNotEmpty(httpRespStr)) {

				result = parseResponse(httpRespStr, new DomParser<>(
						new AndroidAppStatusNodeParser()));
			}
			} finally {
				// Runs in finally so the client's connections are released whether the request or
				// the parse succeeds or throws. Each call owns its client, so nothing else is
				// affected.
				httpClient.getConnectionManager().shutdown();
			}

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		} catch (ClientProtocolException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fetches one user by id through the proxy. An empty body yields null and stores nothing.
	 */
	public UserDTO getCanvasser(final Long userId, final UserHelper helper)
			throws HttpResponseException, FailedLoginException,
			UserStatusException, SyncLocalDatabaseException {

		UserDTO result = null;
		try {
			String reqUrl = URIUtils
					.createURI(scheme, host, port,
							"/sehc/rest-srv/secure/cd/canvasser/" + userId,
							null, null).toString();

			String httpRespStr = executeGetRequestProxy(reqUrl);

			if (StringUtils.isNotEmpty(httpRespStr)) {

				result = parseResponse(httpRespStr,
						new DomParser<>(new UserNodeParser()));

				if (helper != null) {

					// The stored entry is keyed by the id parsed from the reply, not by the userId
					// argument, and holds the whole unparsed XML.
					helper.store(result.getId(), httpRespStr);
				}
			}

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Asks for the canvasser's unlocked canvass block in the lite0 form, parses it as a
	 * CanvassBlockDTO and, with a helper, stores the raw XML under the block's id.
	 */
	public CanvassBlockDTO getCanvasserUnlockedCanvassBlockLite0(
			final Long canvasserId, final CanvassBlockHelper helper)
			throws HttpResponseException, FailedLoginException,
			UserStatusException {

		CanvassBlockDTO result = null;
		try {
			String reqUrl = URIUtils
					.createURI(
							scheme,
							host,
							port,
							"/sehc/rest-srv/secure/cd/canvasser/"
									+ canvasserId
									+ "/unlockedCanvassBlock/lite0", null, null)
					.toString();

			String httpRespStr = executeGetRequestProxy(reqUrl);

			if (StringUtils.isNotEmpty(httpRespStr)) {

				result = parseResponse(httpRespStr,
						new DomParser<>(new CanvassBlockNodeParser()));

				if (helper != null) {

					helper.store(result.getId(), httpRespStr);
				}
			}

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends the search criteria as XML in the query string together with paging bounds, and
	 * returns one page of canvass blocks, or null on an empty reply.
	 */
	public PagingLoadResult<CanvassBlockDTO> getCnvssBlckLite0ByCritr(
			final CnvssBlckCritrDTO critr, final PagingLoadConfig loadConfig)
			throws HttpResponseException, FailedLoginException,
			UserStatusException {

		PagingLoadResult<CanvassBlockDTO> result = null;

		try {

			String xml = CnvssBlckDtoTransformer.toXmlString(critr);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// p1 carries the serialised criteria. Both p2 and output ask for XML, matching the
			// DomParser used on the reply.
			params.add(new BasicNameValuePair("p1", xml));
			params.add(new BasicNameValuePair("p2", "xml"));
			// String concatenation turns the numeric paging values into text. For example, an
			// offset of 20 and a limit of 10 give pagingOffset=20&pagingLimit=10.
			params.add(new BasicNameValuePair("pagingOffset", ""
					+ loadConfig.getOffset()));
			params.add(new BasicNameValuePair("pagingLimit", ""
					+ loadConfig.getLimit()));
			params.add(new BasicNameValuePair("output", "xml"));

			String reqUrl = URIUtils.createURI(scheme, host, port,
					"/sehc/rest-srv/secure/cd/canvassBlock/lite0/critr",
					URLEncodedUtils.format(params, "UTF-8"), null).toString();

			String httpRespStr = executeGetRequestProxy(reqUrl);

			if (StringUtils.isNotEmpty(httpRespStr)) {

				// The paging parser reads the page wrapper and hands each list element to
				// CanvassBlockNodeParser.
				result = parseResponse(httpRespStr, new DomParser<>(
						new PagingListLoadResultNodeParser<>(
								new CanvassBlockNodeParser())));
			}

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Requests the block and its lock in one call. The reply is a BasicRespDTO whose result says
	 * whether the server accepted, with the block as its data.
	 */
	public BasicRespDTO getCnvssBlckLite0AndLck(final Long cnvssBlckId,
			final CanvassBlockHelper helper) throws HttpResponseException,
			FailedLoginException, UserStatusException {

		BasicRespDTO rslt = null;
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("output", "xml"));

			String reqUrl = URIUtils.createURI(scheme, host, port,
					"/sehc/rest-srv/secure/cd/canvassBlock/" + cnvssBlckId
							+ "/lite0AndLck",
					URLEncodedUtils.format(params, "UTF-8"), null).toString();

			String httpRespStr = executeGetRequestProxy(reqUrl);

			if (StringUtils.isNotEmpty(httpRespStr)) {

				rslt = parseResponse(httpRespStr, new DomParser<>(
						new BasicRespNodeParser(
								new CanvassBlockNodeParser())));

				// The raw XML is stored only for an OK result, so a refused lock leaves nothing
				// behind. The cast holds because the reply parser was built around
				// CanvassBlockNodeParser.
				if (helper != null && rslt.getRslt().equals(BasicRespDTO.Rslt.OK)) {

					helper.store(((CanvassBlockDTO) rslt.getData()).getId(), httpRespStr);
				}
			}

			return rslt;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Plain lookup with no helper. permitUpdate relies on it to read the current lock state.
	 */
	public CanvassBlockDTO getCanvassBlockLite0(final Long canvassBlockId)
			throws HttpResponseException, FailedLoginException,
			UserStatusException {

		CanvassBlockDTO result = null;
		try {
			String reqUrl = URIUtils
					.createURI(scheme, host, port,
							"/sehc/rest-srv/secure/cd/canvassBlock/"
									+ canvassBlockId + "/lite0", null, null)
					.toString();

			String httpRespStr = executeGetRequestProxy(reqUrl);

			if (StringUtils.isNotEmpty(httpRespStr)) {

				result = parseResponse(httpRespStr,
						new DomParser<>(new CanvassBlockNodeParser()));
			}

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fetches the F0 form of a block and, with a helper, stores the raw XML under the form's
	 * parsed id.
	 */
	public F0FormDTO getCanvassBlockF0Form(final Long canvassBlockId,
			final F0FormHelper helper) throws HttpResponseException,
			FailedLoginException, UserStatusException {

		F0FormDTO result = null;
		try {
			String reqUrl = URIUtils
					.createURI(scheme, host, port,
							"/sehc/rest-srv/secure/cd/canvassBlock/"
									+ canvassBlockId + "/f0form", null, null)
					.toString();

			String httpRespStr = executeGetRequestProxy(reqUrl);

			if (StringUtils.isNotEmpty(httpRespStr)) {

				result = parseResponse(httpRespStr,
						new DomParser<>(new F0FormNodeParser()));

				if (helper != null) {

					helper.store(result.getId(), httpRespStr);
				}
			}

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Parses the reply as a list of target profiles. An empty body gives null rather than an empty
	 * list.
	 */
	public List<TargetProfileDTO> getCanvassBlockTargets(
			final Long canvassBlockId) throws HttpResponseException,
			FailedLoginException, UserStatusException {

		List<TargetProfileDTO> result = null;
		try {
			String reqUrl = URIUtils
					.createURI(scheme, host, port,
							"/sehc/rest-srv/secure/cd/canvassBlock/"
									+ canvassBlockId + "/targets", null, null)
					.toString();

			String httpRespStr = executeGetRequestProxy(reqUrl);

			if (StringUtils.isNotEmpty(httpRespStr)) {

				result = parseResponse(httpRespStr, new DomParser<>(
						new ListNodeParser<>(
								new TargetProfileNodeParser())));
			}

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same pattern as getCanvassBlockTargets, applied to the block's canvass transactions.
	 */
	public List<CanvassTransactionDTO> getCanvassBlockTransactions(
			final Long canvassBlockId) throws HttpResponseException,
			FailedLoginException, UserStatusException {

		List<CanvassTransactionDTO> result = null;
		try {
			String reqUrl = URIUtils
					.createURI(scheme, host, port,
							"/sehc/rest-srv/secure/cd/canvassBlock/"
									+ canvassBlockId + "/transactions", null,
							null).toString();

			String httpRespStr = executeGetRequestProxy(reqUrl);

			if (StringUtils.isNotEmpty(httpRespStr)) {

				result = parseResponse(httpRespStr, new DomParser<>(
						new ListNodeParser<>(
								new CanvassTransactionNodeParser())));
			}

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs permitUpdate first, so nothing is posted unless the session's block is locked. The
	 * targets then travel as the form field p1 in a UTF-8 URL-encoded POST body, and the reply is
	 * parsed into one result DTO per list element.
	 */
	public List<RDMRTargetProfileDTO> saveModifiedTargets(
			final Context context, final List<TargetProfileDTO> targ)
			throws HttpResponseException, FailedLoginException,
			UserStatusException, CanvassBlockNotLockedException {

		try {

			permitUpdate(context);

			String reqUrl = URIUtils
					.createURI(scheme, host, port,
							"/sehc/rest-srv/secure/cd/targets/update", null,
							null).toString();

			String xml = TargetProfileTransformer.toXmlString(targ);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("p1", xml));

			UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(params, "UTF-8");

			DomParser<List<RDMRTargetProfileDTO>> responseParser = new DomParser<List<RDMRTargetProfileDTO>>(
					new ListNodeParser(
							new RDMRTargetProfileNodeParser()));

			List<RDMRTargetProfileDTO> result = executePostRequestProxy(
					reqUrl, httpEntity, responseParser);

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (IllegalStateException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			// Must stay before the IOException catch, since HttpResponseException is a subclass.
			// Rethrowing it unchanged keeps it as the declared checked exception instead of
			// wrapping it.
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same flow as saveModifiedTargets: lock check, then the transactions are serialised to XML
	 * and posted as p1, with the reply parsed into a list of result DTOs.
	 */
	public List<RDMRCanvassTransactionDTO> saveOrUpdateSurveyRslts(
			final Context context, final List<CanvassTransactionDTO> trnsn)
			throws HttpResponseException, FailedLoginException,
			UserStatusException, CanvassBlockNotLockedException {

		try {

			permitUpdate(context);

			String reqUrl = URIUtils
					.createURI(scheme, host, port,
							"/sehc/rest-srv/secure/cd/surveyRslts/saveOrUpdate",
							null, null).toString();

			String xml = CanvassTransactionTransformer.toXmlString(trnsn);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("p1", xml));

			UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(params, "UTF-8");

			DomParser<List<RDMRCanvassTransactionDTO>> responseParser = new DomParser<List<RDMRCanvassTransactionDTO>>(
					new ListNodeParser(
							new RDMRCanvassTransactionNodeParser()));

			List<RDMRCanvassTransactionDTO> rslt = executePostRequestProxy(
					reqUrl, httpEntity, responseParser);

			return rslt;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (IllegalStateException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			// As in saveModifiedTargets, this has to precede the IOException catch to pass the
			// exception through unwrapped.
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Releases the canvasser's block after the same lock check that guards the save methods. The
	 * GET goes through the proxy variant that parses the reply itself.
	 */
	public RDMRGenReqDTO unlockCanvassBlockByCanvasser(final Context context,
			final Long canvasserId, final Boolean compl)
			throws HttpResponseException, FailedLoginException,
			UserStatusException, CanvassBlockNotLockedException {

		try {

			permitUpdate(context);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// compl is sent only when given. With null the query string is empty; with true it is
			// compl=true.
			if (compl != null) {

				params.add(new BasicNameValuePair("compl", String
						.valueOf(compl)));
			}

			String reqUrl = URIUtils
					.createURI(
							scheme,
							host,
							port,
							"/sehc/rest-srv/secure/cd/canvasser/"
									+ canvasserId + "/canvassBlock/unlock",
							URLEncodedUtils.format(params, "UTF-8"), null)
					.toString();

			RDMRGenReqDTO result = executeGetRequestProxy(reqUrl,
					new DomParser<>(new RDMRGenReqNodeParser()));

			return result;

		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Allows updates only when the session's canvass block exists and is
	 * locked on the server.
	 */
	private void permitUpdate(final Context context)
			throws HttpResponseException, FailedLoginException,
			UserStatusException, CanvassBlockNotLockedException {

		// The id is read from session storage on every call. None stored means there is no block
		// to check, which is treated the same as an unlocked one.
		Long csId = SessionAppData.instance.getCanvassBlockSsId(context);

		if (csId == null) {

			throw new CanvassBlockNotLockedException();
		}

		// Fetched from the server rather than from stored XML, so the check sees the current lock
		// state at the cost of one extra GET before each write.
		CanvassBlockDTO canvassBlock = getCanvassBlockLite0(csId);

		// An empty reply makes getCanvassBlockLite0 return null, and that case is rejected in the
		// same way as an unlocked block.
		if (canvassBlock == null || !canvassBlock.isLocked()) {

			throw new CanvassBlockNotLockedException();
		}
	}
}

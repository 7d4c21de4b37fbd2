/*
 * Fetches data for one app from the server's /smobserv/rest-srv/app/{appId} endpoints and turns
 * each response into a DTO. Each public method builds a URI from the scheme, host and port fields
 * inherited from BaseSmsAppRS and sends a GET. Most methods decode XML with a DomParser that wraps
 * node parsers, composed from the inside out: the item parser, then an optional list or paging
 * parser, then the BasicRespNodeParser envelope. getGglAnlytcsCfg instead runs its own HttpClient
 * request and decodes JSON with Gson. URISyntaxException and IOException come back as unchecked
 * RuntimeException; methods that catch HttpResponseException first rethrow it unchanged.
 */
package com.beldaro.smalc.net;

import android.content.Context;
import android.util.Log;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.model.ListLoadResult;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.parser.BasicRespNodeParser;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.IntegerNodeParser;
import com.beldaro.alc.parser.ListLoadResultNodeParser;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.LongNodeParser;
import com.beldaro.alc.parser.PagingListLoadResultNodeParser;
import com.beldaro.cda.android.net.NetUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.db.model.App;
import com.beldaro.smalc.db.model.AppData;
import com.beldaro.smalc.model.helper.cmmn.AddrCritrXmlSerializer;
import com.beldaro.smalc.model.helper.cmmn.EntityXmlSerializer;
import com.beldaro.smalc.parser.xml.AppDataDomParser;
import com.beldaro.smalc.parser.xml.AppDomParser;
import com.beldaro.smalc.parser.xml.ProfileNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.AndrdAppVersionCheck0ResultNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.AppAccessibleCheck0ResultNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.AppGolfDataNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.AppGolfTrnyScoreNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.AppProfileNodeParser;
import com.beldaro.smob.android.net.BaseSmsAppRS;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.shared.AddrCritr;
import com.beldaro.smob.model.shared.GglAnlytcsCfgDTO;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppGolfDataDTO;
import com.beldaro.smob.model.shared.appBldr.AppGolfTeeTimeRsltCritrDTO;
import com.beldaro.smob.model.shared.appBldr.AppGolfTrnyScoreCritrDTO;
import com.beldaro.smob.model.shared.appBldr.AppGolfTrnyScoreDTO;
import com.beldaro.smob.model.shared.appBldr.AppProfileDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class SmsAppRS extends BaseSmsAppRS {

	/**
	 * Tag for the debug logging of request URLs in getAppProfiles and getGglAnlytcsCfg.
	 */
	private static final String LOG_TAG = LogUtil.makeLogTag(SmsAppRS.class);

	/**
	 * The context is handed straight to BaseSmsAppRS, which supplies the connection fields used
	 * below.
	 */
	public SmsAppRS(Context ctx) {
		super(ctx);
	}

	/**
	 * Sends no query string and lets the inherited executeRequest fetch and parse the body with
	 * AppDomParser; a URISyntaxException is wrapped so callers handle no checked exception.
	 */
	public App getApp(long appId) {
		App a = null;
		try {
			URI uri = URIUtils.createURI(this.scheme, this.host, this.port,
					"/smobserv/rest-srv/app/" + appId, null, null);
			String url = uri.toString();
			a = this.executeRequest(url, new AppDomParser());
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return a;
	}

	/**
	 * Same flow as getApp, but against the appData sub-path and parsed by AppDataDomParser.
	 */
	public AppData getAppDataByAppId(long appId) {
		AppData ap = null;
		try {
			URI uri = URIUtils.createURI(this.scheme, this.host, this.port,
					"/smobserv/rest-srv/app/" + appId + "/appData", null, null);
			String url = uri.toString();
			ap = this.executeRequest(url, new AppDataDomParser());
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return ap;
	}

	/**
	 * Unlike the two methods above, uses the generic DomParser around a ProfileNodeParser rather
	 * than a dedicated DomParser subclass.
	 */
	public ProfileDTO getAppContactProfileByAppId(long appId) {
		ProfileDTO r = null;
		try {
			URI uri = URIUtils.createURI(this.scheme, this.host, this.port,
					"/smobserv/rest-srv/app/" + appId + "/contactProfile", null,
					null);
			String url = uri.toString();
			r = this.executeRequest(url, new DomParser<ProfileDTO>(
					new ProfileNodeParser()));
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return r;
	}
	
	/**
	 * Returns one page of profiles wrapped in the response envelope; the paging and envelope state
	 * come from the server, not from this method.
	 */
	@SuppressWarnings("unchecked")
	public BasicRespDTO<PagingLoadResult<AppProfileDTO>> 
	getAppProfiles(long appId, AddrCritr addrCritr, int pgOfst, int pgLmt) throws HttpResponseException {
		BasicRespDTO<PagingLoadResult<AppProfileDTO>> r = null;
		URI uri;
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			// Offsets and limits are sent as decimal text, e.g. pgOfst 40 and pgLmt 20 become "40"
			// and "20"; they are not range-checked here.
			qparams.add(new BasicNameValuePair("pgOfst", "" + pgOfst));
			qparams.add(new BasicNameValuePair("pgLmt", "" + pgLmt));
			qparams.add(new BasicNameValuePair("output", "xml"));

			// With a null addrCritr the parameter is omitted entirely, so the request carries no
			// address filter.
			if (addrCritr != null) {
				// The criteria travel as an XML document inside a single query value;
				// URLEncodedUtils.format below percent-encodes its markup characters.
				String addrCritrStr = EntityXmlSerializer.Utils.toXml(
						new AddrCritrXmlSerializer(), addrCritr);
				qparams.add(new BasicNameValuePair("addrCritr", addrCritrStr));
			}
			
			// The query is form-encoded in UTF-8, e.g. pgOfst=0&pgLmt=20&output=xml, plus
			// addrCritr when present.
			uri = URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/app/"
					+ appId + "/profiles",
					URLEncodedUtils.format(qparams, "UTF-8"), null);
			String url = uri.toString();
			Log.d(LOG_TAG, "url:"+url);
			String httpRespStr = this.executeGet(url);
			PagingListLoadResultNodeParser<AppProfileDTO> parser = 
					new PagingListLoadResultNodeParser<AppProfileDTO>(new AppProfileNodeParser());
			// The nesting runs DomParser, then the BasicRespNodeParser envelope, then the
			// PagingListLoadResultNodeParser page, then AppProfileNodeParser for each item.
			r = this.<BasicRespDTO<PagingLoadResult<AppProfileDTO>>>parseResponse(httpRespStr
					, new DomParser<BasicRespDTO<PagingLoadResult<AppProfileDTO>>>(
							new BasicRespNodeParser<PagingLoadResult<AppProfileDTO>>
								(parser)));
		} catch (HttpResponseException e) {
			// HttpResponseException is itself an IOException, so this clause must stay ahead of
			// the IOException one or the status error would be wrapped in a RuntimeException.
			throw e;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
		return r;
	}

	/**
	 * The count arrives as a single Long inside the response envelope, read by LongNodeParser.
	 */
	public BasicRespDTO<Long> countAppProfiles(long appId) throws HttpResponseException {
		BasicRespDTO<Long> r = null;
		URI uri;
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			qparams.add(new BasicNameValuePair("output", "xml"));
			uri = URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/app/"
					+ appId + "/countAppProfiles",
					URLEncodedUtils.format(qparams, "UTF-8"), null);
			String url = uri.toString();
			String httpRespStr = this.executeGet(url);
			r = this.<BasicRespDTO<Long>>parseResponse(httpRespStr, new DomParser<BasicRespDTO<Long>>(
					new BasicRespNodeParser<Long>(new LongNodeParser())));
		} catch (HttpResponseException e) {
			throw e;
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return r;
	}
	
	/**
	 * The result is parsed directly into the DTO, without the BasicRespDTO envelope used by the
	 * list methods.
	 */
	public AndrdAppVersionCheck0ResultDTO check0AppVersion(Long appId, String version) throws HttpResponseException {
		URI uri;
		AndrdAppVersionCheck0ResultDTO result = null;
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			// The client version is passed as a query parameter, so the server does the
			// comparison.
			qparams.add(new BasicNameValuePair("version", version));
			uri = URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/app/"
					+ appId + "/andrd/checkVersion/0",
					URLEncodedUtils.format(qparams, "UTF-8"), null);
			String url = uri.toString();
			String httpRespStr = this.executeGet(url);
			result = parseResponse(
					httpRespStr, 
					new DomParser<AndrdAppVersionCheck0ResultDTO>(new AndrdAppVersionCheck0ResultNodeParser()));
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	
	/**
	 * The parameter list stays empty, so only the path identifies the check; the result is again
	 * parsed without an envelope.
	 */
	public AppAccessibleCheck0ResultDTO check0AppAccessible(Long appId) throws HttpResponseException {
		URI uri;
		AppAccessibleCheck0ResultDTO result = null;
		try {
			List<NameValuePair> qparams = new ArrayList<NameValuePair>();
			uri = URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/app/"
					+ appId + "/checkAccessible/0",
					URLEncodedUtils.format(qparams, "UTF-8"), null);
			String url = uri.toString();
			String httpRespStr = this.executeGet(url);
			result = parseResponse(
					httpRespStr, 
					new DomParser<AppAccessibleCheck0ResultDTO>(new AppAccessibleCheck0ResultNodeParser()));
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	
	/**
	 * Filters and sort order come from critr via asParams, and output=xml is appended to them.
	 */
	public BasicRespDTO<ListLoadResult<AppGolfDataDTO>> 
	getGolfTrnyTeeTimes(Long appId, AppGolfTeeTimeRsltCritrDTO critr) throws HttpResponseException {
		BasicRespDTO<ListLoadResult<AppGolfDataDTO>> r = null;
		URI uri;
		try {
			// asParams always returns a new list, so appending output here does not affect the
			// caller's critr.
			List<NameValuePair> params = asParams(critr);
			params.add(new BasicNameValuePair("output", "xml"));
			
			uri = URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/app/"
					+ appId + "/golf/teeTimes",
					URLEncodedUtils.format(params, "UTF-8"), null);
			String url = uri.toString();
			String httpRespStr = this.executeGet(url);
			@SuppressWarnings("unchecked")
			ListLoadResultNodeParser<AppGolfDataDTO> parser = 
					new ListLoadResultNodeParser<AppGolfDataDTO>(new AppGolfDataNodeParser());
			r = this.<BasicRespDTO<ListLoadResult<AppGolfDataDTO>>>parseResponse(httpRespStr
					, new DomParser<BasicRespDTO<ListLoadResult<AppGolfDataDTO>>>(
							new BasicRespNodeParser<ListLoadResult<AppGolfDataDTO>>
								(parser)));
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
		return r;
	}

	/**
	 * Maps tee-time criteria to positional parameter names; a null critr yields an empty list.
	 */
	private List<NameValuePair> asParams(AppGolfTeeTimeRsltCritrDTO critr) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (critr != null) {
			// isNotEmpty skips both null and "" names, so a blank name sends no filter.
			if (StringUtils.isNotEmpty(critr.getName())) {
				params.add(new BasicNameValuePair("AppGolfTeeTimeRsltCritrDTO_p0", critr.getName()));
			}
			if (critr.getRoundNbr() != null) {
				params.add(new BasicNameValuePair("AppGolfTeeTimeRsltCritrDTO_p1", critr.getRoundNbr().toString()));
			}
			if ((critr.getSortChain() != null) && (critr.getSortChain().size() > 0)) {
				// only the first two sorts of the chain are sent
				for (int i=0; i<critr.getSortChain().size(); i++) {
					// Every chain element is cast to Sort, so an element of another type throws
					// ClassCastException.
					AppGolfTeeTimeRsltCritrDTO.Sort nthChainSort = (AppGolfTeeTimeRsltCritrDTO.Sort) critr.getSortChain().get(i);
					
					// The chain position picks the parameter names: index 0 fills p3 and p4, index
					// 1 fills p5 and p6. A chain of three sorts sends four values at most, and a
					// null sortBy or sortOrder drops only that value.
					switch(i) {
					case 0:
						if (nthChainSort.getSortBy() != null) {
							params.add(new BasicNameValuePair("AppGolfTeeTimeRsltCritrDTO_p3", nthChainSort.getSortBy().name()));
						}
						if (nthChainSort.getSortOrder() != null) {
							params.add(new BasicNameValuePair("AppGolfTeeTimeRsltCritrDTO_p4", nthChainSort.getSortOrder().name()));
						}
						break;
						
					case 1:
						if (nthChainSort.getSortBy() != null) {
							params.add(new BasicNameValuePair("AppGolfTeeTimeRsltCritrDTO_p5", nthChainSort.getSortBy().name()));
						}
						if (nthChainSort.getSortOrder() != null) {
							params.add(new BasicNameValuePair("AppGolfTeeTimeRsltCritrDTO_p6", nthChainSort.getSortOrder().name()));
						}
						break;
					}
				}
			}
		}
		return params;
	}	

	/**
	 * Get all rounds of a golf tourney
	 */
	public BasicRespDTO<List<Integer>> 
	getGolfTrnyRnds(Long appId) throws HttpResponseException {
		// The rounds come back as a plain list of integers inside the envelope, with no
		// ListLoadResult wrapper.
		BasicRespDTO<List<Integer>> r = null;
		URI uri;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("output", "xml"));
			
			uri = URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/app/"
					+ appId + "/golf/rnds",
					URLEncodedUtils.format(params, "UTF-8"), null);
			String url = uri.toString();
			String httpRespStr = this.executeGet(url);
			ListNodeParser<Integer> parser = 
					new ListNodeParser<Integer>(new IntegerNodeParser());
			r = this.<BasicRespDTO<List<Integer>>>parseResponse(httpRespStr
					, new DomParser<BasicRespDTO<List<Integer>>>(
							new BasicRespNodeParser<List<Integer>>
								(parser)));
		} catch (URISyntaxException e) {
			// As in the tee-time method, an HttpResponseException from the fetch reaches the
			// IOException clause and is wrapped.
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
		return r;
	}
	
	/**
	 * Same flow as getGolfTrnyTeeTimes, but with score criteria and AppGolfTrnyScoreNodeParser for
	 * each list item.
	 */
	public BasicRespDTO<ListLoadResult<AppGolfTrnyScoreDTO>> 
	getGolfTrnyScores(Long appId, AppGolfTrnyScoreCritrDTO critr) throws HttpResponseException {
		BasicRespDTO<ListLoadResult<AppGolfTrnyScoreDTO>> r = null;
		URI uri;
		try {
			List<NameValuePair> params = asParams(critr);
			params.add(new BasicNameValuePair("output", "xml"));
			
			uri = URIUtils.createURI(this.scheme, this.host, this.port, "/smobserv/rest-srv/app/"
					+ appId + "/golf/scores",
					URLEncodedUtils.format(params, "UTF-8"), null);
			String url = uri.toString();
			String httpRespStr = this.executeGet(url);
			ListLoadResultNodeParser<AppGolfTrnyScoreDTO> parser = 
					new ListLoadResultNodeParser<AppGolfTrnyScoreDTO>(new AppGolfTrnyScoreNodeParser());
			r = this.<BasicRespDTO<ListLoadResult<AppGolfTrnyScoreDTO>>>parseResponse(httpRespStr
					, new DomParser<BasicRespDTO<ListLoadResult<AppGolfTrnyScoreDTO>>>(
							new BasicRespNodeParser<ListLoadResult<AppGolfTrnyScoreDTO>>
								(parser)));
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
		return r;
	}
	
	/**
	 * Score criteria hold one Sort rather than a chain, so only p3 and p4 can carry the sort field
	 * and direction, each as its enum constant name.
	 */
	private List<NameValuePair> asParams(AppGolfTrnyScoreCritrDTO critr) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (critr != null) {
			if (StringUtils.isNotEmpty(critr.getName())) {
				params.add(new BasicNameValuePair("AppGolfTrnyScoreCritrDTO_p0", critr.getName()));
			}
			if (critr.getRoundNbr() != null) {
				params.add(new BasicNameValuePair("AppGolfTrnyScoreCritrDTO_p1", critr.getRoundNbr().toString()));
			}
			if (critr.getSort() != null) {
				if (critr.getSort().getSortBy() != null) {
					params.add(new BasicNameValuePair("AppGolfTrnyScoreCritrDTO_p3", critr.getSort().getSortBy().name()));
				}
				if (critr.getSort().getSortOrder() != null) {
					params.add(new BasicNameValuePair("AppGolfTrnyScoreCritrDTO_p4", critr.getSort().getSortOrder().name()));
				}
			}
		}
		return params;
	}

	/**
	 * Unlike every other method here, this one decodes a JSON body with Gson and issues the
	 * request itself, bypassing executeGet.
	 */
	public BasicRespDTO<GglAnlytcsCfgDTO> getGglAnlytcsCfg(Long appId) throws HttpResponseException {
		BasicRespDTO<GglAnlytcsCfgDTO> r = null;
		URI uri;
		
		try {
			Gson gson = new Gson();
			uri = URIUtils.createURI(this.scheme, this.host, this.port, 
					"/smobserv/rest-srv/app/" + appId + "/gacfg", 
					null, null);
			String reqUrl = uri.toString();
			Log.d(LOG_TAG, reqUrl);
			
			// Passing the text through URL checks that it forms a valid URL; a
			// MalformedURLException is an IOException and ends up wrapped below.
			URL url = new URL(reqUrl);
			HttpGet httpGet = new HttpGet(url.toString());
			
			// The request goes through the shared default client from NetUtils, not through the
			// base class's request helpers.
			HttpClient httpClnt = NetUtils.getDefHttpClnt();
			HttpResponse httpResp = httpClnt.execute(httpGet);
			int sc = httpResp.getStatusLine().getStatusCode();
			// Any status other than 200, including other 2xx codes, becomes an
			// HttpResponseException built by NetUtils with this fixed code, and the catch below
			// rethrows it unchanged.
			if (sc != HttpStatus.SC_OK) {
				throw NetUtils.newHttpRspnExcptn(sc, "78543F1");
			}
			
			
			// EntityUtils decodes with the charset the entity declares, and falls back to
			// ISO-8859-1 when none is given.
			String respStr = EntityUtils.toString(httpResp.getEntity());
			// The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
			// GglAnlytcsCfgDTO inside the envelope; a plain class literal would lose the type
			// argument.
			Type t = new TypeToken<BasicRespDTO<GglAnlytcsCfgDTO>>(){}.getType();
			
			// Gson returns null for an empty body, so r, and the method's result, can be null.
			r = gson.fromJson(respStr, t);
		} catch (HttpResponseException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (URISyntaxException e) {
			throw new RuntimeException(e);
		}
		
		return r;
		
	}
}

/*
 * Fetches per-app data from the SMS REST server: each method builds a path under
 * /smobserv/rest-srv/app/{appId}/, turns it into a URL with the inherited scheme, host and port,
 * and hands it to an inherited request method. Typed results come from a DomParser wrapping a node
 * parser for the expected model, while getAppFeatureListXml returns the raw response text instead.
 * A URISyntaxException from URL assembly is rethrown as an unchecked RuntimeException.
 */
package com.beldaro.smob.android.net;

import android.content.Context;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.smob.android.xml.parser.AppCdaMapNodeParser;
import com.beldaro.smob.android.xml.parser.AppFtrCollectionNodeParser;
import com.beldaro.smob.android.xml.parser.AppMetadataNodeParser;
import com.beldaro.smob.model.shared.SAppCdaMap;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.SAppMetadata;

import java.net.URISyntaxException;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.utils.URIUtils;

public class BaseSmsAppRS extends SmsRS implements IntfSmsAppRS {

    public BaseSmsAppRS(Context ctx) {
        super(ctx);
    }

    @Override
    public SAppMetadata getAppStatus(long appId, String appVersion) throws HttpResponseException {
        try {
            StringBuilder urlPathBuilder = new StringBuilder();
            urlPathBuilder.append("/app/").append(appId).append("/status");

            // A null appVersion becomes an empty value, giving for example
            // /app/7/status?appVersion= with nothing after it. The value is appended unencoded,
            // and the query travels in the path text rather than in createURI's query argument.
            // Characters that are invalid in a URI therefore end as a RuntimeException.
            urlPathBuilder.append("?appVersion=").append(StringUtils.defaultString(appVersion));

            String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv" + urlPathBuilder.toString(), null, null).toString();

            // Unlike the other methods here, an HTTP error status from executeGet propagates as
            // the declared HttpResponseException.
            SAppMetadata result = this.executeGet(reqUrl, new DomParser<SAppMetadata>(new AppMetadataNodeParser()));
            return result;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    public List<SAppFtr> getAppFeatureList(long appId, SAppFtr.Type appFeature) {
        try {
            StringBuilder urlPathBuilder = new StringBuilder();
            urlPathBuilder.append("/app/").append(appId).append("/features");
            // With no feature type the URL has no query string, for example /app/7/features.
            if (appFeature != null) {
                urlPathBuilder.append("?appFeature=").append(StringUtils.defaultString(appFeature.name()));
            }

            String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv" + urlPathBuilder.toString(), null, null).toString();

            // The request goes through the inherited executeRequest with a collection parser
            // rather than through executeGet.
            List<SAppFtr> result = this.executeRequest(reqUrl, new DomParser<List<SAppFtr>>(new AppFtrCollectionNodeParser()));
            return result;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    public String getAppFeatureListXml(long appId, SAppFtr.Type appFeature) {
        try {
            StringBuilder urlPathBuilder = new StringBuilder();
            urlPathBuilder.append("/app/").append(appId).append("/features");
            if (appFeature != null) {
                urlPathBuilder.append("?appFeature=").append(StringUtils.defaultString(appFeature.name()));
            }

            String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv" + urlPathBuilder.toString(), null, null).toString();

            // Uses the same URL as getAppFeatureList, but the body is returned as unparsed text
            // and an HTTP error status is wrapped in RuntimeException.
            String result = this.executeGet(reqUrl);
            return result;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        } catch (HttpResponseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public SAppCdaMap getAppCdaMap(long appId) {
        try {
            StringBuilder urlPathBuilder = new StringBuilder();
            urlPathBuilder.append("/app/").append(appId).append("/appCdaMap");

            String reqUrl = URIUtils.createURI(scheme, host, port, "/smobserv/rest-srv" + urlPathBuilder.toString(), null, null).toString();

            SAppCdaMap result = this.executeRequest(reqUrl, new DomParser<SAppCdaMap>(new AppCdaMapNodeParser()));
            return result;
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

}

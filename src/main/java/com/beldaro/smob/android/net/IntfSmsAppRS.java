/*
 * Contract for reading an app's status metadata for a client version and its SAppCdaMap, both
 * keyed by app id.
 */
package com.beldaro.smob.android.net;

import com.beldaro.smob.model.shared.SAppCdaMap;
import com.beldaro.smob.model.shared.SAppMetadata;

import org.apache.http.client.HttpResponseException;

public interface IntfSmsAppRS {

    public SAppMetadata getAppStatus(long appId, String appVersion) throws HttpResponseException;

    public SAppCdaMap getAppCdaMap(long appId);
}

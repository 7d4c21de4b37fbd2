/*
 * A CdaRsProxy whose activate returns true without sending any request, leaving all other
 * behaviour to AbsCdaRsProxy.
 */
package com.beldaro.cda.android.net;

import android.content.Context;

public class CdaRsDefaultProxy extends AbsCdaRsProxy {

	private static final String LOG_TAG = CdaRsDefaultProxy.class.getSimpleName(); 
	
	public CdaRsDefaultProxy(final Context context, final CdaCredentials crdntls, final String scheme, final String host, final int port) {
		super(context, crdntls, scheme, host, port);
	}

	@Override
	public boolean activate(final String activation) {
		return true;
	}

	@Override
	public String getLogTag() {
		return LOG_TAG;
	}

}

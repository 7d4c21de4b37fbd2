/*
 * Fetches the CDA map for the stored app id from the service; the base class adds the connection
 * check and the logging of errors, and returns null on failure.
 */
package com.beldaro.smob.android.task;

import android.app.Activity;

import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.smob.android.net.IntfSmsAppRS;
import com.beldaro.smob.model.shared.SAppCdaMap;

public class GetAppCdaMapRsTask extends AbsAppRsTask<Void, Void, SAppCdaMap>
{
	public GetAppCdaMapRsTask(
			Activity activity,
			IntfSmsAppRS appRS,
			long appId,
			AsyncTaskCompleteListener<SAppCdaMap> callback)
	{
		super(activity, appRS, appId, callback);
	}

	@Override
	protected SAppCdaMap executeRestfulCall()
	{
		return appRS.getAppCdaMap(appId);
	}
}

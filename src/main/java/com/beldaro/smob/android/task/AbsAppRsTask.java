/*
 * Base background task for calls to the app service, keeping the service and the app id for
 * subclasses to use. The work is done in directExecute, so it can run from doInBackground or be
 * called directly on the current thread. directExecute returns null when there is no data
 * connection or when the service call throws, and it logs the exception in that case.
 */
package com.beldaro.smob.android.task;

import android.app.Activity;
import android.util.Log;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.smob.android.net.IntfSmsAppRS;

public abstract class AbsAppRsTask<A, B, C> extends AbsActivityAsyncTask<A, B, C>
{
	private static final String TAG = AbsAppRsTask.class.getCanonicalName();

	protected IntfSmsAppRS appRS;
	protected long appId;

	public AbsAppRsTask(Activity activity, IntfSmsAppRS appRS, long appId, AsyncTaskCompleteListener<C> callback)
	{
		// Passes the network-call dialog id to the base task together with the completion
		// callback.
		super(activity, AppDialogId.DIALOG_NETWORK_CALL_ID, callback);
		this.appRS = appRS;
		this.appId =  appId;
	}

	@Override
	protected C doInBackground(A... values)
	{
		return directExecute();
	}

	public C directExecute()
	{
		C result = null;
		if (NetworkUtil.isDataConnectionAvailable(activity))
		{
			try
			{
				Log.d(TAG, "Attempt service call");
				result = executeRestfulCall();
			}
			catch(Exception ex)
			{
				Log.e(TAG, ex.getMessage(), ex);
			}
		}

		return result;
	}

	/**
	 * Subclasses make the actual service call here; any exception it throws is caught and logged
	 * by directExecute, which then returns null.
	 */
	protected abstract C executeRestfulCall();

}

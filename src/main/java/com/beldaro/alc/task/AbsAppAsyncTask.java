/*
 * Base for background tasks that keep a context and pass the task's result to a completion
 * listener once work ends.
 */
package com.beldaro.alc.task;

import android.content.Context;
import android.os.AsyncTask;

public abstract class AbsAppAsyncTask<A, B, C> extends AsyncTask<A, B, C> {

	protected Context context;
	protected AsyncTaskCompleteListener<C> callback;
	
	public AbsAppAsyncTask(Context context, AsyncTaskCompleteListener<C> callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected void onPostExecute(C result) {
		// Nulls are passed on unchanged; callback itself must be non-null.
		callback.onTaskComplete(result);
	}
}

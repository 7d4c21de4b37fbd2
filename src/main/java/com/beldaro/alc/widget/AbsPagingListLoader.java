package com.beldaro.alc.widget;

import android.app.Activity;
import android.content.Context;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bind to a list view for paging.
 * 
 */
public abstract class AbsPagingListLoader<T> {
	
	protected Context context;
	/**
	 * Shared with callers and read in the background at load time; the paging toolbar changes its
	 * offset before each load.
	 */
	protected PagingLoadConfig loadConfig;
	protected boolean loading = false;
	protected List<IntfLoadListener<PagingLoadResult<T>>> loadListeners = new ArrayList<IntfLoadListener<PagingLoadResult<T>>>();
	private PagingLoadResult<T> loadResult;

	public AbsPagingListLoader(Context context) {
		this(context, new BasePagingLoadConfig());
	}
	
	public AbsPagingListLoader(Context context,
			PagingLoadConfig loadConfig) {
		this.context = context;
		this.loadConfig = loadConfig;
	}
	
	/**
	 * Invoke a load with the config.
	 */
	public void load() {
		// Does not check loading; a second call runs a parallel load with the same config object.
		// Call on the UI thread.
		loading = true;
		AsyncTaskCompleteListener<PagingLoadResult<T>> c = new AsyncTaskCompleteListener<PagingLoadResult<T>>() {
			@Override
			public void onTaskComplete(PagingLoadResult<T> loadResult) {
				loading = false;
				// Stored before listeners and onAfterLoad run, so getLoadResult() returns this
				// result there; the toolbar's lastPage() reads it too.
				AbsPagingListLoader.this.loadResult = loadResult;
				fireLoadListenerAfterLoad();
				onAfterLoad(loadResult);
			}
		};
		// context must be an Activity that can create dialog 10, shown for the duration of the
		// load.
		new AbsActivityAsyncTask<Long, Void, PagingLoadResult<T>>((Activity) context, AppDialogId.DIALOG_LOADING_ID, c) {
			@Override
			protected PagingLoadResult<T> doInBackground(Long... params) {
				// load results
				PagingLoadResult<T> loadResult;
				try {
					// Config changes made before the task reaches this line are seen by the load.
					loadResult = executeLoad(loadConfig);
				} catch (IncompleteLoadException e) {
					// The failure is swallowed: listeners and onAfterLoad receive null.
					loadResult = null;
					loading = false;
				}
				return loadResult;
			}
		}.execute();
	}
	
	/**
	 * Executes the load operation. Subclasses can wrap the code with a Future
	 * for asynchronous load. All load result processing after a load effectively happens within the
	 * onAfterLoad method.
	 */
	public abstract PagingLoadResult<T> executeLoad(
			PagingLoadConfig loadConfig) throws IncompleteLoadException;

	/**
	 * This is executed within the UI thread after a load operation
	 * invoked from "load". The subclass easily gets the loaded objects as a
	 * list from the "loadResult" parameter. Subclasses can return
	 * null concrete models from its "load" method in order to avoid duplicating
	 * the code used to process the load result.
	 * 
	 * @param loadResult
	 *            list load result
	 */
	public abstract void onAfterLoad(PagingLoadResult<T> loadResult);

	public boolean isLoading() {
		return loading;
	}
	
	protected void setLoading(boolean loading) {
		this.loading = loading;
	}

	public PagingLoadConfig getLoadConfig() {
		return loadConfig;
	}

	public void setLoadConfig(PagingLoadConfig loadConfig) {
		this.loadConfig = loadConfig;
	}

	public void setLoadResult(PagingLoadResult<T> loadResult) {
		this.loadResult = loadResult;
	}
	
	/**
	 * Can be called in onAfterLoad method to access latest load result. 
	 */
	public PagingLoadResult<T> getLoadResult() {
		return loadResult;
	}
	
	public void addLoadListener(IntfLoadListener<PagingLoadResult<T>> loadListener) {
		loadListeners.add(loadListener);
	}

	public void removeLoadListener(IntfLoadListener<PagingLoadResult<T>> loadListener) {
		loadListeners.remove(loadListener);
	}
	
	private void fireLoadListenerAfterLoad() {
		for (IntfLoadListener<PagingLoadResult<T>> l : loadListeners) {
			l.afterLoad(loadResult);
		}
	}

	/**
	 * Thrown when a load operation does not complete.
	 * 
	 */
	public static class IncompleteLoadException extends Exception {
		private static final long serialVersionUID = -7229149495185025577L;

		public IncompleteLoadException() {
			super();
		}

		public IncompleteLoadException(Throwable e) {
			super(e);
		}
	}

}

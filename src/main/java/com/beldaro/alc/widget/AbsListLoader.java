package com.beldaro.alc.widget;

import android.app.Activity;
import android.content.Context;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.model.ListLoadResult;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bind to a list view for loading.
 * 
 */
public abstract class AbsListLoader<T> {
	
	protected Context context;
	protected boolean loading = false;
	protected List<IntfLoadListener<ListLoadResult<T>>> loadListeners = new ArrayList<IntfLoadListener<ListLoadResult<T>>>();
	private ListLoadResult<T> loadResult;

	public AbsListLoader(Context context) {
		this.context = context;
	}
	
	/**
	 * Invoke a load.
	 */
	public void load() {
		// Does not check loading; a second call starts a parallel task, so callers wanting one
		// load at a time test isLoading() first. Call on the UI thread.
		loading = true;
		AsyncTaskCompleteListener<ListLoadResult<T>> c = new AsyncTaskCompleteListener<ListLoadResult<T>>() {
			@Override
			public void onTaskComplete(ListLoadResult<T> loadResult) {
				loading = false;
				// Stored before listeners and onAfterLoad run, so getLoadResult() already returns
				// this result there.
				AbsListLoader.this.loadResult = loadResult;
				// Listeners are notified before onAfterLoad.
				fireLoadListenerAfterLoad();
				onAfterLoad(loadResult);
			}
		};
		// context must be an Activity that can create dialog 10, shown while the load runs.
		new AbsActivityAsyncTask<Long, Void, ListLoadResult<T>>((Activity) context, AppDialogId.DIALOG_LOADING_ID, c) {
			@Override
			protected ListLoadResult<T> doInBackground(Long... params) {
				// load results
				ListLoadResult<T> loadResult = null;
				try {
					loadResult = executeLoad();
				} catch (IncompleteLoadException e) {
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
	public abstract ListLoadResult<T> executeLoad() throws IncompleteLoadException;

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
	public abstract void onAfterLoad(ListLoadResult<T> loadResult);

	public boolean isLoading() {
		return loading;
	}
	
	protected void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setLoadResult(PagingLoadResult<T> loadResult) {
		this.loadResult = loadResult;
	}
	
	/**
	 * Can be called in onAfterLoad method to access latest load result.
	 * 
	 * @return latest load result
	 */
	public ListLoadResult<T> getLoadResult() {
		return loadResult;
	}
	
	public void addLoadListener(IntfLoadListener<ListLoadResult<T>> loadListener) {
		loadListeners.add(loadListener);
	}

	public void removeLoadListener(IntfLoadListener<? extends ListLoadResult<T>> loadListener) {
		loadListeners.remove(loadListener);
	}
	
	/**
	 * Runs on the UI thread; a listener adding or removing listeners during this loop makes it
	 * throw ConcurrentModificationException.
	 */
	private void fireLoadListenerAfterLoad() {
		for (IntfLoadListener<ListLoadResult<T>> l : loadListeners) {
			l.afterLoad(loadResult);
		}
	}

	/**
	 * Thrown when a load operation does not complete.
	 * 
	 */
	public static class IncompleteLoadException extends Exception {
		private static final long serialVersionUID = 3542580167990515470L;

		public IncompleteLoadException() {
			super();
		}

		public IncompleteLoadException(Throwable e) {
			super(e);
		}
	}

}

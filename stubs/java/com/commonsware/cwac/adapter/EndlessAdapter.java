// Stand-in for cwac-endless (com.commonsware.cwac.adapter.EndlessAdapter), in the form this app's
// subclasses use: wraps a ListAdapter and, while more may come, shows a pending row at the end; when
// that row is shown it runs cacheInBackground off the UI thread and then appendCachedData on it.
// Appending stops when cacheInBackground returns false or throws.
package com.commonsware.cwac.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public abstract class EndlessAdapter extends BaseAdapter {
	private static final String LOG_TAG = "EndlessAdapter";

	private final ListAdapter wrapped;
	private final Context context;
	private final int pendingResource;
	private boolean keepOnAppending;
	private View pendingView;
	private AsyncTask<Void, Void, Exception> runningTask;

	public EndlessAdapter(ListAdapter wrapped) {
		this(null, wrapped, 0, true);
	}

	public EndlessAdapter(ListAdapter wrapped, boolean keepOnAppending) {
		this(null, wrapped, 0, keepOnAppending);
	}

	public EndlessAdapter(Context context, ListAdapter wrapped, int pendingResource) {
		this(context, wrapped, pendingResource, true);
	}

	public EndlessAdapter(Context context, ListAdapter wrapped, int pendingResource, boolean keepOnAppending) {
		this.context = context;
		this.wrapped = wrapped;
		this.pendingResource = pendingResource;
		this.keepOnAppending = keepOnAppending;
		wrapped.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	/** Loads the next data; runs off the UI thread. Returns whether more may follow. */
	protected abstract boolean cacheInBackground(AsyncTask<Void, Void, Exception> task) throws Exception;

	/** Adds what cacheInBackground loaded to the wrapped adapter; runs on the UI thread. */
	protected abstract void appendCachedData();

	protected ListAdapter getWrappedAdapter() {
		return wrapped;
	}

	/** The row shown while loading; by default inflated from the pending resource. */
	protected View getPendingView(ViewGroup parent) {
		if (context == null || pendingResource == 0) {
			throw new IllegalStateException("Override getPendingView() or pass a pending view resource to the constructor");
		}
		return LayoutInflater.from(context).inflate(pendingResource, parent, false);
	}

	public void setPendingView(View pendingView) {
		this.pendingView = pendingView;
	}

	public AsyncTask<Void, Void, Exception> getRunningTask() {
		return runningTask;
	}

	public void restartAppending() {
		keepOnAppending = true;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return wrapped.getCount() + (keepOnAppending ? 1 : 0);
	}

	private boolean isPendingRow(int position) {
		return keepOnAppending && position == wrapped.getCount();
	}

	@Override
	public Object getItem(int position) {
		return isPendingRow(position) ? null : wrapped.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return isPendingRow(position) ? -1 : wrapped.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return wrapped.hasStableIds();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return !isPendingRow(position) && wrapped.isEnabled(position);
	}

	@Override
	public int getViewTypeCount() {
		return wrapped.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return isPendingRow(position) ? wrapped.getViewTypeCount() : wrapped.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (!isPendingRow(position)) {
			return wrapped.getView(position, convertView, parent);
		}
		if (pendingView == null) {
			pendingView = getPendingView(parent);
		}
		// A cancelled task may still be running; AsyncTask's serial executor runs the new one after it.
		if (runningTask == null || runningTask.isCancelled()) {
			runningTask = new AppendTask();
			runningTask.execute();
		}
		return pendingView;
	}

	private class AppendTask extends AsyncTask<Void, Void, Exception> {
		private boolean more;

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				more = cacheInBackground(this);
				return null;
			}
			catch (Exception e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Exception e) {
			if (runningTask != this) {
				return;
			}
			runningTask = null;
			if (e == null) {
				keepOnAppending = more;
				appendCachedData();
			}
			else {
				Log.e(LOG_TAG, "Loading more failed", e);
				keepOnAppending = false;
			}
			notifyDataSetChanged();
		}

		@Override
		protected void onCancelled(Exception e) {
			if (runningTask == this) {
				runningTask = null;
			}
		}
	}
}

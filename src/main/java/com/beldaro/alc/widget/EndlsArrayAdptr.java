/*
 * Adds offset-based paging to an endless adapter. The offset starts at -1 to mean nothing has been
 * loaded yet. The first background load sets it to 0, and each later load advances it by the
 * limit. The subclass's cacheInBackground(config) fetches the page into pgLdRslt, and
 * appendCachedData adds its items to the wrapped ArrayAdapter. hasMore decides whether appending
 * continues. reset cancels a running task, sets the offset back to -1 and clears the list. remove
 * moves the offset and total back by one so the next page does not skip an item.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.commonsware.cwac.adapter.EndlessAdapter;

public abstract class EndlsArrayAdptr<T> extends EndlessAdapter {
	protected PagingLoadConfig pgLdCfg;
	protected PagingLoadResult<T> pgLdRslt;
	
	/**
	 * With offset 20 and limit 10, a total of 30 gives false and appending stops, while a total of
	 * 31 gives true.
	 */
	public static boolean hasMore(PagingLoadConfig ldCfg, PagingLoadResult<?> ldRslt) {
		return (ldCfg.getOffset() + ldCfg.getLimit()) < ldRslt.getTotalLength() ;
	}
	
	public EndlsArrayAdptr(ArrayAdapter<T> wrapped) {
		super(wrapped);
	}

	public EndlsArrayAdptr(ArrayAdapter<T> wrapped, boolean keepOnAppending) {
		super(wrapped, keepOnAppending);
	}

	public EndlsArrayAdptr(Context context, ArrayAdapter<T> wrapped,
			int pendingResource) {
		super(context, wrapped, pendingResource);
	}

	public EndlsArrayAdptr(Context context, ArrayAdapter<T> wrapped,
			int pendingResource, boolean keepOnAppending) {
		super(context, wrapped, pendingResource, keepOnAppending);
	}

	@Override
	protected boolean cacheInBackground(AsyncTask<Void, Void, Exception> task) throws Exception {
		PagingLoadConfig pgLdCfg = getPgLdCfg();
		
		// Locks on this, as reset does, so the cancel check and the offset step cannot interleave
		// with reset's cancel and its return to -1.
		synchronized (this) {
			if (task != null && task.isCancelled()) {
				return false;
			}
			// The offset goes -1 to 0 on the first load, then to 10, 20 and so on with a limit of
			// 10.
			if (pgLdCfg.getOffset() < 0) {
				pgLdCfg.setOffset(0);
			}
			else {
				pgLdCfg.setOffset(pgLdCfg.getOffset() + pgLdCfg.getLimit());
			}
		}

		// The fetch runs outside the lock, so reset is not blocked while a page loads.
		PagingLoadResult<T> tmpPgLdRslt = cacheInBackground(pgLdCfg);
		// A cancelled task's result is dropped and pgLdRslt is left as it was, so an old page is
		// not appended after a reset.
		if (task != null && task.isCancelled() ) {
			return false;
		}
		
		this.pgLdRslt = tmpPgLdRslt;
		return hasMore();
	}
	
	protected abstract PagingLoadResult<T> cacheInBackground(PagingLoadConfig ldCfg);

	public PagingLoadConfig getPgLdCfg() {
		ensurePgLdCfg();
		
		return pgLdCfg;
	}

	protected void ensurePgLdCfg() {
		if (pgLdCfg == null) {
			pgLdCfg = new BasePagingLoadConfig();
			// The -1 marks that nothing has been loaded, so the first cacheInBackground call moves
			// the offset to 0.
			pgLdCfg.setOffset(-1);
		}
	}

	public void setPgLdCfg(PagingLoadConfig pgLdCfg) {
		this.pgLdCfg = pgLdCfg;
	}

	public void reset() {
		synchronized (this) {
			if (getRunningTask() != null) {
				setPendingView(null);
				// cancel(false) lets the task run to completion; the isCancelled checks in
				// cacheInBackground then discard its result.
				getRunningTask().cancel(false);
			}

			getPgLdCfg().setOffset(-1);
		}
		restartAppending();
		getWrappedAdapter().clear();
		getWrappedAdapter().notifyDataSetChanged();
	}

	/**
	 * A result must already be loaded, because getPgLdRslt is used without a null check.
	 */
	public void remove(T obj) {
		getWrappedAdapter().remove(obj);
		
		// Items after the removed one shift down by one position. An offset of 20 becomes 19, so
		// with a limit of 10 the next page starts at 29 and the item that was at 30 is not
		// skipped.
		int newOfst = Math.max(0, getPgLdCfg().getOffset() - 1);		
		getPgLdCfg().setOffset(newOfst);
		
		int newTtl = Math.max(0, getPgLdRslt().getTotalLength() - 1);
		getPgLdRslt().setTotalLength(newTtl);
	}
	
	public void remove(int pos) {
		T obj = getWrappedAdapter().getItem(pos);
		remove(obj);
	}

	@Override
	protected ArrayAdapter<T> getWrappedAdapter() {
		// The cast holds because every constructor accepts only an ArrayAdapter<T>.
		return (ArrayAdapter<T>) super.getWrappedAdapter();
	}

	@Override
	protected void appendCachedData() {
		if (pgLdRslt == null) {
			throw new RuntimeException("You must provide cached data by calling setPgLdRslt() in cacheInBackground().");
		}
		
		ArrayAdapter<T> wrappedAdapter = getWrappedAdapter();
		// Adds the items one at a time to the end of the wrapped adapter, in the order the result
		// returns them.
		for (T t : getPgLdRslt().getData()) {
			wrappedAdapter.add(t);
		}
	}

	public PagingLoadResult<T> getPgLdRslt() {
		return pgLdRslt;
	}

	public boolean hasMore() {
		return hasMore(getPgLdCfg(), getPgLdRslt());
	}
}

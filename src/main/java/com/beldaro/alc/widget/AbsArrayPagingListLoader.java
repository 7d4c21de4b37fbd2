/*
 * Paging loader that shows each loaded page in an adapter view. After a load it replaces the
 * adapter's items, scrolls to the top and updates the view's paging toolbar. The adapter from
 * WidgetUtils.getCoreAdapter must be an ArrayAdapter, and the view must implement
 * HasPagingToolBar, or the casts fail.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;

public abstract class AbsArrayPagingListLoader<T> extends AbsPagingListLoader<T> {

	protected AdapterView<?> view;
	
	public AbsArrayPagingListLoader(Context context, AdapterView<?> view) {
		this(context, new BasePagingLoadConfig(), view);
	}

	public AbsArrayPagingListLoader(Context context,
			PagingLoadConfig loadConfig, AdapterView<?> view) {
		super(context, loadConfig);
		this.view = view;
	}

	@Override
	public abstract PagingLoadResult<T> executeLoad(
			PagingLoadConfig loadConfig) throws IncompleteLoadException;
	
	@Override
	public void onAfterLoad(PagingLoadResult<T> loadResult) {
		// A null result, as returned after IncompleteLoadException, leaves the list and toolbar as
		// they were.
		if(null != loadResult) {
			@SuppressWarnings("unchecked")
			ArrayAdapter<T> adapter = (ArrayAdapter<T>) WidgetUtils.getCoreAdapter(view);
			adapter.clear();
			for (T m : loadResult.getData()) {
				adapter.add(m);
			}
			view.setSelection(0);
			BasePagingToolBar pagingToolBar = ((HasPagingToolBar) view).getPagingToolBar();
			if(loadResult.getData().size() > 0) {
				// The range is one-based: offset 20 with 10 items of 45 shows "Displaying 21-30 of
				// 45".
				pagingToolBar.setDisplayMsg("Displaying " + (loadConfig.getOffset()+1) + "-" + (loadConfig.getOffset() + loadResult.getData().size()) + " of " + loadResult.getTotalLength());
			} else {
				pagingToolBar.setDisplayMsg("No results");
			}
			pagingToolBar.getPrevButton().setEnabled(loadConfig.getOffset() > 0 ? true : false);
			// Next is enabled only while the page end is below the total: offset 30, limit 10,
			// total 45 gives 40 < 45, so it is enabled; offset 40 gives 50, so it is disabled.
			pagingToolBar.getNextButton().setEnabled(loadConfig.getOffset() + loadConfig.getLimit() < loadResult.getTotalLength() ? true : false);
		}
	}
}

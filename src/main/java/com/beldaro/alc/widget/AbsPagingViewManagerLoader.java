/*
 * Paging loader that renders each page through a PagingListViewManager rather than an adapter
 * view. The constructor registers this loader with the manager. After each load the manager's
 * layout builder is emptied and refilled, and its paging toolbar manager gets the range message
 * and button states.
 */
package com.beldaro.alc.widget;

import android.content.Context;

import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;

public abstract class AbsPagingViewManagerLoader<T> extends AbsPagingListLoader<T>  {

	protected PagingListViewManager<T> viewManager;
	
	public AbsPagingViewManagerLoader(Context context, PagingListViewManager<T> viewManager) {
		this(context, new BasePagingLoadConfig(), viewManager);
	}

	public AbsPagingViewManagerLoader(Context context,
			PagingLoadConfig loadConfig, PagingListViewManager<T> viewManager) {
		super(context, loadConfig);
		// Runs before the field is assigned, so a null viewManager fails here.
		viewManager.setLoader(this);
		this.viewManager = viewManager;
	}

	@Override
	public abstract PagingLoadResult<T> executeLoad(
			PagingLoadConfig loadConfig) throws IncompleteLoadException;
	
	@Override
	public void onAfterLoad(PagingLoadResult<T> loadResult) {
		// A null result leaves the previously shown items in place.
		if(null != loadResult) {
			viewManager.getLinearLayoutBuilder().removeItems();
			for (T m : loadResult.getData()) {
				viewManager.getLinearLayoutBuilder().addItem(m);
			}
			BasePagingToolBarViewManager pagingToolBarViewManager = viewManager.getPagingToolBarViewManager();
			if(loadResult.getData().size() > 0) {
				// Offset 0 with 10 items of total 10 gives "Displaying 1-10 of 10".
				pagingToolBarViewManager.setDisplayMsg("Displaying " + (loadConfig.getOffset()+1) + "-" + (loadConfig.getOffset() + loadResult.getData().size()) + " of " + loadResult.getTotalLength());
			} else {
				pagingToolBarViewManager.setDisplayMsg("No results");
			}
			pagingToolBarViewManager.getPrevButton().setEnabled(loadConfig.getOffset() > 0 ? true : false);
			// In that case Next stays disabled because 0 + limit 10 is not below 10. Prev is
			// enabled only for offsets above zero.
			pagingToolBarViewManager.getNextButton().setEnabled(loadConfig.getOffset() + loadConfig.getLimit() < loadResult.getTotalLength() ? true : false);
		}
	}
}

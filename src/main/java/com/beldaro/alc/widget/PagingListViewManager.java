/*
 * Holds a loader, a LinearLayoutBuilder0 and a paging toolbar view manager, and hands the loader
 * on to the toolbar manager when it is set.
 */
package com.beldaro.alc.widget;

public class PagingListViewManager<T> {

	protected AbsPagingViewManagerLoader<T> loader;
	protected LinearLayoutBuilder0<T> linearLayoutBuilder;
	protected BasePagingToolBarViewManager pagingToolBarViewManager;
	
	public void setLoader(AbsPagingViewManagerLoader<T> loader) {
		this.loader = loader;
		
		// The toolbar manager must be set first; if none is set, this throws a
		// NullPointerException.
		pagingToolBarViewManager.setLoader(loader);
	}
	
	public LinearLayoutBuilder0<T> getLinearLayoutBuilder() {
		return linearLayoutBuilder;
	}
	
	public void setLinearLayoutBuilder(LinearLayoutBuilder0<T> linearLayoutBuilder) {
		this.linearLayoutBuilder = linearLayoutBuilder;
	}
	
	public BasePagingToolBarViewManager getPagingToolBarViewManager() {
		return pagingToolBarViewManager;
	}

	public void setPagingToolBarViewManager(
			BasePagingToolBarViewManager pagingToolBarViewManager) {
		this.pagingToolBarViewManager = pagingToolBarViewManager;
	}
	
	
	
}

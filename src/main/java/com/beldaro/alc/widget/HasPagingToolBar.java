package com.beldaro.alc.widget;

/**
 * Implemented by views that expose a paging toolbar, such as PagingListView.
 */
public interface HasPagingToolBar {
	public BasePagingToolBar getPagingToolBar();
}

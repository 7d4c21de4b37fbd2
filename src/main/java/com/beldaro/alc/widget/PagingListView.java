package com.beldaro.alc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @param <T> The type being held in the list.
 */
public class PagingListView<T> extends ListView implements HasPagingToolBar {

	protected AbsArrayPagingListLoader<T> loader;
	protected BasePagingToolBar pagingToolBar;

	/**
	 * Passes a null loader, so the toolbar has no loader until setLoader is called.
	 */
	public PagingListView(Context context) {
		super(context);
        init(null);
	}

	/**
	 * @param context
	 * @param loader
	 */
	public PagingListView(Context context, AbsArrayPagingListLoader<T> loader) {
		super(context);
		init(loader);
	}

	/**
	 * @param context
	 * @param attrs
	 */
	public PagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
        init(null);
	}
	
	/**
	 * The footer toolbar must exist before setLoader, which binds the loader to it.
	 */
	protected void init(AbsArrayPagingListLoader<T> loader) {
		initFooterView();
		setLoader(loader);
	} 
	
	protected void initFooterView() {
		// Initialize and add paging toolbar to the footer. 
		pagingToolBar = new BasePagingToolBar(getContext());
		
		addFooterView(pagingToolBar);
	}
	
	/**
	 * @return the loader.
	 */
	public AbsArrayPagingListLoader<T> getLoader() {
		return loader;
	}

	public void setLoader(AbsArrayPagingListLoader<T> loader) {
		this.loader = loader;
		this.pagingToolBar.bind(loader);
	}

	/*
	 * (non-Javadoc)
	 * @see com.beldaro.alc.widget.HasPagingToolBar#getPagingToolBar()
	 */
	@Override
	public BasePagingToolBar getPagingToolBar() {
		return this.pagingToolBar;
	}
	
}

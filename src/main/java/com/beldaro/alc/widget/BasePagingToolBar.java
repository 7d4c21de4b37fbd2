/*
 * Inflates a paging toolbar with previous and next buttons and a message text, and drives a bound
 * paging loader. Each navigation method sets the loader's config offset and starts a new load.
 * bind must be called before any navigation. Loaders such as AbsArrayPagingListLoader then set the
 * message and button states through setDisplayMsg and the button getters.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;

public class BasePagingToolBar extends LinearLayout {
	
	private AbsPagingListLoader boundLoader;
	private View innerView;
	private Button nextButton;
	private Button prevButton;

	public BasePagingToolBar(Context context) {
		super(context);
		LayoutInflater inflator = LayoutInflater.from(getContext());
		innerView = inflator.inflate(R.layout.alc_paging_toolbar, null);
		addView(innerView);
		nextButton = (Button) innerView.findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				nextPage();
			}
		});
		prevButton = (Button) innerView.findViewById(R.id.btn_prev);
		prevButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prevPage();
			}
		});
	}
	
	public void setDisplayMsg(String msg) {
		TextView view = (TextView) innerView.findViewById(R.id.txt_display);
		view.setText(msg);
	}
	
	public void bind(AbsPagingListLoader boundLoader) {
		this.boundLoader = boundLoader;
	}
	
	public void nextPage() {
		assertLoader();
		// Offset 20 with limit 10 moves to 30. No upper bound is applied here.
		int offset = boundLoader.getLoadConfig().getOffset() + boundLoader.getLoadConfig().getLimit();
		boundLoader.getLoadConfig().setOffset(offset);
		boundLoader.load();
	}
	
	public void prevPage() {
		assertLoader();
		// The offset is clamped at zero: offset 5 with limit 10 goes to 0, not -5.
		int offset = Math.max(0, boundLoader.getLoadConfig().getOffset() - boundLoader.getLoadConfig().getLimit());
		boundLoader.getLoadConfig().setOffset(offset);
		boundLoader.load();
	}
	
	public void lastPage() {
		assertLoader();
		// Reads getLoadResult, so a load must have finished first. A total of 45 with limit 10
		// gives offset 35, which shows items 36-45.
		int offset = Math.max(0, boundLoader.getLoadResult().getTotalLength() - boundLoader.getLoadConfig().getLimit());
		boundLoader.getLoadConfig().setOffset(offset);
		boundLoader.load();
	}
	
	/**
	 * Reloads at the current offset.
	 */
	public void refreshPage() {
		assertLoader();
		boundLoader.load();
	}
	
	public void firstPage() {
		assertLoader();
		int offset = 0;
		boundLoader.getLoadConfig().setOffset(offset);
		boundLoader.load();
	}
	
	protected void assertLoader() {
		// Java assert runs only when assertions are enabled. Otherwise an unbound toolbar fails
		// with NullPointerException in the calling method.
		assert(null!=boundLoader) : "loader is not bound.";
	}
	
	public Button getPrevButton() {
		return prevButton;
	}

	public Button getNextButton() {
		return nextButton;
	}

}

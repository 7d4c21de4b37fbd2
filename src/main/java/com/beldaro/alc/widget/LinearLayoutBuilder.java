/*
 * Appends item views, built by a subclass, to a given LinearLayout in call order. addSection can
 * first place a header inflated from the subclass's layout resource. Each item view gets a click
 * handler that passes its item to whichever listener is set at the moment of the click.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class LinearLayoutBuilder<T> {

	protected Context context;
	private LinearLayout parentView;
	private List<View> itemViews = new ArrayList<View>();
	/**
	 * Read at click time, so a listener set after items are added still applies to them.
	 */
	private OnClickListItemListener<T> onClickListItemListener;

	public LinearLayoutBuilder(Context context, LinearLayout linearLayout) {
		this.context = context;
		this.parentView = linearLayout;
	}

	public void addItem(final T item) {
		View v = newItemView(item);
		
		itemViews.add(v);
		
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { 
				if (onClickListItemListener != null) {
					onClickListItemListener.onClick(item);
				}
			}
		});
		
		// Views are only appended; nothing in this class removes them.
		parentView.addView(v);
	}
	
	public void addSection(List<T> listItems, String headingText) {
		
		// A null heading adds the items with no header.
		if (headingText != null) {
			View v = newHeaderView(headingText);
			parentView.addView(v);
		}
		
		for (T item: listItems) {
			addItem(item);
		}
	}
	
	protected abstract View newItemView(T item);

	protected View newHeaderView(String headingText) {
		// Inflated with no parent; the layout's root must be a TextView or the cast fails.
		TextView v = (TextView) LayoutInflater.from(context).inflate(getHeaderLayoutRes(), null);
		v.setText(headingText);
		return v;
	}
	
	protected abstract int getHeaderLayoutRes();

	public OnClickListItemListener<T> getOnClickListItemListener() {
		return onClickListItemListener;
	}

	public void setOnClickListItemListener(
			OnClickListItemListener<T> onClickListItemListener) {
		this.onClickListItemListener = onClickListItemListener;
	}
	
	public static interface OnClickListItemListener<T> {
		public void onClick(T item);
	}
	
}

/*
 * Appends subclass-built item views to a LinearLayout, as LinearLayoutBuilder does, but also keeps
 * the items and their views in two parallel lists, so items can be removed later and clicks can
 * report a position. addItem and removeItem change both lists and the layout together, which keeps
 * index i of items matched with index i of itemViews.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class LinearLayoutBuilder0<T> {

	protected Context context;
	protected LinearLayout parentView;
	protected List<View> itemViews = new ArrayList<View>();
	protected OnClickListItemListener<T> onClickListItemListener;
	protected List<T> items = new ArrayList<T>();

	public LinearLayoutBuilder0(Context context, LinearLayout linearLayout) {
		this.context = context;
		this.parentView = linearLayout;
	}

	public void addItem(final T item) {
		View v = newItemView(item);
		
		itemViews.add(v);
		items.add(item);
		
		// indexOf returns the first equal item, so an item equal to an earlier one reports the
		// earlier position. The value is fixed when the item is added and does not shift when
		// earlier items are removed.
		final int index = items.indexOf(item);
		
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { 
				if (onClickListItemListener != null) {
					onClickListItemListener.onClick(index, item);
				}
			}
		});
		
		parentView.addView(v);
	}
	
	public void removeItem(final T item) { 
		// An item not in the list gives -1, and the remove call below then throws
		// IndexOutOfBoundsException; for duplicates, the first equal entry is removed.
		int itemIndex = items.indexOf(item);
		
		// Removing by the same index from both lists keeps them aligned.
		View itemView = itemViews.remove(itemIndex);
		items.remove(itemIndex);
		
		parentView.removeView(itemView);
	}
	
	public void removeItems() {
		// Remove from the layout and model in reverse order to keep indices valid.
		for (int i = items.size() - 1; i >= 0; i--) {
			removeItem(items.get(i));
		}
	}
	
	public void addSection(List<T> listItems, String headingText) {
		
		// Header views go into the layout only, not into the lists, so removeItems leaves them in
		// place.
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
		public void onClick(int pos, T item);
	}

	/**
	 * Returns the live list, not a copy, so changing it directly breaks its alignment with
	 * itemViews.
	 */
	public List<T> getItems() {
		return items;
	}
	
}

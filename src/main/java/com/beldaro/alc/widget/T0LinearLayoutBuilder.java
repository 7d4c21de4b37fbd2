/*
 * Concrete LinearLayoutBuilder for ListItem models. Each row is inflated from a two-line list item
 * layout and shows the item's title, subtitle and icon; section headers use a fixed header layout.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.R;
import com.beldaro.alc.model.ListItem;

public class T0LinearLayoutBuilder<T extends ListItem> extends LinearLayoutBuilder<T> {

	public T0LinearLayoutBuilder(Context context, LinearLayout linearLayout) {
		super(context, linearLayout);
	}

	@Override
	protected int getHeaderLayoutRes() {
		return R.layout.alc_header0;
	}
	
	@Override
	protected View newItemView(T item) {
		// Inflated with no parent, so the parent layout applies its default params when addItem
		// adds the view.
		View v = LayoutInflater.from(context).inflate(R.layout.alc_list_item2, null);

		TextView titleTextView = (TextView)v.findViewById(R.id.txt0);
		titleTextView.setText(item.getTitle());
		
		TextView subTitleTextView = (TextView)v.findViewById(R.id.txt1);
		subTitleTextView.setText(item.getSubTitle());

		ImageView iconView = (ImageView)v.findViewById(R.id.img0);
		// The icon is set from the drawable resource id the item supplies.
		iconView.setImageResource(item.getIconResId());
		return v;
	}
}

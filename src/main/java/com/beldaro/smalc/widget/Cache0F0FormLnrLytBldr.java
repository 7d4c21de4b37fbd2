/*
 * Builds a list row for each Cache0F0Form by inflating alc_list_item3 and putting the form's name
 * in its txt0 view.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smob.android.R;

public class Cache0F0FormLnrLytBldr extends LinearLayoutBuilder0<Cache0F0Form> {

	public Cache0F0FormLnrLytBldr(Context context, LinearLayout parentView) {
		super(context, parentView);
	}

	@Override
	protected int getHeaderLayoutRes() {
		// Returns -1 where the base class asks for a header layout resource.
		return -1;
	}

	@Override
	protected View newItemView(Cache0F0Form obj) {
		View v = LayoutInflater.from(context).inflate(R.layout.alc_list_item3, null);
		TextView txt0 = (TextView) v.findViewById(R.id.txt0);
		txt0.setText(obj.getName());
		return v;
	}
}

package com.beldaro.cda.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.acord.model.shared.PolicyDTO;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.R;

public class PolicyLinearLayoutBuilder0 extends LinearLayoutBuilder0<PolicyDTO> {

	protected static final String TAG = "cda." + PolicyLinearLayoutBuilder0.class.getSimpleName();

	/*
	 * Constructor
	 */

	public PolicyLinearLayoutBuilder0(Context context, LinearLayout parentView) {
		super(context, parentView);
	}

	/*
	 * Methods
	 */

	@Override
	protected int getHeaderLayoutRes() {
		// Returning -1 indicates that there is no header view. Return a valid R.layout id if a header is to be used
		// (and edit newHeaderView() as necessary).
		return -1;
	}

	@Override
	protected View newItemView(PolicyDTO policy) {
		// Inflate the layout
		View v = LayoutInflater.from(context).inflate(R.layout.cda_policy_list_item, null);

		// titleTextView
		TextView titleTextView = (TextView) v.findViewById(R.id.txt_title);
		titleTextView.setText(policy.getNumber());

		// subTitleTextView
		TextView subTitleTextView = (TextView) v.findViewById(R.id.txt_content);
		subTitleTextView.setText(policy.getType());

		return v;
	}

}

package com.beldaro.cda.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileLinearLayoutBuilder0 extends LinearLayoutBuilder0<ProfileDTO> {

	private static final String TAG = "cda." + ProfileLinearLayoutBuilder0.class.getSimpleName();

	/*
	 * Constructor
	 */

	public ProfileLinearLayoutBuilder0(Context context, LinearLayout parentView) {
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
	protected View newItemView(ProfileDTO profile) {

		// Get the position of the item
		int position = items.size();

		// Inflate the list item layout
		View v = LayoutInflater.from(context).inflate(R.layout.cda_profile_list_item, null);

		// Icon
		ImageView iv = (ImageView) v.findViewById(R.id.img1);
		try {
			Drawable d = profileDrawables.get(position);
			if (d != null) {
				iv.setImageDrawable(d);
			} else {
				iv.setImageResource(R.drawable.alc_transparent32);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			iv.setImageResource(R.drawable.alc_transparent32);
		}

		// Name
		TextView titleTextView = (TextView) v.findViewById(R.id.txt_title);
		titleTextView.setText(profile.getContact().getName());

		// Company
		TextView subTitleTextView = (TextView) v.findViewById(R.id.txt_content);
		subTitleTextView.setText(profile.getContact().getCompany());

		return v;
	}

	/*
	 * Getters/Setters
	 */

	public void setProfileDrawables(List<Drawable> profileDrawables) {
		this.profileDrawables = profileDrawables;
	}

	public List<Drawable> getProfileDrawables() {
		return profileDrawables;
	}

	/*
	 * Fields
	 */

	private List<Drawable> profileDrawables = new ArrayList<Drawable>();

}

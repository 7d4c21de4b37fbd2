package com.beldaro.cda.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.R;

import java.util.ArrayList;
import java.util.List;

public class FileMetadataLinearLayoutBuilder0 extends LinearLayoutBuilder0<FileMetadataDTO> {

	private static final String TAG = "cda." + FileMetadataLinearLayoutBuilder0.class.getSimpleName();

	/*
	 * Constructor
	 */

	public FileMetadataLinearLayoutBuilder0(Context context, LinearLayout parentView) {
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
	protected View newItemView(FileMetadataDTO file) {

		// Get the position of the item
		int position = items.size();

		// Inflate the list item layout
		View v = LayoutInflater.from(context).inflate(R.layout.cda_file_list_item, null);

		// Icon
		ImageView iv = (ImageView) v.findViewById(R.id.img1);
		try {
			Drawable d = drawables.get(position);
			if (d != null) {
				iv.setImageDrawable(d);
			} else {
				Log.w(TAG, "Could not find a drawable at position (" + position + ").");
				iv.setImageResource(R.drawable.alc_transparent32);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			iv.setImageResource(R.drawable.alc_transparent32);
		}

		// Title
		TextView titleTextView = (TextView) v.findViewById(R.id.txt_file_name);
		titleTextView.setText(file.getName());

		return v;
	}

	/*
	 * Getters/Setters
	 */

	public List<Drawable> getDrawables() {
		return drawables;
	}

	public void setDrawables(List<Drawable> drawables) {
		this.drawables = drawables;
	}

	/*
	 * Fields
	 */

	private List<Drawable> drawables = new ArrayList<Drawable>();

}

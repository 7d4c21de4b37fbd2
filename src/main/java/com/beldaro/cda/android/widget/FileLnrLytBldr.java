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
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.cda.android.R;

/**
 * Concrete instance of a {@link LinearLayoutBuilder0} using {@link FileMetadataDTO} as POJO.
 */
public class FileLnrLytBldr extends LinearLayoutBuilder0<FileMetadataDTO> {

	private static final String LOG_TAG = LogUtil.makeLogTag(FileLnrLytBldr.class);

	public FileLnrLytBldr(Context context, LinearLayout parentView) {
		super(context, parentView);
	}

	@Override
	protected int getHeaderLayoutRes() {
		// Returning -1 indicates that there is no header view. Return a valid R.layout id if a header is to be used
		// (and edit newHeaderView() as necessary).
		return -1;
	}

	@Override
	protected View newItemView(final FileMetadataDTO file) {
		// Inflate the list item layout
		View v = LayoutInflater.from(context).inflate(R.layout.cda_file_list_item, null);

		// Icon
		ImageView iv = (ImageView) v.findViewById(R.id.img1);
		try {
			Drawable d = WdgtUtils.getIcoRes(context, file);
			if (d != null) {
				iv.setImageDrawable(d);
			} else {
				iv.setImageResource(R.drawable.alc_transparent32);
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
			iv.setImageResource(R.drawable.alc_transparent32);
		}

		// Title
		TextView titleTextView = (TextView) v.findViewById(R.id.txt_file_name);
		titleTextView.setText(file.getName());

		return v;
	}

}

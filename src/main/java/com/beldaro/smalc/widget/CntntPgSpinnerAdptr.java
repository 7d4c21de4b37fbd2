/*
 * Spinner adapter over content pages: the closed spinner shows "Page N of M", and the drop-down
 * lists each page's name with a radio check mark. Both methods build a new view on every call and
 * ignore convertView.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.beldaro.smob.model.shared.appBldr.CntntPgDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CntntPgSpinnerAdptr extends ArrayAdapter<CntntPgDTO> {

	public CntntPgSpinnerAdptr(Context context, int textViewResourceId,
			List<CntntPgDTO> itms) {
		super(context, textViewResourceId, itms);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView label = new TextView(getContext());
		label.setTextColor(Color.BLACK);
		label.setText(getViewTitle(getItem(position)));
		return label;
	}

	protected String getViewTitle(CntntPgDTO pg) {
		// pos is zero-based, so pos 0 in a 3-item adapter reads "Page 1 of 3".
		return "Page " + (pg.getPos() + 1) + " of " + getCount();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		CheckedTextView view = new CheckedTextView(getContext());
		view.setTextColor(Color.BLACK);
		view.setPadding(3, 3, 8, 0);
		view.setText(getDropDownTitle(getItem(position)));
		view.setCheckMarkDrawable(android.R.drawable.btn_radio);
		return view;
	}

	protected String getDropDownTitle(CntntPgDTO pg) {
		String r = pg.getName();
		// StringUtils.isEmpty is true for both null and "", so an unnamed page at pos 2 shows
		// "Page 3".
		if (StringUtils.isEmpty(r)) {
			r = "Page " + (pg.getPos() + 1);
		}
		return r;
	}

	@Override
	public int getPosition(CntntPgDTO pg) {
		// Returns the page's own pos without searching, which equals its list index only if the
		// pages are stored in pos order starting at 0.
		return pg.getPos();
	}

	
}

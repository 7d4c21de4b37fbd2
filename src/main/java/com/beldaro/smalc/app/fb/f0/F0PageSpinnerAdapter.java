/*
 * Spinner adapter that lists a form's page managers. The closed spinner shows a "TOC n/total"
 * label built from the page manager given at construction, whatever position is passed in. Each
 * drop-down row shows that page's title, or "Page n" when the title is empty, with " [Errors]"
 * appended when that manager reports errors. getPosition matches managers by page id, so a
 * different instance for the same page still finds its row.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class F0PageSpinnerAdapter extends ArrayAdapter<AbsF0PageViewManager> {

	private Context context;
	private AbsF0PageViewManager currPgMgr;
	private List<AbsF0PageViewManager> pgMgrs;

	public F0PageSpinnerAdapter(Context context, int textViewResourceId, AbsF0PageViewManager currPgMngr, List<AbsF0PageViewManager> pgMngrs) {
		super(context, textViewResourceId, pgMngrs);
		this.context = context;
		this.currPgMgr = currPgMngr;
		this.pgMgrs = pgMngrs;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView label = new TextView(context);
		label.setTextColor(Color.BLACK);
		// Uses currPgMgr rather than position; positions are zero-based, so the page at position 2
		// of 5 shows "TOC 3/5".
		label.setText(getViewTitle(currPgMgr));
		return label;
	}

	protected String getViewTitle(AbsF0PageViewManager pgMgr) {
		return "TOC " + (pgMgr.getPage().getPosition() + 1) + "/" + pgMgrs.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		CheckedTextView view = new CheckedTextView(context);
		view.setTextColor(Color.BLACK);
		view.setPadding(3, 3, 8, 0);
		view.setText(getDropDownTitle(pgMgrs.get(position)));
		view.setCheckMarkDrawable(android.R.drawable.btn_radio);
		return view;
	}

	protected String getDropDownTitle(AbsF0PageViewManager pgMgr) {
		String r;
		// An untitled page at position 0 becomes "Page 1", and if it has errors it reads "Page 1
		// [Errors]".
		if (StringUtils.isNotEmpty(pgMgr.getPage().getTitle())) {
			r = pgMgr.getPage().getTitle();
		} else {
			r = "Page " + (pgMgr.getPage().getPosition() + 1);
		}
		if (pgMgr.isHasErr()) {
			r += " [Errors]";
		}
		return r;
	}

	@Override
	public int getPosition(AbsF0PageViewManager pgMgr) {
		// When no page id matches, the result stays 0, the first row, rather than -1.
		int r = 0;
		for (int i = 0; i < pgMgrs.size(); i++) {
			if (pgMgr.getPage().getId().equals(pgMgrs.get(i).getPage().getId())) {
				r = i;
				break;
			}
		}
		return r;
	}

}

/*
 * Places views in a RelativeLayout toolbar as two chains. appendLeft starts at the parent's left
 * edge and puts each new view to the right of the last left view; appendRight starts at the right
 * edge and works leftwards in the same way. Each chain remembers its last view.
 */
package com.beldaro.alc.widget;

import android.view.View;
import android.widget.RelativeLayout;

public class ToolbarBuilder0 {

	private RelativeLayout tlbr;
	private View lastLeftView;
	private View lastRightView;

	public ToolbarBuilder0(RelativeLayout tlbr) {
		this.tlbr = tlbr;
	}
	
	public void appendLeft(View v) {
		// Ids are needed because the RIGHT_OF and LEFT_OF rules point at the previous view by id;
		// the assert runs only when assertions are enabled.
		assert(v.getId() != android.view.View.NO_ID) : "View must have an id.";
		
		// The view must already carry RelativeLayout.LayoutParams; other params fail the cast, and
		// missing params give a NullPointerException on addRule.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)v.getLayoutParams();
		
		if (lastLeftView == null) {
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else {
			params.addRule(RelativeLayout.RIGHT_OF, lastLeftView.getId());
		}
		
		v.setLayoutParams(params);
		tlbr.addView(v);
		
		lastLeftView = v;
	}
	
	public void appendRight(View v) {
		assert(v.getId() != android.view.View.NO_ID) : "View must have an id.";

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)v.getLayoutParams();
		
		if (lastRightView == null) {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else { 
			params.addRule(RelativeLayout.LEFT_OF, lastRightView.getId());
		}
		
		v.setLayoutParams(params);
		tlbr.addView(v);
		
		lastRightView = v;
	}

	public RelativeLayout getTlbr() {
		return tlbr;
	}

	/**
	 * Replacing the layout does not reset the chains, so the next append is placed against the
	 * last views of the old layout.
	 */
	public void setTlbr(RelativeLayout tlbr) {
		this.tlbr = tlbr;
	}
	
	
}

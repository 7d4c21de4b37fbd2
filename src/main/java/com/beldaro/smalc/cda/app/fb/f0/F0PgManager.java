/*
 * Builds the per-page controls of a form. The bottom button row is laid out as back, page, submit,
 * next and more actions. After the sections, an email-copy checkbox is added, but only on the last
 * page. The more-actions listener also receives the save-draft listener. ViewFormActivity reads
 * the checkbox through isEmailCopyCheckBoxChecked on the last page's manager when the form is
 * submitted.
 */
package com.beldaro.smalc.cda.app.fb.f0;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.smalc.app.fb.f0.AbsF0PageViewManager;
import com.beldaro.smalc.app.fb.f0.MoreActnsClkLstnr;
import com.beldaro.smob.android.R;

public class F0PgManager extends AbsF0PageViewManager {
	
	/**
	 * Set only by addEmlCpyChkBx, so it stays null on every page except the last.
	 */
	private CheckBox emailCopyCheckBox;
	
	@Override
	protected void addBttmBtns() {
		addBackBtn();
		addPageBtn();
		addSubmitBtn();
		addNextBtn();
		addMoreActnsBtn();
	}
	
	@Override
	protected void addAfterSctns() {
		addEmlCpyChkBx();
	}
	
	@Override
	protected void addMoreActnsBtn() {
		super.addMoreActnsBtn();
		// The cast assumes the superclass created a MoreActnsClkLstnr in addMoreActnsBtn.
		MoreActnsClkLstnr lstnr = (MoreActnsClkLstnr) onMoreActnsClkLstnr;
		lstnr.setOnSaveDraftClickListener(onSaveDraftClickListener);
	}
	
	private void addEmlCpyChkBx() {
		//only on the last page of the form
		if(page.getPosition() == context.getForm().getPages().size() - 1) {
			TextView labelTextView = new TextView(context);
			labelTextView.setTextColor(context.getResources().getColor(R.color.black));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 5, 0);
			labelTextView.setLayoutParams(params);
			labelTextView.setText("Email copy to yourself");
			
			emailCopyCheckBox = new CheckBox(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 20, 0, 0);
			
			LinearLayout emailCopyRow = new LinearLayout(context);
			emailCopyRow.setLayoutParams(layoutParams);
			emailCopyRow.setOrientation(LinearLayout.HORIZONTAL);
			emailCopyRow.addView(labelTextView);
			emailCopyRow.addView(emailCopyCheckBox);
			
			pgContentPnl.addView(emailCopyRow);
		}

	}

	/**
	 * Only valid on the last page's manager; on any other page the field is null and this throws
	 * NullPointerException.
	 */
	public boolean isEmailCopyCheckBoxChecked() {
		return emailCopyCheckBox.isChecked();
	}
}

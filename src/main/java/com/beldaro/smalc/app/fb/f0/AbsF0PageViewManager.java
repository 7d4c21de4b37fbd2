/*
 * Builds and manages one page of a multi-page form. inflate creates a bottom toolbar of navigation
 * and action buttons and a scrolling content panel. The panel holds an optional required-field
 * note and one F0SectionViewManager per section, and the whole page is added to the form manager's
 * content panel. Moving between pages goes through goToPg, whether by buttons, the page spinner or
 * left and right swipes; it shows the child whose index equals the target page position. The
 * setters for context, page, form manager, draft, local response and click listeners must run
 * before inflate, because the toolbar and sections read them while being built. Validation and
 * value storage are handed to the section managers in the order they were created.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldaro.alc.widget.ToolbarBuilder0;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocal;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.widget.CstmOnTouchLstnr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0PageDTO;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDTO;

import java.util.ArrayList;
import java.util.List;

abstract public class AbsF0PageViewManager {

	// page
	protected F0PageDTO page;
	/**
	 * Static, so the counter is shared by every page manager in the process. Each call to
	 * getNextGeneratedId hands out the next integer, and the toolbar's ABOVE rule depends on the
	 * id it receives.
	 */
	private static int generatedId = 0;
	protected ViewFormActivity context;
	protected RelativeLayout pgPnl;
	protected F0FormRespDraft draft;
	protected F0FormRespLocal formRespLocal;
	protected LinearLayout pgContentPnl;
	protected View.OnClickListener onSaveDraftClickListener;
	protected View.OnClickListener onSaveLocalClickListener;
	protected View.OnClickListener onFormSubmitClickListener;
	protected View.OnClickListener onMoreActnsClkLstnr;
	protected AbsF0FormViewManager formMngr;
	protected boolean hasErr;
	/**
	 * Filled by addSctns during inflate. validateAndSetError and storeValue see only the sections
	 * added here, so calling them before inflate does nothing.
	 */
	protected List<F0SectionViewManager> sctnMngrs = new ArrayList<F0SectionViewManager>();

	// bttm tlbr
	protected RelativeLayout bttmTlbr;
	protected ToolbarBuilder0 bttmTlbrBldr;

	protected PgValidator pgValidator;

	/**
	 * The default validator accepts every page; a subclass can override validate to add a
	 * page-level check.
	 */
	public static class PgValidator {

		public boolean validate(AbsF0PageViewManager pageViewManager) {
			return true;
		}
	}

	/**
	 * The toolbar is built first because the scroll area's layout rule refers to the toolbar's
	 * generated id. The header and sections are added only after pgContentPnl has been taken from
	 * the inflated layout.
	 */
	public void inflate() {

		// tlbr
		View btmTlbr = initBttmTlbr();

		// content pnl
		ScrollView scrlLst = (ScrollView) context.getLayoutInflater().inflate(
				R.layout.alc_padded_scroll_list2, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Keeps the scroll list above the bottom toolbar so content never sits under the buttons.
		layoutParams.addRule(RelativeLayout.ABOVE, btmTlbr.getId());
		scrlLst.setLayoutParams(layoutParams);
		scrlLst.setOnTouchListener(new CstmOnTouchLstnr() {
			@Override
			public void onSwipeLeft() {
				// Swipe left moves forward unless this is the last page; with 4 pages, position 3
				// ignores it.
				if (page.getPosition() != context.getForm().getPages().size() - 1) {
					goToPg(page.getPosition() + 1);
				}
			}

			@Override
			public void onSwipeRight() {
				// Swipe right goes back unless this is already the first page, position 0.
				if (page.getPosition() > 0) {
					goToPg(page.getPosition() - 1);
				}
			}
		});
		// Must be assigned before addHdr and addSctns, which add their views into this panel.
		pgContentPnl = (LinearLayout) scrlLst
				.findViewById(R.id.view_list);
		
		pgPnl = new RelativeLayout(context);
		pgPnl.addView(btmTlbr);
		pgPnl.addView(scrlLst);
		
		// inflate contents
		addHdr();
		addSctns();
		addAfterSctns();

		// update view
		formMngr.getFormContentPnl().addView(pgPnl);	
	}

	/**
	 * Creates the toolbar container pinned to the parent's bottom. It gets a generated id so other
	 * views can be placed relative to it, and its buttons are added through the ToolbarBuilder0.
	 */
	protected View initBttmTlbr() {

		bttmTlbr = new RelativeLayout(context);
		{
			bttmTlbr.setId(getNextGeneratedId());
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			// -1 is the value RelativeLayout uses for true in a verb rule.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			bttmTlbr.setLayoutParams(layoutParams);
			bttmTlbr.setBackgroundResource(R.drawable.smalc_tlbr_bg);
		}
		bttmTlbrBldr = new ToolbarBuilder0(bttmTlbr);
		addBttmBtns();
		return bttmTlbr;
	}

	/**
	 * The call order sets the order in which buttons reach the toolbar builder: back and the page
	 * spinner go left, while submit, next and save go right. Each add method decides for itself
	 * whether its button applies to this page.
	 */
	protected void addBttmBtns() {
		addBackBtn();
		addPageBtn();
		addSubmitBtn();
		addNextBtn();
		addSaveLocalBtn();
	}

	protected void addHdr() {
		// The "* Required" note is added only if some component in some section of this page is
		// required.
		if (isHasReqField(page)) { // actual has required fields

			TextView txt = new TextView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			txt.setLayoutParams(layoutParams);
			txt.setText("* Required");
			txt.setTextColor(context.getResources().getColor(R.color.red));

			pgContentPnl.addView(txt);
		}
	}

	protected void addAfterSctns() {
	}

	protected void addSctns() {
		for (F0SectionDTO sctn : page.getSections()) {
			F0SectionViewManager sctnMngr = new F0SectionViewManager(context,
					pgContentPnl, sctn);
			sctnMngr.setFormViewManager(formMngr);
			sctnMngr.setDraft(draft);
			sctnMngr.setFormRespLocal(formRespLocal);
			sctnMngrs.add(sctnMngr);
			sctnMngr.inflate();
		}
	}

	/**
	 * Not in the default addBttmBtns set. Appends a Save Draft button wired to the listener from
	 * setOnSaveDraftClickListener, which has to be set before this runs.
	 */
	protected void addSaveDraftBtn() {
		Button btn = new Button(context);
		{
			// view standard
			btn.setBackgroundResource(android.R.drawable.btn_default);
			// view uniq
			btn.setId(getNextGeneratedId());
			// layout
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			btn.setLayoutParams(layoutParams);
			btn.setText("Save Draft");
			btn.setOnClickListener(onSaveDraftClickListener);
		}
		bttmTlbrBldr.appendRight(btn);
	}

	/**
	 * Also outside the default set; appends a More... button using the listener from
	 * setOnMoreActnsClkLstnr.
	 */
	protected void addMoreActnsBtn() {
		Button btn = new Button(context);
		{
			// view standard
			btn.setBackgroundResource(android.R.drawable.btn_default);

			// view uniq
			btn.setId(getNextGeneratedId());

			// layout
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			btn.setLayoutParams(layoutParams);
			btn.setText("More...");
			btn.setOnClickListener(onMoreActnsClkLstnr);
		}
		bttmTlbrBldr.appendRight(btn);
	}

	protected void addSaveLocalBtn() {
		// The Save button appears only when the form allows local responses.
		if (formMngr.getForm().isAllowRespLocal()) {
			Button btn = new Button(context);
			{
				// view standard
				btn.setBackgroundResource(android.R.drawable.btn_default);
				// view uniq
				btn.setId(getNextGeneratedId());
				// layout
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				btn.setLayoutParams(layoutParams);
				btn.setText("Save");
				btn.setOnClickListener(onSaveLocalClickListener);
			}
			bttmTlbrBldr.appendRight(btn);
		}
	}

	protected void addSubmitBtn() {

		// Only the last page gets Submit. With 3 pages, position 2 shows it, while positions 0 and
		// 1 get Next instead (see addNextBtn).
		if (page.getPosition() == context.getForm().getPages().size() - 1) { // last

			Button btn = new Button(context);
			{
				// view standard
				btn.setBackgroundResource(android.R.drawable.btn_default);
				// view uniq
				btn.setId(getNextGeneratedId());
				// layout
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				btn.setLayoutParams(layoutParams);
				btn.setText("Submit");
				btn.setOnClickListener(onFormSubmitClickListener);
				// In flattened mode the button is shown but disabled, so it cannot submit the
				// form.
				btn.setEnabled(!formMngr.isFlatten());
			}
			bttmTlbrBldr.appendRight(btn);
		}
	}

	protected void addBackBtn() {
		// The first page, position 0, gets no Back button.
		if (page.getPosition() > 0) {

			Button btn = new Button(context);
			{
				// view standard
				btn.setBackgroundResource(android.R.drawable.btn_default);
				// view uniq
				btn.setId(getNextGeneratedId());
				// layout
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				btn.setLayoutParams(layoutParams);
				btn.setText("Back");
				btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						goToPg(page.getPosition() - 1); // go to page

						// hide soft keyboard
						InputMethodManager imm = (InputMethodManager) context
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						// Hides the soft keyboard after switching so it does not stay open over a
						// field of the page just left.
						imm.hideSoftInputFromWindow(context.getContentPnl()
								.getWindowToken(), 0);
					}
				});
			}
			bttmTlbrBldr.appendLeft(btn);
		}
	}

	protected void addPageBtn() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		// A dialog-mode spinner listing the form's page managers, used to jump straight to any
		// page.
		Spinner btn = new Spinner(context, Spinner.MODE_DIALOG);
		{
			btn.setId(getNextGeneratedId());
			btn.setLayoutParams(layoutParams);
			btn.setPrompt("Pages");
			btn.setBackgroundResource(android.R.drawable.btn_default);

			F0PageSpinnerAdapter adapter = new F0PageSpinnerAdapter(context,
					android.R.layout.simple_spinner_item, this,
					formMngr.getPgMngrs());
			btn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				// Starts null, so the first selection callback only records the adapter and does
				// not navigate. Later callbacks are treated as page choices.
				private F0PageSpinnerAdapter adapter = null;

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					if (adapter != arg0.getAdapter()) {
						adapter = (F0PageSpinnerAdapter) arg0.getAdapter();
					} else {
						// Resets this page's spinner to show this page before leaving, so it still
						// names the current page when the user comes back.
						btn.setSelection(adapter
								.getPosition(AbsF0PageViewManager.this));
						F0PageDTO targetPg = adapter
								.getItem(arg2).getPage();
						goToPg(targetPg.getPosition());
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			btn.setAdapter(adapter);
			// Selects this page's own entry so the spinner starts on the current page.
			btn.setSelection(adapter.getPosition(this));

		}

		bttmTlbrBldr.appendLeft(btn);

	}

	protected void addNextBtn() {
		if (page.getPosition() != context.getForm().getPages().size() - 1) {

			Button btn = new Button(context);
			{
				// view standard
				btn.setBackgroundResource(android.R.drawable.btn_default);
				// view uniq
				btn.setId(getNextGeneratedId());
				// layout
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				btn.setLayoutParams(layoutParams);
				btn.setText("Next");
				btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						goToPg(page.getPosition() + 1);
					}
				});
			}
			bttmTlbrBldr.appendRight(btn);
		}
	}

	/**
	 * Returns true at the first required component found; a page with no sections or no components
	 * gives false.
	 */
	protected boolean isHasReqField(F0PageDTO pg) {
		for (F0SectionDTO s : pg.getSections()) {
			for (F0ComponentDTO c : s.getComponents()) {
				if (c.isRequired()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Validates every section without stopping at the first error, so each section can show its
	 * own error. Returns true if any section reported one and stores that result in hasErr; for
	 * example, sections returning false, true, false give true.
	 */
	public boolean validateAndSetError() {
		boolean anyErr = false;
		for (F0SectionViewManager sectionMngr : sctnMngrs) {
			if (sectionMngr.validateAndSetError()) {
				anyErr = true;
			}
		}
		return (hasErr = anyErr);
	}

	/**
	 * Each section appends its values to the shared submit data, in section order.
	 */
	public void storeValue(F0FormSubmitData formSubmitData) {
		for (F0SectionViewManager sectionMngr : sctnMngrs) {
			sectionMngr.storeValue(formSubmitData);
		}
	}

	public void setDraft(F0FormRespDraft draft) {
		this.draft = draft;
	}

	public void setContext(ViewFormActivity context) {
		this.context = context;
	}

	public void setPage(F0PageDTO page) {
		this.page = page;
	}

	public void setOnSaveDraftClickListener(
			View.OnClickListener onSaveDraftClickListener) {
		this.onSaveDraftClickListener = onSaveDraftClickListener;
	}

	public void setOnSaveLocalClickListener(
			View.OnClickListener onSaveLocalClickListener) {
		this.onSaveLocalClickListener = onSaveLocalClickListener;
	}

	public void setOnFormSubmitClickListener(
			View.OnClickListener onFormSubmitClickListener) {
		this.onFormSubmitClickListener = onFormSubmitClickListener;
	}

	public void setOnMoreActnsClkLstnr(View.OnClickListener lstnr) {
		onMoreActnsClkLstnr = lstnr;
	}

	public AbsF0FormViewManager getFormViewManager() {
		return formMngr;
	}

	public void setFormViewManager(AbsF0FormViewManager formViewManager) {
		this.formMngr = formViewManager;
	}

	public void setFormRespLocal(F0FormRespLocal formRespLocal) {
		this.formRespLocal = formRespLocal;
	}

	/**
	 * Pre-increment, so the first id issued is 1 and none is 0.
	 */
	private int getNextGeneratedId() {
		return ++generatedId;
	}

	/**
	 * Uses the page position as the child index, which assumes the form's pages were added to the
	 * content panel in position order.
	 */
	protected void goToPg(int pgNbr) {
		formMngr.getFormContentPnl().setDisplayedChild(pgNbr);
	}

	public PgValidator getPgValidator() {
		return pgValidator;
	}

	public void setPgValidator(PgValidator pgValidator) {
		this.pgValidator = pgValidator;
	}

	public boolean isHasErr() {
		return hasErr;
	}

	public void setHasErr(boolean hasErr) {
		this.hasErr = hasErr;
	}

	public F0PageDTO getPage() {
		return page;
	}

}

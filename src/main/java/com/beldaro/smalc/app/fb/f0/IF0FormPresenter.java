package com.beldaro.smalc.app.fb.f0;

/**
 * Presenter notified of clicks on file attachment, date picker, signature and sketch components
 */
public interface IF0FormPresenter {

	/**
	 * Each callback receives the manager of the clicked component.
	 */
	void onClickFileAttm(F0CmpnntFileAttmViewManager fileAttmMgr);

	void onClickPickDate(F0CmpnntDatePickerViewManager datePickerMgr);

	void onClickSig(F0CmpnntSigViewManager sigMgr);

	void onClickSktch(F0CmpnntSktchViewManager sktchMgr);

}

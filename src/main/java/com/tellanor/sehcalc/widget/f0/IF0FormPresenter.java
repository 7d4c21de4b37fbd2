/*
 * Presenter callback that receives the date-picker component manager on pick-date clicks.
 */
package com.tellanor.sehcalc.widget.f0;

public interface IF0FormPresenter {
    public void onClickPickDate(F0CmpnntDatePickerViewManager pickDateCmpnntMgr);
}

/*
 * Browse field whose fld0 view is an AutoCompleteTextView. It reuses the BrwseFld constructors and
 * narrows the field lookup and getter to that type.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.beldaro.alc.R;

/**
 * An auto complete browse field.
 *
 * @param <T> value type
 */
public class AutoCmplBrwseFld<T> extends BrwseFld<T> {

    public AutoCmplBrwseFld(Context ctx) {
        super(ctx);
    }
    
    public AutoCmplBrwseFld(Context ctx, int vwResId) {
        super(ctx, vwResId);
    }
    
    public AutoCmplBrwseFld(Context ctx, View vw) {
        super(ctx, vw);
    }

    @Override
    protected void initFld0() {
        // The view with id fld0 must be an AutoCompleteTextView, or this cast throws
        // ClassCastException.
        fld0 = (AutoCompleteTextView)vw.findViewById(R.id.fld0);
    }   
 
    @Override
    public AutoCompleteTextView getFld0() {
        // Relies on initFld0 having stored an AutoCompleteTextView.
        return (AutoCompleteTextView)super.getFld0();
    }    
}

/*
 * Shows a component's label as static black text with no input and no response object. The
 * response methods do nothing, validate always returns null, and hasChanged is always false.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;

public class F0CmpnntTxtViewManager extends AbsF0CmpnntViewManager {

    public F0CmpnntTxtViewManager(Context context, ViewGroup viewGroup, F0CmpnntDTO component) {
        // Null is passed as the response, so no method here may read cmpnntResp.
        super(context, viewGroup, component, null);

        assert component.getType().equals(F0CmpnntConstants.F0CmpnntType.TEXT);
    }

    @Override
    public void inflate() {

        // Uses the label layout and adds only this TextView: no error line and no input view.
        TextView textView = new TextView(context);
        textView.setLayoutParams(labelLayoutParams);
        textView.setText(component.getLabel());
        textView.setTextColor(context.getResources().getColor(android.R.color.black));

        viewGroup.addView(textView);
    }

    @Override
    protected void applyRespModel() {
    }

    @Override
    protected String validate() {
        return null;
    }

    @Override
    protected void setError(String err) {
        errorTextView.setText(err);
    }

    @Override
    public void updateRespModel() {
    }

    @Override
    public boolean hasChanged() {
        return false;
    }

}

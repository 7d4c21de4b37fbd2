/*
 * Base for objects that build, validate and read back the views of one form component. The
 * constructor stores the context, which must implement IF0FormPresenter or the cast fails, and
 * creates a hidden red error text view. Subclasses build their views in inflate, write values in
 * storeValue and return an error message from validate. validateAndSetError joins these steps by
 * showing or hiding that error text. The remaining setters hold per-response data for subclasses
 * to use: value map, filename map, draft id, autofill value, local response id and flatten flag.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import org.apache.commons.lang.StringUtils;

public abstract class AbsF0ComponentViewManager {
    /**
     * Label text size: 16 in density-independent pixels, the unit given by TXT_SZ_UNIT.
     */
    protected static final int TXT_SZ = 16;
    protected static final int TXT_SZ_UNIT = TypedValue.COMPLEX_UNIT_DIP;

    protected static final int COLOR_FLATTEN = Color.parseColor("#8F8F8F");
    
    protected static final String FIELD_REQUIRED_MSG = "This field is required.";
    
    protected Context context;
    protected ViewGroup viewGroup;
    
    protected F0ComponentDTO component;
    protected IF0FormPresenter formPresenter;
    
    /**
     * One instance shared by every label row and label TextView this manager creates, so the top
     * margin set in newStdLabel applies to all of them.
     */
    protected LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    protected LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    
    protected F0ComponentValueMapDTO cmpnntValueMap;
    protected F0CmpnntFilenameMap cmpnntFilenameMap;
    protected Long draftId;
    
    protected boolean flatten;
    
    protected String autofillValue;
    
    protected Long formRespLocalId;
    
    protected TextView errorTextView;
    
    public AbsF0ComponentViewManager(Context context, ViewGroup viewGroup, F0ComponentDTO component) {
        super();
        this.context = context;
        this.viewGroup = viewGroup;
        this.component = component;
        formPresenter = (IF0FormPresenter)context;
        errorTextView = newErrorTextView();
    }
    
    public abstract void inflate();
    
    protected LinearLayout newStdLabel(F0ComponentDTO cmp) {
        LinearLayout label = new LinearLayout(context);
        // Mutates the shared params each call; the 14 px top margin also lands on the inner label
        // TextView, since newLabel uses the same object.
        labelLayoutParams.setMargins(0, 14, 0, 0);
        label.setLayoutParams(labelLayoutParams);
        label.setOrientation(LinearLayout.HORIZONTAL);
        
        // The label is added before the asterisk, so the asterisk sits to its right.
        label.addView(newLabel(cmp));
        
        if (cmp.isRequired()) {
            label.addView(newReqAsterisk());
        }
        
        return label;
    }
    
    protected TextView newErrorTextView() {
        TextView view = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setTextColor(context.getResources().getColor(R.color.red));
        // Hidden until setError receives a non-blank message.
        view.setVisibility(View.GONE);
        
        return view;
    }
    
    private TextView newReqAsterisk() {
        TextView view = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 5 px of space between label and asterisk.
        params.setMargins(5, 0, 0, 0);
        view.setLayoutParams(params);
        view.setText("*");
        view.setTextColor(context.getResources().getColor(R.color.red));
        return view;
    }

    private TextView newLabel(F0ComponentDTO cmp) {
        TextView view = new TextView(context);
        view.setLayoutParams(labelLayoutParams);
        view.setText(cmp.getLabel());
        view.setTextColor(context.getResources().getColor(android.R.color.black));
        view.setTextSize(TXT_SZ_UNIT, TXT_SZ);

        return view;
    }
    
    public abstract void storeValue(F0FormSubmitData formSubmitData);
    
    protected abstract String validate();
    
    public boolean validateAndSetError() {
        String err = validate();
        // true means an error was found, the opposite of "valid". An empty string counts as an
        // error here, but setError hides the view because the string is blank. Example: validate
        // returns "" → result true, nothing shown.
        boolean result = (err != null);
        
        setError(err);
        
        return result;
    }
    
    protected void setError(String err) {
        // When flatten is set the error view is left exactly as it was, shown or hidden.
        if (!flatten) {
            if (StringUtils.isNotBlank(err)) {
                errorTextView.setText(err);
                errorTextView.setVisibility(View.VISIBLE);
            } else {
                errorTextView.setVisibility(View.GONE);
            }
        }
    }

    public F0ComponentDTO getComponent() {
        return component;
    }

    public void setCmpnntValueMap(F0ComponentValueMapDTO cmpnntValueMap) {
        this.cmpnntValueMap = cmpnntValueMap;
    }
    
    public void setCmpnntFilenameMap(F0CmpnntFilenameMap cmpnntFilenameMap) {
        this.cmpnntFilenameMap = cmpnntFilenameMap;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public String getAutofillValue() {
        return autofillValue;
    }

    public void setAutofillValue(String autofillValue) {
        this.autofillValue = autofillValue;
    }

    public Long getFormRespLocalId() {
        return formRespLocalId;
    }

    public void setFormRespLocalId(Long formRespLocalId) {
        this.formRespLocalId = formRespLocalId;
    }

    public boolean isFlatten() {
        return flatten;
    }

    public void setFlatten(boolean flatten) {
        this.flatten = flatten;
    }

    
}

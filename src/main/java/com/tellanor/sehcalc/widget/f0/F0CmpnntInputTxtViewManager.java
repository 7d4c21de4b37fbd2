/*
 * Builds the label, an error line and an EditText for one text-field or text-area component, fills
 * the EditText from the stored response, and remembers that loaded value. inflate creates
 * inputTextView, so it must run before validate, updateRespModel or hasChanged, which all read the
 * view. updateRespModel copies the current text into the response. hasChanged compares the text
 * with the value loaded at inflate.
 */
package com.tellanor.sehcalc.widget.f0;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tellanor.sehc.da.model.shared.f0.F0CmpnntConstants;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntInputTxtDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;

import org.apache.commons.lang.StringUtils;

public class F0CmpnntInputTxtViewManager extends AbsF0CmpnntViewManager {

    private EditText inputTextView;

    /**
     * Starts as "" so a component with no stored value counts as unchanged while the field stays
     * empty; only applyRespModel replaces it.
     */
    private String origValue = "";

    public F0CmpnntInputTxtViewManager(Context context, ViewGroup viewGroup, F0CmpnntDTO component, F0CmpnntRespDTO cmpnntResp) {
        super(context, viewGroup, component, cmpnntResp);

        assert component.getType().equals(F0CmpnntConstants.F0CmpnntType.TEXTFIELD) || component.getType().equals(F0CmpnntConstants.F0CmpnntType.TEXTAREA);
    }

    @Override
    public void inflate() {
        viewGroup.addView(newStdLabel(component));

        viewGroup.addView(errorTextView);

        inputTextView = new EditText(context);
        // The Long component id is narrowed to int, so only its low 32 bits become the view id.
        inputTextView.setId((int) component.getId().longValue());
        inputTextView.setLayoutParams(viewLayoutParams);

        // Validation runs each time the field loses focus, and the message goes to the EditText's
        // own error indicator rather than errorTextView; a null result clears it.
        inputTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String err = validate();
                    inputTextView.setError(err);
                }
            }
        });

        // Filters are set before applyRespModel calls setText, and setText runs them, so a stored
        // value longer than maxLen is cut (12 chars with maxLen 10 shows 10) and hasChanged then
        // reports true.
        configCmpnnt(component.getInputTxt(), inputTextView);
        applyRespModel();
        viewGroup.addView(inputTextView);
    }

    @Override
    protected void applyRespModel() {
        String value = cmpnntResp.getRespVal();
        // A null or empty stored value leaves the field blank and origValue at "".
        if (StringUtils.isNotEmpty(value)) {
            origValue = value;
            inputTextView.setText(value);
        }
    }

    private void configCmpnnt(F0CmpnntInputTxtDTO inputTxt, TextView textView) {
        // A null config, or a null maxLen or rows, leaves the EditText's default length limit and
        // line count.
        if (inputTxt != null) {
            if (inputTxt.getMaxLen() != null) {
                InputFilter[] filters = new InputFilter[]{
                        new InputFilter.LengthFilter(inputTxt.getMaxLen())
                };
                textView.setFilters(filters);
            }

            if (inputTxt.getRows() != null) {
                textView.setLines(inputTxt.getRows());
            }
        }
    }

    @Override
    protected String validate() {
        String err = null;

        boolean required = component.isReq();
        String value = inputTextView.getText().toString();

        // Only emptiness is checked, so a value of only spaces passes a required field.
        if (required && StringUtils.isEmpty(value)) {
            err = "This field is required.";
        }

        return err;
    }

    @Override
    protected void setError(String err) {
        errorTextView.setText(err);
    }

    @Override
    public void updateRespModel() {
        // Always writes the current text, so a cleared field stores "" rather than null.
        cmpnntResp.setRespVal(inputTextView.getText().toString());
    }

    @Override
    public boolean hasChanged() {
        String value = inputTextView.getText().toString();
        // Exact string comparison: loading "abc", typing "d" and deleting it again leaves this
        // false.
        return !origValue.equals(value);
    }

}

/*
 * Renders plain text and text input form components. TEXT becomes a static black 16dip label.
 * TEXTFIELD, TEXTAREA and EMAIL_TO become a labeled EditText whose view id is the component id,
 * prefilled from a saved value or else from an autofill value, and configured for length, line
 * count and keyboard. Errors come from validate, which runs when the field loses focus and through
 * setError. storeValue reads the id back from the view to build the submitted value. Any other
 * type adds nothing.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.widget.WdgtUtils;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentInputTextDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import org.apache.commons.lang.StringUtils;

public class F0ComponentViewManager extends AbsF0ComponentViewManager {

    private EditText inputTextView;

    public F0ComponentViewManager(Context context, ViewGroup vwGrp,
            F0ComponentDTO cmpnnt) {
        super(context, vwGrp, cmpnnt);
    }

    @Override
    public void inflate() {
        F0ComponentDtoConstants.Type type = component.getType();
        if (type.equals(F0ComponentDtoConstants.Type.TEXT)) {
            addText();
        } else if (isInputText()) {
            addInputText();
        }
    }

    private void addText() {
        TextView textView = new TextView(context);
        textView.setLayoutParams(labelLayoutParams);
        textView.setText(component.getLabel());
        textView.setTextColor(context.getResources()
                .getColor(R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        viewGroup.addView(textView);
    }

    private void addInputText() {
        viewGroup.addView(newStdLabel(component));
        inputTextView = WdgtUtils.getEdtTxt(context);
        // storeValue reads this id back as the component id, so the view id and the component id
        // must stay in step.
        inputTextView.setId(component.getId().intValue());
        inputTextView.setLayoutParams(viewLayoutParams);
        inputTextView
                .setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    public void onFocusChange(View view, boolean hasFocus) {
                        // Validating on focus loss shows the required error as soon as the user
                        // leaves an empty required field, and clears it (a null error) once the
                        // field is filled.
                        if (!hasFocus) {
                            String err = validate();
                            inputTextView.setError(err);
                        }
                    }
                });
        // With flatten set, the field cannot be edited, and validate skips its checks as well.
        inputTextView.setEnabled(!flatten);
        // A stored value takes precedence; the autofill value is used only when no value map
        // exists.
        if (cmpnntValueMap != null) {
            inputTextView.setText(cmpnntValueMap.getValue());
        } else if (autofillValue != null) {
            inputTextView.setText(autofillValue);
        }
        cfgInputText(component.getInputText(), inputTextView);
        viewGroup.addView(inputTextView);
    }

    private void cfgInputText(F0ComponentInputTextDTO inputText,
            TextView textView) {
        if (inputText != null) {
            if (inputText.getMaxLength() != null) {
                // setFilters replaces any existing filters with this single length cap; with a max
                // length of 10, an 11th character is rejected.
                InputFilter filterArray[] = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(
                        inputText.getMaxLength());
                textView.setFilters(filterArray);
            }
            Integer rows = inputText.getRows();
            // More than one row gives a fixed-height, multi-line box with the text at the top;
            // null, 0 or 1 gives a single line.
            if (rows != null && rows > 1) {
                textView.setLines(rows);
                textView.setGravity(Gravity.TOP);
            } else {
                textView.setSingleLine();
            }
            // The type checked here is that of the component the input settings point back to. For
            // TEXTFIELD, keyboard 1 gives signed decimal numbers, 2 phone and 3 email, and any
            // other value keeps the default. EMAIL_TO always gets the email keyboard, and TEXTAREA
            // keeps the default input type.
            if (inputText.getComponent().getType()
                    .equals(F0ComponentDtoConstants.Type.TEXTFIELD)
                    && inputText.getKybdType() != null) {
                switch (inputText.getKybdType()) {
                    case 1:
                        textView.setInputType(InputType.TYPE_CLASS_NUMBER
                                | InputType.TYPE_NUMBER_FLAG_SIGNED
                                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                    case 2:
                        textView.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case 3:
                        textView.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    default:
                        break;
                }
            } else if (inputText.getComponent().getType()
                    .equals(F0ComponentDtoConstants.Type.EMAIL_TO)) {
                textView.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
        }
    }

    @Override
    protected String validate() {
        String err = null;
        if (!flatten) {
            boolean required = component.isRequired();
            if (isInputText() && required) {
                // StringUtils.isEmpty only tests for null or zero length, so text of only spaces
                // counts as filled.
                if (StringUtils.isEmpty(inputTextView.getText().toString())) {
                    err = "This field is required.";
                }
            }
        }
        return err;
    }

    private boolean isInputText() {
        return component.getType().equals(F0ComponentDtoConstants.Type.TEXTFIELD) ||
                component.getType().equals(
                        F0ComponentDtoConstants.Type.TEXTAREA) ||
                component.getType().equals(
                        F0ComponentDtoConstants.Type.EMAIL_TO);
    }

    public void storeValue(F0FormSubmitData formSubmitData) {
        // Only the input types submit a value; TEXT components add nothing. A
        // NullPointerException, such as one from an EditText that was never created, is caught,
        // and no value is added.
        try {
            if (isInputText()) {
                F0ComponentValueMapDTO dto = new F0ComponentValueMapDTO();
                dto.setComponentId((long) inputTextView.getId());
                dto.setValue(inputTextView.getText().toString());
                formSubmitData.getFormValues().add(dto);
            }
        } catch (NullPointerException e) {
            // Do nothing...
        }
    }

    @Override
    protected void setError(String err) {
        // TEXT components have no EditText, so an error is only shown for the input types and
        // never when flatten is set.
        if (!flatten && isInputText()) {
            inputTextView.setError(err);
        }
    }
}

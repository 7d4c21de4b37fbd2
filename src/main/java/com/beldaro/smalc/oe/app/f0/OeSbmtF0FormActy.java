/*
 * Screen that collects a submitter name and email address and submits a form with them. start
 * packs the form, its submit data and an optional draft id into the intent, and onCreate unpacks
 * them before wiring the submit button. On click, both fields must hold non-blank text. If either
 * is blank, the errors appear in one dialog; otherwise OeF0FormSbmtHlpr submits and the result is
 * set to RESULT_OK.
 */
package com.beldaro.smalc.oe.app.f0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class OeSbmtF0FormActy extends AppSessionActivity {
    public static final String FORM_SBMT_DATA_KEY = "formSmbtData";

    public static final String FORM_KEY = "form";

    public static final String DRAFT_ID_KEY = "draftId";

    /**
     * Starts the screen for a result, so the caller gets RESULT_OK under reqCode only after a
     * submission attempt and Android's default canceled result otherwise.
     */
    public static void start(int reqCode, Activity acty, F0FormDTO form, F0FormSubmitData formSbmtData, Long draftId) {
        Intent intent = new Intent();
        intent.setClass(acty, OeSbmtF0FormActy.class);
        intent.putExtra(FORM_KEY, (Serializable) form);
        intent.putExtra(FORM_SBMT_DATA_KEY, (Serializable) formSbmtData);
        // A null draftId is stored as a null extra; getLongExtra then returns its -1 default, so
        // having no draft maps to -1.
        intent.putExtra(DRAFT_ID_KEY, (Serializable) draftId);
        acty.startActivityForResult(intent, reqCode);
    }

    private F0FormDTO form;

    private F0FormSubmitData formSbmtData;

    private long draftId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CustomBackgroundHelper.inflate(this, R.layout.smalc_oe_sbmt_f0_form));

        initParams();

        initHdr();

        initSbmtBtn();
    }

    private void initParams() {
        // The draft id was stored as a boxed Long, which getLongExtra still reads as a long.
        draftId = getIntent().getLongExtra(DRAFT_ID_KEY, -1);
        formSbmtData = (F0FormSubmitData) getIntent().getSerializableExtra(FORM_SBMT_DATA_KEY);
        form = (F0FormDTO) getIntent().getSerializableExtra(FORM_KEY);
    }

    private void initHdr() {
        setTitle("Submit Form");
        TextView hdrTitle = (TextView) findViewById(R.id.smalc_tv_title_id);
        // The title view may be absent from the inflated layout, in which case only the window
        // title changes.
        if (hdrTitle != null)
            hdrTitle.setText("Submit Form");
    }

    private void initSbmtBtn() {
        Button sbmtBtn = (Button) findViewById(R.id.btn_sbmt);
        sbmtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSbmt();
            }
        });
    }

    private void onClickSbmt() {
        List<String> errs = validate();
        if (errs.size() == 0) {
            OeF0FormSbmtHlpr sbmtHlpr = new OeF0FormSbmtHlpr(this);
            // Name and email must be set before submitForm, because rmtSbmt reads them when
            // sending.
            sbmtHlpr.setDraftId(draftId);
            sbmtHlpr.setSbmtrName(getNameFld().getText().toString());
            sbmtHlpr.setSbmtrEmlAddr(getEmlFld().getText().toString());
            sbmtHlpr.submitForm(form, formSbmtData);
            // RESULT_OK is recorded as soon as submitForm returns.
            setResult(RESULT_OK);
        } else
            DialogUtils.newMessageAlertDialog(this, StringUtils.join(errs.toArray(new String[errs.size()]), "\n"), true)
                    .show();
    }

    /**
     * Checks only for non-blank text: a name of three spaces fails with Name is required., while
     * any non-blank email text passes. Both messages can be returned, and onClickSbmt joins them
     * with newlines.
     */
    private List<String> validate() {
        List<String> r = new ArrayList<String>();
        if (StringUtils.isBlank(getNameFld().getText().toString()))
            r.add("Name is required.");
        if (StringUtils.isBlank(getEmlFld().getText().toString()))
            r.add("Email Address is required.");
        return r;
    }

    private EditText nameFld;

    /**
     * Looks the field up once and caches it for later calls from validate and onClickSbmt.
     */
    private EditText getNameFld() {
        if (nameFld == null)
            nameFld = (EditText) findViewById(R.id.fld_name);
        return nameFld;
    }

    private EditText emlFld;

    private EditText getEmlFld() {
        if (emlFld == null)
            emlFld = (EditText) findViewById(R.id.fld_eml);
        return emlFld;
    }
}

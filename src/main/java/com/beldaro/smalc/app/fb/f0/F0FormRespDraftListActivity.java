/*
 * Shows the list of form drafts and opens the one chosen. Each start rebuilds the whole screen: it
 * inflates the layout, sets the title and adds a row for each draft read through Cache0Helper.
 * With no drafts, a single empty row is added and no click listener is set. Tapping a draft starts
 * ViewFormActivity with the draft's form id and draft id as extras.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.util.List;

public class F0FormRespDraftListActivity extends AppSessionActivity implements LinearLayoutBuilder.OnClickListItemListener<F0FormRespDraft> {

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart, not onCreate, rebuilds the list each time the activity comes back to
        // the foreground, so changes to the drafts show up.
        loadView();
    }

    protected void loadView() {
        View v = CustomBackgroundHelper.inflate(this, R.layout.smalc_f0_view_form_resp_drafts);
        setContentView(v);
        TextView tv = (TextView) findViewById(R.id.txt_title);
        tv.setText("Form Drafts");
        LinearLayout listView = (LinearLayout) findViewById(R.id.view_list);
        F0FormRespDraftLayoutBuilder lb = new F0FormRespDraftLayoutBuilder(this, listView);
        List<F0FormRespDraft> drafts = getDrafts();
        // getDrafts must not return null, because size() is called on its result directly.
        if (drafts.size() > 0) {
            for (F0FormRespDraft draft : drafts) {
                lb.addItem(draft);
            }
            // The listener is only attached when real drafts were added, so the null placeholder
            // row is not wired to onClick here.
            lb.setOnClickListItemListener(this);
        } else {
            lb.addItem(null);
        }
    }

    protected List<F0FormRespDraft> getDrafts() {
        List<F0FormRespDraft> drafts = new Cache0Helper(this).getF0FormRespDrafts();
        return drafts;
    }

    public void onClick(F0FormRespDraft draft) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, ViewFormActivity.class);
            intent.putExtra("formId", draft.getFormId());
            intent.putExtra("draftId", draft.getId());
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(this.getClass().getCanonicalName(), e.getMessage(), e);
            DialogUtils.newMessageAlertDialog(this, "The action is not supported on the device.", true).show();
        } catch (Exception e) {
            Log.e(this.getClass().getCanonicalName(), e.getMessage(), e);
            DialogUtils.newMessageAlertDialog(this, "Error: could not complete the action.", true).show();
        }
    }
}

/*
 * Builds list rows for saved form drafts inside a LinearLayout through LinearLayoutBuilder. Each
 * draft becomes a row with its name, a "Last Updated" timestamp and a bullet icon. A null item
 * becomes an empty-list row showing listEmptyText instead. Text colors come from the app
 * appearance, which is loaded on the first row and then reused.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.widget.LinearLayoutBuilder;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespDraft;
import com.beldaro.smalc.widget.WdgtUtils;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;

public class F0FormRespDraftLayoutBuilder extends LinearLayoutBuilder<F0FormRespDraft> {

    private AppApprncDTO appApprnc;
    private String listEmptyText = "No drafts";

    public F0FormRespDraftLayoutBuilder(Context context, LinearLayout parent) {
        super(context, parent);
    }

    @Override
    protected int getHeaderLayoutRes() {
        return -1;
    }

    @Override
    protected View newItemView(F0FormRespDraft f0FormRespDraft) {
        // The appearance is fetched lazily, on the first row built, and reused for every later
        // row, the empty row included.
        if (appApprnc == null) {
            appApprnc = new AppHelper(context).getAppApprnc();
        }

        View view;
        if (f0FormRespDraft != null) {

            view = LayoutInflater.from(context).inflate(R.layout.smalc_cstm_list_itm, null);
            TextView titleVw = (TextView) view.findViewById(R.id.txt0);
            titleVw.setText(f0FormRespDraft.getName());
            WdgtUtils.applySbvCfgType1Color0(context, appApprnc, titleVw);

            TextView subtitleVw = (TextView) view.findViewById(R.id.txt1);
            // The pattern gives month/day/year with 12-hour time and AM/PM. Two spaces separate
            // the label and the date, because the literal ends with a space and another is
            // appended.
            subtitleVw.setText("Last Updated: "
                    + " " + DateFormat.format("MM/dd/yyyy hh:mm:ss a", f0FormRespDraft.getDateModified()));
            WdgtUtils.applySbvCfgType1Color0(context, appApprnc, subtitleVw);

            ImageView imgView = (ImageView) view.findViewById(R.id.img0);
            imgView.setImageResource(R.drawable.alc_bullet0_32);

        } else {
            // A null draft yields the empty-list row; F0FormRespDraftListActivity adds null when
            // there are no drafts. setListEmptyText must be called before that null item is added
            // to have any effect.
            view = LayoutInflater.from(context).inflate(R.layout.smalc_list_empty_item, null);
            TextView tv = (TextView) view.findViewById(R.id.txt0);
            tv.setText(listEmptyText);
            WdgtUtils.applySbvCfgType1Color0(context, appApprnc, tv);
        }
        return view;
    }

    public void setListEmptyText(String listEmptyText) {
        this.listEmptyText = listEmptyText;
    }

}

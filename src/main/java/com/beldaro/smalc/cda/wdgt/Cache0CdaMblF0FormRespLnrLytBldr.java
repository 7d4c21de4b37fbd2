/*
 * Builds the rows for a list of Cache0CdaMblF0FormResp objects inside a given LinearLayout, using
 * the LinearLayoutBuilder0 base, which receives the context and target layout. Each response
 * becomes an alc_list_item3 row whose txt0 text shows its name, and -1 is returned as the header
 * layout resource.
 */
package com.beldaro.smalc.cda.wdgt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.db.model.cache0.Cache0CdaMblF0FormResp;
import com.beldaro.smob.android.R;

/**
 * {@link Cache0CdaMblF0FormResp} Linear Layout Builder
 *
 */
public class Cache0CdaMblF0FormRespLnrLytBldr extends LinearLayoutBuilder0<Cache0CdaMblF0FormResp> {

    @Override
    protected int getHeaderLayoutRes() { return -1; }

    public Cache0CdaMblF0FormRespLnrLytBldr(final Context cntxt, final LinearLayout ll) {
        super(cntxt, ll);
    }

    @Override
    protected View newItemView(final Cache0CdaMblF0FormResp obj) {
        final View vw = LayoutInflater.from(context).inflate(R.layout.alc_list_item3, null);
        // The cast assumes that txt0 in alc_list_item3 is a TextView; any other view type there
        // fails with ClassCastException.
        final TextView txtVw0 = (TextView)vw.findViewById(R.id.txt0);
        txtVw0.setText(obj.getName());

        return vw;
    }

}

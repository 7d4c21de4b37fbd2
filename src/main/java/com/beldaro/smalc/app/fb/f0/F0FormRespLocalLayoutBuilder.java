/*
 * Builds list rows for locally saved form responses and manages an empty-list placeholder. The
 * constructor shows the placeholder at once. Adding the first item clears the parent, which
 * removes the placeholder, and removing the last item adds a new placeholder back. Each row shows
 * the response name and a bullet icon, colored from the app appearance, which is fetched once and
 * then reused.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocal;
import com.beldaro.smalc.widget.WdgtUtils;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;

public class F0FormRespLocalLayoutBuilder extends LinearLayoutBuilder0<F0FormRespLocal> {

    private AppApprncDTO appApprnc;
    private String listEmptyText = "No saved forms";

    public F0FormRespLocalLayoutBuilder(Context context, LinearLayout parent) {
        super(context, parent);
        // The placeholder is built with the listEmptyText in effect during construction. A later
        // setListEmptyText only changes placeholders added after a removal empties the list.
        parent.addView(newEmptyItem());
    }

    @Override
    protected int getHeaderLayoutRes() {
        return -1;
    }

    @Override
    protected View newItemView(F0FormRespLocal formRespLocal) {
        if (appApprnc == null) {
            appApprnc = new AppHelper(context).getAppApprnc();
        }

        // formRespLocal must not be null; unlike the draft builder, there is no null branch here,
        // because the placeholder is handled by newEmptyItem.
        View view = LayoutInflater.from(context).inflate(R.layout.smalc_cstm_list_itm, null);
        TextView titleVw = (TextView) view.findViewById(R.id.txt0);
        titleVw.setText(formRespLocal.getName());
        WdgtUtils.applySbvCfgType1Color0(context, appApprnc, titleVw);

        ImageView imgView = (ImageView) view.findViewById(R.id.img0);
        imgView.setImageResource(R.drawable.alc_bullet0_32);
        return view;
    }

    public void setListEmptyText(String listEmptyText) {
        this.listEmptyText = listEmptyText;
    }

    private View newEmptyItem() {
        if (appApprnc == null) {
            appApprnc = new AppHelper(context).getAppApprnc();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.smalc_list_empty_item, null);
        TextView titleVw = (TextView) view.findViewById(R.id.txt0);
        titleVw.setText(listEmptyText);
        WdgtUtils.applySbvCfgType1Color0(context, appApprnc, titleVw);
        return view;
    }

    @Override
    public void addItem(F0FormRespLocal item) {
        // The check comes before super.addItem, so a size of zero means this is the first item.
        // removeAllViews drops the placeholder, along with any other views in the parent.
        if (items.size() == 0) {
            parentView.removeAllViews();
        }
        super.addItem(item);
    }

    @Override
    public void removeItem(F0FormRespLocal item) {
        super.removeItem(item);
        // The check comes after super.removeItem, so a size of zero means the last item was just
        // removed and the placeholder must come back.
        if (items.size() == 0) {
            parentView.addView(newEmptyItem());
        }
    }
}

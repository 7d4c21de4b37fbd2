/*
 * Builds one row view per contact option for a vertical list, filling a title, a subtitle and an
 * icon from the profile given to the constructor. The parent builder calls newItemView for each
 * added item. When a profile is present, the address row reads its address from the hosting
 * ContactMeListActivity, so the context must be that activity.
 */
package com.beldaro.smalc.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.model.utils.AddressUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder;
import com.beldaro.smalc.acty.PrflDtlActy.ItmType;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.db.model.Address;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDeco;
import com.beldaro.smalc.widget.WdgtUtils;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;

public class ContactMeLayoutBuilder extends LinearLayoutBuilder<ItmType> {

    /**
     * Loaded on the first newItemView call and then reused, so one AppHelper lookup serves every
     * row of the list.
     */
    private AppApprncDTO appApprnc;

    private Profile profile;

    public ContactMeLayoutBuilder(Context context, LinearLayout parentView, Profile profile) {
        super(context, parentView);
        this.profile = profile;
    }

    @Override
    protected int getHeaderLayoutRes() {
        return -1;
    }

    @Override
    protected View newItemView(ItmType item) {

        if (appApprnc == null) appApprnc = new AppHelper(context).getAppApprnc();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the row takes its layout parameters from whatever view it
        // is later attached to.
        View v = inflater.inflate(R.layout.smalc_cstm_list_itm, null);
        TextView titleVw = (TextView) v.findViewById(R.id.txt0);
        WdgtUtils.applySbvCfgType1Color0(context, appApprnc, titleVw);

        TextView subTitleVw = (TextView) v.findViewById(R.id.txt1);
        WdgtUtils.applySbvCfgType1Color0(context, appApprnc, subTitleVw);

        ImageView iconView = (ImageView) v.findViewById(R.id.img0);

        titleVw.setText(item.getTitle());

        // With a null profile, each row shows only its title, and the subtitle and icon keep the
        // layout's defaults.
        if (profile != null) {
            if (item.equals(ItmType.ADDR)) {
                // The cast throws ClassCastException if the context is any other kind of activity.
                // The address comes from the activity rather than the profile because the activity
                // has already replaced a lazy-load address with the database copy.
                Address addr = ((ContactMeListActivity) context).getAddress();
                subTitleVw.setText(AddressUtils.getMultilineAddresBest(addr.getLine1(),
                        addr.getLine2(), addr.getCity(), addr.getState(), addr.getZip()));
                iconView.setImageResource(R.drawable.alc_map);
            } else if (item.equals(ItmType.PHONE)) {
                String phNbrStr = WdgtUtils.getPrflDtlPhnStr2(profile.getProfilePhoneNumbers());
                subTitleVw.setText(phNbrStr);
                iconView.setImageResource(R.drawable.alc_phone);
            } else if (item.equals(ItmType.EMAIL)) {
                subTitleVw.setText(new ProfileDeco(profile).getFirstEmailAddress());
                iconView.setImageResource(R.drawable.alc_mail);
            } else if (item.equals(ItmType.TXT)) {
                // The text row gets an icon but no subtitle; which number to use is decided only
                // when the row is tapped.
                iconView.setImageResource(R.drawable.alc_message);
            } else if (item.equals(ItmType.WEBSITE)) {
                subTitleVw.setText(profile.getWebsite());
                iconView.setImageResource(R.drawable.alc_web);
            }
        }

        return v;
    }

}

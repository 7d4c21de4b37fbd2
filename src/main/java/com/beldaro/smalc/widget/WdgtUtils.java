/*
 * Static helpers for building widgets. One sets a text color from an appearance setting and falls
 * back to black. Two turn phone number collections into multi-line strings. The rest inflate small
 * widget layouts through a shared generic inflate() whose unchecked cast lets each caller get back
 * its own widget type.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beldaro.smalc.db.model.ProfilePhoneNumber;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.client.ProfilePhoneNbrDTO;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;

import java.util.Collection;
import java.util.Iterator;

public class WdgtUtils {

    public static void applySbvCfgType1Color0(Context ctx, AppApprncDTO appApprnc, TextView txtVw) {
        // The setting is a hex value without "#". Any exception from the lookup or from parseColor
        // selects the black resource color instead.
        try {
            txtVw.setTextColor(Color.parseColor("#" + appApprnc.getSbvCfgType1Color0()));
        } catch(Exception e) {
            txtVw.setTextColor(ctx.getResources().getColor(R.color.black));
        }
    }
	
	public static String getPrflDtlPhnStr(Collection<ProfilePhoneNbrDTO> phnNbrs) {
		String str = "";
		// The type label is added only when there is more than one number. Two numbers give
		// "555-1234 (home)" and "555-9876 (cell)" on separate lines, while a single number gives
		// just "555-1234".
		boolean appndType = phnNbrs.size() > 1;
		Iterator<ProfilePhoneNbrDTO> i = phnNbrs.iterator();
		while(i.hasNext()) {
			ProfilePhoneNbrDTO phNbrObj = i.next();
			str += phNbrObj.getPhoneNbr() + (appndType ? " (" + phNbrObj.getType() + ")" : "") + "\n";
		}
		// Removes the final newline added by the loop. An empty collection yields "".
		return str.replaceAll("\n$", "");
	}
	

	/**
	 * Formats the database-model phone numbers the same way getPrflDtlPhnStr does.
	 */
	public static String getPrflDtlPhnStr2(Collection<ProfilePhoneNumber> phnNbrs) {
		String str = "";
		boolean appndType = phnNbrs.size() > 1;
		Iterator<ProfilePhoneNumber> i = phnNbrs.iterator();
		while(i.hasNext()) {
			ProfilePhoneNumber phNbrObj = i.next();
			str += phNbrObj.getPhoneNumber() + (appndType ? " (" + phNbrObj.getType() + ")" : "") + "\n";
		}
		return str.replaceAll("\n$", "");
	}
	
	
	public static EditText getEdtTxt(Context ctx) {
		EditText r = inflate(ctx, R.layout.smalc_wdgt_edt_txt);
		return r;
	}
	
	
	public static CheckBox getChkbx(Context ctx) {
		CheckBox r = inflate(ctx, R.layout.smalc_wdgt_chkbx);
		return r;
	}
	
	
	public static CheckedTextView getSpnrItm0(Context ctx) {
		CheckedTextView r = inflate(ctx, R.layout.smalc_wdgt_spnr_itm0);
		return r;
	}

	public static Button getBtn(Context ctx) {
		Button r = inflate(ctx, R.layout.smalc_wdgt_btn);
		return r;
	}

	public static ImageButton getImgBtn(Context ctx) {
		ImageButton r = inflate(ctx, R.layout.smalc_wdgt_img_btn);
		return r;
	}
	

	public static <O> O inflate(Context ctx, int lytRsrc) {
		// The cast is unchecked, so a layout whose root does not match the caller's target type
		// fails with ClassCastException at the caller's assignment. The view is inflated without a
		// parent.
		O v = (O) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(lytRsrc, null);
		return v;
	}

}

/*
 * Builds one row per Cll0ItmDTO showing the profile's name and multi-line address. Both text views
 * are colored from the app appearance settings that AppHelper fetches.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.model.utils.AddressUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.client.AddressDTO;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.cll0.Cll0ItmDTO;

public class Cll0ItmLnrLytBldr extends LinearLayoutBuilder0<Cll0ItmDTO> {
	private AppApprncDTO appApprnc;

	public Cll0ItmLnrLytBldr(Context context, LinearLayout parentView) {
		super(context, parentView);
	}

	@Override
	protected int getHeaderLayoutRes() {
		return -1;
	}

	@Override
	protected View newItemView(Cll0ItmDTO obj) {

		// The appearance is loaded on the first row and kept in the field, so every later row from
		// this builder reuses it.
		if (this.appApprnc == null) {
			this.appApprnc = new AppHelper(context).getAppApprnc();
		}

		View v = LayoutInflater.from(context).inflate(R.layout.smalc_cstm_list_itm, null);

		TextView txt0 = (TextView) v.findViewById(R.id.txt0);
		WdgtUtils.applySbvCfgType1Color0(context, this.appApprnc, txt0);
		txt0.setText(obj.getPrfl().getName());

		TextView txt1 = (TextView) v.findViewById(R.id.txt1);
		WdgtUtils.applySbvCfgType1Color0(context, this.appApprnc, txt1);
		AddressDTO addr = obj.getPrfl().getFirstMainAddr().getAddress();
		// A null address leaves txt1 with the layout's own text, but the chain above still needs a
		// profile with a first main address.
		if (addr != null) {
			txt1.setText(AddressUtils.getMultilineAddresBest(addr.getLine1(), addr.getLine2(),
					addr.getCity(), addr.getState(), addr.getZip()));
		}

		return v;
	}
}

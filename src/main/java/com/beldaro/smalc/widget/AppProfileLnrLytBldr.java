/*
 * Builds one row per AppProfileDTO for a LinearLayoutBuilder0. Each row shows the profile name,
 * the first main address as multi-line text and, when it can be computed, a right-aligned distance
 * label. The distance formatter is created on first use and shared by every row this builder
 * makes.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldaro.alc.model.utils.AddressUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.client.AddressDTO;
import com.beldaro.smob.model.shared.appBldr.AppProfileDTO;

import java.text.NumberFormat;

public class AppProfileLnrLytBldr extends LinearLayoutBuilder0<AppProfileDTO> {
	private NumberFormat distFmt;

	public AppProfileLnrLytBldr(Context context, LinearLayout parentView) {
		super(context, parentView);
	}

	@Override
	protected int getHeaderLayoutRes() {
		return -1;
	}

	@Override
	protected View newItemView(AppProfileDTO obj) {
		View v = LayoutInflater.from(context).inflate(R.layout.alc_list_item2, null);
		
		RelativeLayout l = (RelativeLayout) v.findViewById(R.id.alc_list_item2_pnl0);

		View img0 = v.findViewById(R.id.img0);
		View img1 = v.findViewById(R.id.img1);
		TextView txt0 = (TextView) v.findViewById(R.id.txt0);
		txt0.setText(obj.getProfile().getName());
		TextView txt1 = (TextView) v.findViewById(R.id.txt1);
		// This chain runs outside the try below, so the profile must have a first main address
		// that holds an address, or newItemView throws.
		AddressDTO addr = obj.getProfile().getFirstMainAddr().getAddress();
		txt1.setText(AddressUtils.getMultilineAddresBest(addr.getLine1(), addr.getLine2(),
				addr.getCity(), addr.getState(), addr.getZip()));

		// The distance label is optional: any failure in this block, such as a missing geocode, is
		// caught and the row is returned without it.
		try {
			TextView dist = new TextView(context);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// setMargins takes pixels, so the 5 px gap does not scale with screen density.
			lp.setMargins(5, 5, 5, 5);
			dist.setLayoutParams(lp);
			dist.setTextColor(context.getResources().getColor(R.color.black));
			// With at most one fraction digit, 3.46 shows as "3.5 mi." and 2.0 as "2 mi." in a
			// locale that uses a dot as the decimal mark.
			dist.setText(getDistFmt().format(
					obj.getProfile().getFirstMainAddr().getAddress().getGeocode().getDist())
					+ " mi.");
			l.addView(dist);
		} catch (Exception e) {
		}

		img0.setVisibility(View.GONE);
		img1.setVisibility(View.GONE);

		return v;
	}

	public NumberFormat getDistFmt() {
		if (this.distFmt == null) {
			// Uses the default locale's number format, so grouping and the decimal mark follow the
			// device settings.
			this.distFmt = NumberFormat.getInstance();
			this.distFmt.setMaximumFractionDigits(1);
		}
		return this.distFmt;
	}

	public void setDistFmt(NumberFormat distFmt) {
		this.distFmt = distFmt;
	}
}

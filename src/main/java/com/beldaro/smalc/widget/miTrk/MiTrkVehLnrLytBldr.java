/*
 * Builds one row per vehicle for a LinearLayoutBuilder0-managed list. Each row shows the vehicle
 * description and has three click targets: edit, delete and a panel for selecting. Each target
 * hands the vehicle and its list index to its own listener. Listeners are optional and are read
 * when a click happens, so they can be set after rows exist.
 */
package com.beldaro.smalc.widget.miTrk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.db.model.miTrk.MiTrkVeh;
import com.beldaro.smob.android.R;

public class MiTrkVehLnrLytBldr extends
		LinearLayoutBuilder0<MiTrkVeh> {
	
	private OnClickListItemListener<MiTrkVeh> edtItmLstnr;
	private OnClickListItemListener<MiTrkVeh> delItmLstnr;
	private OnClickListItemListener<MiTrkVeh> slctItmLstnr;

	public MiTrkVehLnrLytBldr(Context context, LinearLayout parentView) {
		super(context, parentView);
	}
	
	@Override
	protected int getHeaderLayoutRes() {
		return -1;
	}
	
	@Override
	protected View newItemView(final MiTrkVeh obj) {
		// Uses the generic two-action list item layout, with edit and delete images and a
		// clickable panel.
		View v = LayoutInflater.from(context).inflate(R.layout.smalc_list_itm2, null);
		View edtBtn = v.findViewById(R.id.edt_img);
		edtBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(getEdtItmLstnr() != null)
					getEdtItmLstnr().onClick(items.indexOf(obj), obj);
			}
		});
		View delBtn = v.findViewById(R.id.del_img);
		delBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getDelItmLstnr() != null)
					getDelItmLstnr().onClick(items.indexOf(obj), obj);
			}
		});
		RelativeLayout pnl0 = (RelativeLayout) v.findViewById(R.id.pnl0);
		pnl0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selection comes from the panel, not the whole row, so the edit and delete images
				// keep their own actions.
				if(getSlctItmLstnr() != null)
					getSlctItmLstnr().onClick(items.indexOf(obj), obj);
			}
		});
		TextView txt0 = (TextView) v.findViewById(R.id.txt0);
		txt0.setText(obj.getDescr());
		return v;
	}
	
	
	public OnClickListItemListener<MiTrkVeh> getDelItmLstnr() {
		return delItmLstnr;
	}
	
	public void setDelItmLstnr(OnClickListItemListener<MiTrkVeh> delItmLstnr) {
		this.delItmLstnr = delItmLstnr;
	}

	
	public OnClickListItemListener<MiTrkVeh> getEdtItmLstnr() {
		return edtItmLstnr;
	}
	
	public void setEdtItmLstnr(OnClickListItemListener<MiTrkVeh> edtItmLstnr) {
		this.edtItmLstnr = edtItmLstnr;
	}

	
	public OnClickListItemListener<MiTrkVeh> getSlctItmLstnr() {
		return slctItmLstnr;
	}
	
	public void setSlctItmLstnr(OnClickListItemListener<MiTrkVeh> slctItmLstnr) {
		this.slctItmLstnr = slctItmLstnr;
	}

}

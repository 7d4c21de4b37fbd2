/*
 * Builds one row per trip for a LinearLayoutBuilder0-managed list. Each row shows the start date,
 * the destination and a reimbursement status, and has a checkbox for the submitted flag. Clicking
 * the date, destination or status text reports the trip's index to the select listener. Toggling
 * the checkbox updates the trip and then calls the submitted-change listener. Number and date
 * formatters are created on first use unless a setter has supplied one.
 */
package com.beldaro.smalc.widget.miTrk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.db.model.miTrk.MiTrkTrip;
import com.beldaro.smob.android.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MiTrkTripLnrLytBldr extends
		LinearLayoutBuilder0<MiTrkTrip> {
	
	
	/**
	 * Uses a US currency format fixed at two decimals, so 3.456 is shown as "$3.46" and 12.5 as
	 * "$12.50".
	 */
	public static NumberFormat newDollarFmt() {
		NumberFormat r = NumberFormat.getCurrencyInstance(Locale.US);
		final int dcmls = 2; 
		r.setMinimumFractionDigits(dcmls);
		r.setMaximumFractionDigits(dcmls);
		return r;
    }
	
	
	private NumberFormat intFmt;
	private SimpleDateFormat dateFmt;
	private NumberFormat reimbAmtFmt;
	
	private OnClickListItemListener<MiTrkTrip> reimbSbmtdChgLstnr;
	private OnClickListItemListener<MiTrkTrip> slctLstnr;

	public MiTrkTripLnrLytBldr(Context context, LinearLayout parentView) {
		super(context, parentView);
	}
	
	@Override
	protected int getHeaderLayoutRes() {
		return -1;
	}
	
	@Override
	protected View newItemView(final MiTrkTrip obj) {
		View v = LayoutInflater.from(context).inflate(R.layout.smalc_mi_trk_trip_list_itm, null);
        // The index is looked up once, when the row is built, and both listeners keep that value.
        // With equal items, indexOf returns the first match.
        final int idx = items.indexOf(obj);
		View.OnClickListener slctClkLstnr = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both listeners are read at click time, so they can be set after rows are built.
				if(getSlctLstnr() != null) 
					getSlctLstnr().onClick(idx, obj);
			}
		};
		String datesTxtStr = getDateFmt().format(obj.getStartDate());
		TextView datesTxt = (TextView) v.findViewById(R.id.dates_txt);
		datesTxt.setText(datesTxtStr);
		datesTxt.setOnClickListener(slctClkLstnr);
		TextView destTxt = (TextView) v.findViewById(R.id.dest_txt);
		destTxt.setText(obj.getDest());
		destTxt.setOnClickListener(slctClkLstnr);
		TextView reimbTxt = (TextView) v.findViewById(R.id.reimb_txt);
		String reimbTxtStr;
		// Checks run in priority order. Excluded wins over Submitted. If neither applies, an
		// amount is shown unless it is -1, which leaves the text empty.
		if(obj.isReimbExcl())
			reimbTxtStr = "Excluded";
		else if(obj.isReimbSbmtd())
			reimbTxtStr = "Submitted";
		else if(obj.getReimbAmt() != -1d)
			reimbTxtStr = "" + getReimbAmtFmt().format(obj.getReimbAmt());
		else 
			reimbTxtStr = "";
		reimbTxt.setText(reimbTxtStr);
		reimbTxt.setOnClickListener(slctClkLstnr);
		CheckBox reimbSbmtdFld = (CheckBox) v.findViewById(R.id.reimb_sbmtd_fld);
		// The checked state is set before the change listener is attached, so filling the row does
		// not fire a callback.
		reimbSbmtdFld.setChecked(obj.isReimbSbmtd());
		reimbSbmtdFld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        	@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        		// The trip object is changed directly, before the listener is told.
        		obj.setReimbSbmtd(isChecked);
        		if(getReimbSbmtdChgLstnr() != null)
        			getReimbSbmtdChgLstnr().onClick(idx, obj);
			}
        });
		
		return v;
	}

	
	public NumberFormat getIntFmt() {
		if(intFmt == null)
			intFmt = NumberFormat.getIntegerInstance();
		return intFmt;
	}
	
	/**
	 * Replaces the formatter that getIntFmt() returns.
	 */
	public void setDistFmt(NumberFormat intFmt) {
		this.intFmt = intFmt;
	}

	
	public SimpleDateFormat getDateFmt() {
		if(dateFmt == null)
			dateFmt = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault());
		return dateFmt;
	}
	
	public void setDateFmt(SimpleDateFormat dateFmt) {
		this.dateFmt = dateFmt;
	}

	
	public NumberFormat getReimbAmtFmt() {
		if(reimbAmtFmt == null)
			reimbAmtFmt = newDollarFmt();
		return reimbAmtFmt;
	}
	
	public void setReimbAmtFmt(NumberFormat reimbAmtFmt) {
		this.reimbAmtFmt = reimbAmtFmt;
	}

	
	public OnClickListItemListener<MiTrkTrip> getSlctLstnr() {
		return slctLstnr;
	}
	
	public void setSlctLstnr(OnClickListItemListener<MiTrkTrip> slctLstnr) {
		this.slctLstnr = slctLstnr;
	}

	
	public OnClickListItemListener<MiTrkTrip> getReimbSbmtdChgLstnr() {
		return reimbSbmtdChgLstnr;
	}
	
	public void setReimbSbmtdChgLstnr(
			OnClickListItemListener<MiTrkTrip> reimbSbmtdChgLstnr) {
		this.reimbSbmtdChgLstnr = reimbSbmtdChgLstnr;
	}

}

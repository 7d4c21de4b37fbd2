/*
 * Shows a dialog for picking a trip search date range and writes the chosen dates back into a trip
 * criteria object. show() takes the criteria, drops any previous date fields, fills new ones from
 * the criteria through updDspl(), and then builds and shows the dialog. Pressing Search runs
 * vldt(). If it returns no errors, updMdl() copies the dates into the same criteria object, the OK
 * listener gets that object, and the dialog closes. Otherwise the errors are shown one per line
 * and the dialog stays open. The OK listener must be set before Search is pressed.
 */
package com.beldaro.smalc.app.miTrk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.event.OnOkLstnr;
import com.beldaro.alc.util.DateTimeUtils;
import com.beldaro.alc.widget.DateTimeFld;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smob.model.shared.miTrk.MiTrkTripCritr;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MiTrkTripsSrchPrsntr {

	private DateTimeFld			startDateFld;
	private DateTimeFld			endDateFld;

	private MiTrkTripCritr		critr;
	private Context				ctx;
	private OnOkLstnr<MiTrkTripCritr>	onOkLstnr;

	public MiTrkTripsSrchPrsntr(Context ctx) {
		this.ctx = ctx;
	}
	
	/**
	 * Builds the dialog view with a label and a date field for each date. endDateFld is read
	 * directly rather than through its getter, so bld() relies on updDspl() having already created
	 * it.
	 */
	private Dialog bld() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		
		LinearLayout dlgVw = new LinearLayout(ctx);
		dlgVw.setOrientation(LinearLayout.VERTICAL);
		
		TextView startDateLbl = new TextView(ctx);
		startDateLbl.setText("Start Date");
		dlgVw.addView(startDateLbl);
		dlgVw.addView(getStartDateFld().getVw());
		
		TextView endDateLbl = new TextView(ctx);
		endDateLbl.setText("End Date");
		dlgVw.addView(endDateLbl);
		dlgVw.addView(endDateFld.getVw());
		

		// The buttons get null listeners here and are rewired in onShow. A builder-installed
		// listener would close the dialog even when validation fails.
		builder.setPositiveButton("Search", null);
		builder.setNegativeButton("Cancel", null);
		builder.setView(dlgVw);
		final AlertDialog d = builder.create();
		
		d.setOnShowListener(new DialogInterface.OnShowListener() {
		
			@Override
			public void onShow(DialogInterface dialog) {
				// getButton only returns the buttons once the dialog is shown, which is why the
				// listeners are attached here.
				Button pb = d.getButton(AlertDialog.BUTTON_POSITIVE);
				pb.setOnClickListener(new View.OnClickListener() {
				
					@Override
					public void onClick(View v) {
						List<String> errs = vldt();
						if ( errs.size() == 0 ) {
							updMdl();
							getOnOkLstnr().onOk(critr);
							d.dismiss();
						} else {
							DialogUtils.newMessageAlertDialog(ctx, StringUtils.join(errs.toArray(), "\n"), true).show();
						}
					}
				});			
				
				Button nb = d.getButton(AlertDialog.BUTTON_NEGATIVE);
				nb.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						d.dismiss();
					}
				});			
			}
		});
		
		return d;
	}
	
	/**
	 * The start date is required and the end date is optional. The range is checked only when both
	 * dates are present.
	 */
	private List<String> vldt() {
		List<String>	errs = new ArrayList<String>();
		
		Calendar startDate = getStartDateFld().getDate();
		if ( startDate == null ) {
			errs.add("Start date is required.");
		}
		DateTimeUtils.setMidnight(startDate);

		Calendar endDate = getEndDateFld().getDate();
		if ( ( startDate != null ) && ( endDate != null ) ) {
			// The start is moved to midnight and the end to just before midnight, so the same day
			// for both passes. For example, a start of the 10th and an end of the 9th gives
			// "Invalid date range."
			DateTimeUtils.setBeforeMidnight(endDate);
			if ( endDate.before(startDate) ) {
				errs.add("Invalid date range.");
			}
		}
		
		return errs;
	}
	
	private void updDspl() {
		getStartDateFld().setDate(DateTimeUtils.toDateNullSafe(critr.getStartDateMillis()));
		getEndDateFld().setDate(DateTimeUtils.toDateNullSafe(critr.getEndDateMillis()));
	}
	
	/**
	 * Runs only after vldt() has passed, so the start date is non-null here. An empty end date
	 * clears any end date already stored in the criteria.
	 */
	private void updMdl() {
		critr.setStartDateMillis(getStartDateFld().getDate().getTimeInMillis());
		if ( getEndDateFld().getDate()  != null ) {
			critr.setEndDateMillis(getEndDateFld().getDate().getTimeInMillis());
		}else{
			critr.setEndDateMillis(null);
		}
	}
	
	public void show(MiTrkTripCritr critr) {
		this.critr = critr;
		// Each show builds a new dialog, so it takes new fields: a view can be added to one parent
		// only.
		startDateFld = null;
		endDateFld = null;
		updDspl();
		bld().show();
	}

	/**
	 * Lazily creates a date-only field by hiding its time part. show() resets the field to null so
	 * that the next call creates a new one.
	 */
	public DateTimeFld getStartDateFld() {
		if ( this.startDateFld == null ) {
			this.startDateFld = new DateTimeFld(ctx);
			this.startDateFld.getTimeFld().setVisibility(View.GONE);
		}
		return startDateFld;
	}
	
	public DateTimeFld getEndDateFld() {
		if ( this.endDateFld == null ) {
			this.endDateFld = new DateTimeFld(ctx);
			this.endDateFld.getTimeFld().setVisibility(View.GONE);
		}
		return endDateFld;
	}

	public OnOkLstnr<MiTrkTripCritr> getOnOkLstnr() {
		return onOkLstnr;
	}

	public void setOnOkLstnr(OnOkLstnr<MiTrkTripCritr> onOkLstnr) {
		this.onOkLstnr = onOkLstnr;
	}

}

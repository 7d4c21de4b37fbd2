/*
 * Edits one mileage trip passed in through the launching Intent. onCreate reads the title and trip
 * extras, builds the form fields in code, then copies the trip into them with applyMdl. The OK
 * button runs vldt and, only when it returns no errors, copies the fields back into the trip with
 * updMdl, saves it through MiTrkTripDbOps.insUpd and returns the trip as result extra "arg0".
 * Delete asks for confirmation before removing the trip by id, and Cancel just finishes. The two
 * reimbursement check boxes disable each other while ticked, and vldt rejects the pair.
 */
package com.beldaro.smalc.app.miTrk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.widget.DateTimeFld;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrk;
import com.beldaro.smalc.db.model.miTrk.MiTrkTrip;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkDbOps;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkTripDbOps;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import junit.framework.Assert;

import org.apache.commons.lang.StringUtils;

public class MiTrkTripEdtActy extends AppSessionActivity {

	private DateTimeFld startDtTmFld;

	private EditText startOdoFld;

	private DateTimeFld endDtTmFld;

	private EditText endOdoFld;

	private EditText noteFld;

	private CheckBox reimbExclFld;

	private CheckBox reimbSbmtdFld;

	private EditText destFld;

	private MiTrkTrip trip;

	/**
	 * Builds the Intent that starts this screen; the keys "arg0" and "arg1" must match the ones
	 * read in onCreate, and the trip must carry a vehicle, because onCreate asserts that it does.
	 */
	public static Intent getIntnt(Context ctx, String title, MiTrkTrip trip) {
		Intent intnt = new Intent();
		intnt.setClass(ctx, MiTrkTripEdtActy.class);
		intnt.putExtra("arg0", title);
		intnt.putExtra("arg1", trip);
		return intnt;
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Init title
		String title = getIntent().getExtras().getString("arg0");
		setTitle(title);

		// Init trip
		trip = (MiTrkTrip) getIntent().getExtras().get("arg1");
		// A trip without a vehicle fails this assertion and stops the screen during creation.
		Assert.assertNotNull(trip.getVeh());

		// Setup UI
		View cntntVw = CustomBackgroundHelper.inflate(this, R.layout.smalc_mi_trk_trip_edt_vw);
		setContentView(cntntVw);

		initHdr(title);
		initBody();
		initOkBtn();
		initCnclBtn();
		initDelBtn();

		// Must run after initBody, because it writes into the fields that initBody creates. The
		// check box listeners are attached only after this, so setting their first state fires no
		// listener, which is why applyMdl calls setReimbBtnsEnbld itself.
		applyMdl();

		reimbExclFld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				setReimbBtnsEnbld();
			}
		});
		reimbSbmtdFld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				setReimbBtnsEnbld();
			}
		});
	}

	private void initCnclBtn() {
		Button cnclBtn = (Button) findViewById(R.id.cncl_btn);
		cnclBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MiTrkTripEdtActy.this.finish();
			}
		});
	}

	private void initDelBtn() {
		Button delBtn = (Button) findViewById(R.id.del_btn);
		delBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder b = new AlertDialog.Builder(
						MiTrkTripEdtActy.this);
				b.setTitle("Confirm");
				b.setMessage("Are you sure you want to delete this trip?");
				b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Delete reports RESULT_OK with no data, unlike the OK button, which also
						// returns the saved trip.
						MiTrkTripDbOps.del(MiTrkTripEdtActy.this, trip.getId());
						MiTrkTripEdtActy.this.setResult(RESULT_OK);
						MiTrkTripEdtActy.this.finish();
					}
				});
				b.setNegativeButton("No", null);
				b.create().show();
			}
		});
		// An id of -1 marks a trip that is not yet stored, so there is nothing to delete.
		if (trip.getId() == -1) {
			delBtn.setEnabled(false);
		}
	}

	private void initOkBtn() {
		Button okBtn = (Button) findViewById(R.id.ok_btn);
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				List<String> errs = vldt();
				// Nothing is written to the trip or the database unless every check in vldt
				// passes.
				if (errs.size() == 0) {
					updMdl();
					// A fresh connection is opened for this one save and closed straight after.
					SQLiteDatabase db = new DatabaseHelper(MiTrkTripEdtActy.this).getWritableDatabase();
					MiTrkTripDbOps.insUpd(db, trip);
					SQLiteDatabaseUtil.closeConnection(db);
					Intent intnt = new Intent();
					intnt.putExtra("arg0", trip);
					MiTrkTripEdtActy.this.setResult(RESULT_OK, intnt);
					MiTrkTripEdtActy.this.finish();
				} else {
					DialogUtils.newMessageAlertDialog(MiTrkTripEdtActy.this,
							StringUtils.join(errs.toArray(), "\n"), true).show();
				}
			}
		});
	}

	/**
	 * Clears each field's error mark before checking it again, so a mark from an earlier failed
	 * attempt goes away once the input is fixed. Messages are collected in form order, and an
	 * empty list means the input is valid. An unparsable start odometer, the odometer order and
	 * the double reimbursement choice are reported only in the list and mark no field.
	 */
	private List<String> vldt() {
		List<String> errs = new ArrayList<String>();

		// Dest
		destFld.setError(null);
		String dest = destFld.getText().toString();
		if (StringUtils.isBlank(dest)) {
			String err = "Destination is required.";
			destFld.setError(err);
			errs.add(err);
		} else if (dest.length() > 250) {
			String err = "Destination is too long (max 250 characters).";
			destFld.setError(err);
			errs.add(err);
		}

		// Start date
		startDtTmFld.getDateFld().setError(null);
		Calendar startDate = startDtTmFld.getDate();
		if (startDate == null) {
			String err = "Start date is required.";
			startDtTmFld.getDateFld().setError(err);
			errs.add(err);
		}

		// Start odo
		startOdoFld.setError(null);
		Integer startOdo = null;
		if (startOdoFld.getText().toString().trim().length() == 0) {
			String err = "Start odometer is required.";
			startOdoFld.setError(err);
			errs.add(err);
		} else {
			try {
				// A 10-digit entry such as 9999999999 passes the length filter but exceeds
				// Integer.MAX_VALUE, so parseInt throws and the catch reports it as invalid.
				startOdo = Integer.parseInt(startOdoFld.getText().toString());
			} catch (Exception e) {
				errs.add("Invalid start odometer.");
			}
		}

		// End date
		endDtTmFld.getDateFld().setError(null);
		// The end date is optional, so a null value only skips the date order check further down.
		Calendar endDate = endDtTmFld.getDate();

		// End odo
		Integer endOdo = null;
		endOdoFld.setError(null);
		if (endOdoFld.getText().toString().trim().length() > 0) {
			try {
				endOdo = Integer.parseInt(endOdoFld.getText().toString());
			} catch (Exception e) {
				String err = "Invalid end odometer.";
				endOdoFld.setError(err);
				errs.add(err);
			}
		}

		// End odo > start odo
		if (startOdo != null && endOdo != null) {
			// Equal readings pass, giving a trip of zero distance; for example, start 1000 and end
			// 1000 is accepted, while start 1000 and end 999 is rejected.
			if (endOdo < startOdo) {
				String err = "End Odometer must be greater than Start Odometer.";
				errs.add(err);
			}
		}

		// Start date < end date
		if (startDate != null && endDate != null) {
			// Calendar.before is strict, so an end time equal to the start time is accepted.
			if (endDate.before(startDate)) {
				String err = "End date must come after Start date.";
				endDtTmFld.getDateFld().setError(err);
				errs.add(err);
			}
		}

		// Cannot be both reimb excl and submitted
		if(reimbExclFld.isChecked() && reimbSbmtdFld.isChecked()){
			errs.add("Both 'Exclude from Reimbursement' and 'Submitted for Reimbursement' cannot be selected");
		}

		return errs;
	}

	/**
	 * The fields are added in this order, which is the order they appear on screen.
	 */
	private void initBody() {
		View bodyVw = findViewById(R.id.body);
		LinearLayout lnrLayout = (LinearLayout) bodyVw.findViewById(R.id.view_list);

		addDestFld(lnrLayout);
		addStartDateFld(lnrLayout);
		addStartOdoFld(lnrLayout);
		addEndDateFld(lnrLayout);
		addEndOdoFld(lnrLayout);
		addNoteFld(lnrLayout);
		addReimbExclFld(lnrLayout);
		addReimbSbmtdFld(lnrLayout);
	}

	private void addStartDateFld(LinearLayout lnrLayout) {
		startDtTmFld = new DateTimeFld(this);
		lnrLayout.addView(newLblVw("Start Date (required)"));
		lnrLayout.addView(startDtTmFld.getVw());
	}

	private void addEndDateFld(LinearLayout lnrLayout) {
		endDtTmFld = new DateTimeFld(this);
		lnrLayout.addView(newLblVw("End Date"));
		lnrLayout.addView(endDtTmFld.getVw());
	}

	private void addEndOdoFld(LinearLayout lnrLayout) {
		endOdoFld = newInputText(10, InputType.TYPE_CLASS_NUMBER);
		lnrLayout.addView(newLblVw("End Odometer"));
		lnrLayout.addView(endOdoFld);
	}

	private void addStartOdoFld(LinearLayout lnrLayout) {
		startOdoFld = newInputText(10, InputType.TYPE_CLASS_NUMBER);
		lnrLayout.addView(newLblVw("Start Odometer (required)"));
		lnrLayout.addView(startOdoFld);
	}

	private void addDestFld(LinearLayout lnrLayout) {
		destFld = newInputText(250, InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		lnrLayout.addView(newLblVw("Destination (required)"));
		lnrLayout.addView(destFld);
	}

	private void addNoteFld(LinearLayout lnrLayout) {
		noteFld = newInputText(500, InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		// Replaces the input type set by newInputText to add multi-line entry. Turning off
		// horizontal scrolling and fixing four lines lets the notes wrap inside a box instead of
		// staying on one line.
		noteFld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
				| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		noteFld.setHorizontallyScrolling(false);
		noteFld.setLines(4);
		noteFld.setGravity(Gravity.TOP | Gravity.LEFT);
		lnrLayout.addView(newLblVw("Notes"));
		lnrLayout.addView(noteFld);
	}

	private void addReimbExclFld(LinearLayout lnrLayout) {
		reimbExclFld = new CheckBox(this);
		reimbExclFld.setTextColor(getResources().getColor(R.color.black));
		reimbExclFld.setText("Exclude from Reimbursement");
		lnrLayout.addView(reimbExclFld);
	}

	private void addReimbSbmtdFld(LinearLayout lnrLyt) {
		reimbSbmtdFld = new CheckBox(this);
		reimbSbmtdFld.setTextColor(getResources().getColor(R.color.black));
		reimbSbmtdFld.setText("Submitted for Reimbursement");
		lnrLyt.addView(reimbSbmtdFld);
	}

	private void initHdr(String title) {
		View hdrVw = findViewById(R.id.hdr);
		TextView titleVw = (TextView) hdrVw.findViewById(R.id.txt_title);
		titleVw.setText(title);
	}

	private void applyMdl() {
		destFld.setText(trip.getDest());
		startDtTmFld.setDate(trip.getStartDate());
		// In the model, -1 means the odometer is unset and is shown as an empty field; updMdl
		// writes -1 back for empty or unparsable text.
		startOdoFld.setText(trip.getStartOdo() != -1 ? "" + trip.getStartOdo() : "");
		endDtTmFld.setDate(trip.getEndDate());
		endOdoFld.setText(trip.getEndOdo() != -1 ? "" + trip.getEndOdo() : "");
		noteFld.setText(trip.getNote());
		reimbExclFld.setChecked(trip.isReimbExcl());
		reimbSbmtdFld.setChecked(trip.isReimbSbmtd());
		setReimbBtnsEnbld();
	}

	/**
	 * Called from applyMdl and from both check box listeners, so each box is disabled exactly
	 * while the other one is ticked.
	 */
	private void setReimbBtnsEnbld(){
		if(reimbExclFld.isChecked()){
			reimbSbmtdFld.setEnabled(false);
		}else{
			reimbSbmtdFld.setEnabled(true);
		}
		if(reimbSbmtdFld.isChecked()){
			reimbExclFld.setEnabled(false);
		}else{
			reimbExclFld.setEnabled(true);
		}
	}

	/**
	 * Assumes vldt has passed, because the start date is used without a null check. The distance
	 * is end minus start odometer, and the reimbursement amount is the stored rate times the
	 * distance, rounded half up to two decimals. For example, a rate of 0.545 over 37 gives
	 * 20.165, which becomes 20.17.
	 */
	private void updMdl() {
		trip.setDest(destFld.getText().toString());
		trip.setStartDate(startDtTmFld.getDate().getTime());
		try {
			trip.setStartOdo(Integer.parseInt(startOdoFld.getText().toString()));
		} catch (Exception e) {
			trip.setStartOdo(-1);
		}
		Calendar endDate = endDtTmFld.getDate();
		if (endDate != null) {
			trip.setEndDate(endDate.getTime());
		} else {
			trip.setEndDate(null);
		}
		try {
			trip.setEndOdo(Integer.parseInt(endOdoFld.getText().toString()));
		} catch (Exception e) {
			trip.setEndOdo(-1);
		}
		if (trip.getStartOdo() != -1 && trip.getEndOdo() != -1) {
			trip.setDist(trip.getEndOdo() - trip.getStartOdo());

			// The reimbursement rate comes from the MiTrk record that MiTrkDbOps.get reads, using
			// its own short-lived connection.
			SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
			MiTrk miTrk = MiTrkDbOps.get(db);
			SQLiteDatabaseUtil.closeConnection(db);

			double reimbAmt = BigDecimal.valueOf(miTrk.getReimbRate())
					.multiply(
							new BigDecimal(trip.getDist())).setScale(2, RoundingMode.HALF_UP).doubleValue();
			trip.setReimbAmt(reimbAmt);
		} else {
			// When either odometer is missing, a distance of -1.0 marks it as unknown and no
			// reimbursement is owed.
			trip.setDist(-1.0);
			trip.setReimbAmt(0.0);
		}

		trip.setNote(noteFld.getText().toString());
		trip.setReimbExcl(reimbExclFld.isChecked());
		trip.setReimbSbmtd(reimbSbmtdFld.isChecked());
	}

	private TextView newLblVw(String lbl) {
		TextView v = new TextView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, so the 18 above each label does not scale with screen density.
		lp.setMargins(0, 18, 0, 0);
		v.setLayoutParams(lp);
		v.setText(lbl);
		v.setTextAppearance(this, R.style.alc_fld_lbl);
		return v;
	}

	/**
	 * Creates a full-width, single-line field whose LengthFilter caps typed and pasted text at
	 * maxLen characters; a null inputType keeps the EditText default.
	 */
	private EditText newInputText(int maxLen, Integer inputType) {
		EditText v = new EditText(this);
		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		v.setSingleLine(true);
		if (inputType != null) {
			v.setInputType(inputType);
		}
		InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(maxLen) };
		v.setFilters(filters);
		return v;
	}
}

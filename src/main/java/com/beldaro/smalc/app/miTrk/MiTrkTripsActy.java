/*
 * Shows the trips recorded for one vehicle, which arrives in the launching intent, and offers
 * buttons to search, email a report and add a trip. The search criteria are built lazily with the
 * vehicle id and a start date on the first of the current month, and are handed to the list
 * fragment and both presenters. The list fragment is also built lazily, with listeners attached
 * once. Every change ends in a call to its load: a saved edit, a search, a toggled submitted flag,
 * or records marked after an email. Its load listener then re-reads the reimbursement total from
 * the database into the footer.
 */
package com.beldaro.smalc.app.miTrk;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.event.OnLoadLstnr;
import com.beldaro.alc.event.OnOkLstnr;
import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.util.DateTimeUtils;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrkTrip;
import com.beldaro.smalc.db.model.miTrk.MiTrkVeh;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkTripDbOps;
import com.beldaro.smalc.widget.miTrk.MiTrkTripLnrLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.miTrk.MiTrkTripCritr;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Shows mileage trip data for a given vehicle.
 */
public class MiTrkTripsActy extends FragmentActivity {

	private MiTrkVeh veh;
	private MiTrkTripListFrgmt listFrgmt;
	private MiTrkTripCritr critr;
	/**
	 * Paging settings given to the list fragment before it is attached: offset 0 with a page size
	 * of 25.
	 */
	private PagingLoadConfig loadCfg = new BasePagingLoadConfig(0, 25);
	private MiTrkTripsSrchPrsntr srchPrsntr;
	
	/**
	 * Upper bound on matching trips for one emailed report, checked against the total count before
	 * the email dialog opens.
	 */
	public static final int MAX_NBR_RCRDS_PER_EML = 200;

	/**
	 * Gets an intent to start this activity.
	 * @param ctx context
	 * @param veh vehicle
	 * @return intent
	 */
	public static Intent getIntnt(Context ctx, MiTrkVeh veh) {
		Intent intnt = new Intent();
		intnt.setClass(ctx, MiTrkTripsActy.class);
		// The key "arg0" must match the one read back in onCreate.
		intnt.putExtra("arg0", veh);
		return intnt;
	}
	
	/** {@inheritDoc} */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The activity depends on being started through getIntnt, so that the vehicle extra is
		// present under "arg0".
		veh = (MiTrkVeh)getIntent().getExtras().get("arg0");
		
		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_mi_trk_trips_vw);
		setContentView(contentView);
		TextView titleVw = (TextView)findViewById(R.id.txt_title);
		String title = veh.getDescr();
		titleVw.setText(title);
		setTitle(title);
		
		// The buttons are wired first; showListView then creates the fragment and, through it, the
		// default criteria.
		initFindBtn();
		initEmlBtn();
		initAddBtn();
		showListView();
	}
	
	private void initAddBtn() {
		Button listViewBtn = (Button)findViewById(R.id.add_btn);
		listViewBtn.setOnClickListener(new View.OnClickListener() {
			/** {@inheritDoc} */
			@Override
			public void onClick(View v) {
				MiTrkTrip mdl = new MiTrkTrip();
				mdl.setVeh(veh);
				goEdt("Add Trip", mdl);
			}
		});
	}

	private void showListView() {
		FragmentManager frgmtMgr = getSupportFragmentManager();
		FragmentTransaction frgmtTrnsctn = frgmtMgr.beginTransaction();
		// The load config must be set before the fragment is attached and shown in the list panel.
		getListFrgmt().setLoadCfg(loadCfg);
		frgmtTrnsctn.replace(R.id.list_pnl, getListFrgmt());
		frgmtTrnsctn.show(getListFrgmt());
		frgmtTrnsctn.commit();
	}
	
	private void initFindBtn() {
		Button b = (Button)findViewById(R.id.fnd_btn);
		b.setOnClickListener(new View.OnClickListener() {
			/** {@inheritDoc} */
			@Override
			public void onClick(View v) {
				getSrchPrsntr().show(getCritr());
			}
		});
	}
	
	private void initEmlBtn() {
		Button b = (Button)findViewById(R.id.eml_btn);
		b.setOnClickListener(new View.OnClickListener() {
			/** {@inheritDoc} */
			@Override
			public void onClick(View v) {
				SQLiteDatabase db = new DatabaseHelper(MiTrkTripsActy.this).getReadableDatabase();
				// Only one row is fetched, because the count is all that is needed: getTotalLength
				// gives the full number of matches.
				BasePagingLoadResult<MiTrkTrip> r = MiTrkTripDbOps.fndByCritr(db, critr, 0, 1);
				SQLiteDatabaseUtil.closeConnection(db);
				// With 200 matches the email dialog opens; with 201 the user is asked to narrow
				// the search instead.
				if (r.getTotalLength() <= MAX_NBR_RCRDS_PER_EML) {
					MiTrkTripsEmlPrsntr p = new MiTrkTripsEmlPrsntr(MiTrkTripsActy.this);
					p.setOnRcrdsUpdLstnr(new OnOkLstnr<Void>() {
						/** {@inheritDoc} */
						@Override
						public void onOk(Void obj) {
							// Runs after the emailed trips are marked submitted, so the list shows
							// the new flags.
							getListFrgmt().load();
						}
					});
					p.show(getCritr());
				} else {
					DialogUtils.newMessageAlertDialog(MiTrkTripsActy.this, "There are too many records (more than " 
							+ MAX_NBR_RCRDS_PER_EML + ").  Please narrow your search and try again.", true).show();
				}
			}
		});
	}
	
	/**
	 * Gets trip list fragment.
	 * @return fragment
	 */
	public MiTrkTripListFrgmt getListFrgmt() {
		// Built only once, so the listeners below are attached a single time and every caller
		// shares one fragment.
		if (listFrgmt == null) {
			listFrgmt = new MiTrkTripListFrgmt();
			listFrgmt.setCritr(getCritr());
			listFrgmt.setItmSlctLstnr(new LinearLayoutBuilder0.OnClickListItemListener<MiTrkTrip>() {
				/** {@inheritDoc} */
				@Override
				public void onClick(int itemIndex, MiTrkTrip listItem) {
					goEdt("Edit Trip", listItem);
				}
			});
			listFrgmt.setItmReimbSbmtdChgLstnr(new LinearLayoutBuilder0.OnClickListItemListener<MiTrkTrip>() {
				/** {@inheritDoc} */
				@Override
				public void onClick(int itemIndex, MiTrkTrip listItem) {
					// Toggling the submitted flag on a row writes that trip straight back to the
					// database, then reloads the list.
					SQLiteDatabase db = new DatabaseHelper(MiTrkTripsActy.this).getWritableDatabase();
					MiTrkTripDbOps.insUpd(db, listItem);
					SQLiteDatabaseUtil.closeConnection(db);
					getListFrgmt().load();
				}
			});
			listFrgmt.setOnLoadLstnr(new OnLoadLstnr<Void>() {
				/** {@inheritDoc} */
				@Override
				public void onLoad(Void p) {
					// The total is recomputed on every load, using the criteria from getCritr.
					SQLiteDatabase db = new DatabaseHelper(MiTrkTripsActy.this).getReadableDatabase();
					double reimbAmtTtl = MiTrkTripDbOps.getTtlReimbAmt(db, getCritr());
					SQLiteDatabaseUtil.closeConnection(db);
					TextView reimbAmtTtlVw = (TextView)MiTrkTripsActy.this.findViewById(R.id.reimb_amt_ttl);
					reimbAmtTtlVw.setText("Total: " + MiTrkTripLnrLytBldr.newDollarFmt().format(reimbAmtTtl));
				}
			});
		}
		return listFrgmt;
	}
	
	private void goEdt(String title, MiTrkTrip mdl) {
		Intent intnt = MiTrkTripEdtActy.getIntnt(this, title, mdl);
		// Request code 1 is the only code handled in onActivityResult.
		startActivityForResult(intnt, 1);
	}
	
	/** {@inheritDoc} */
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		// The list is reloaded only when the edit screen reports RESULT_OK; other request codes go
		// to the superclass.
		if (reqCode == 1) {
			if (resultCode == RESULT_OK) {
				getListFrgmt().load();
			}
		} else {
			super.onActivityResult(reqCode, resultCode, data);
		}
	}
	
	/**
	 * Gets search presenter.
	 * @return presenter
	 */
	public MiTrkTripsSrchPrsntr getSrchPrsntr() {
		if (srchPrsntr == null) {
			srchPrsntr = new MiTrkTripsSrchPrsntr(this);
			srchPrsntr.setOnOkLstnr(new OnOkLstnr<MiTrkTripCritr>() {
				/** {@inheritDoc} */
				@Override
				public void onOk(MiTrkTripCritr obj) {
					// The criteria returned by the search dialog replace the fragment's criteria
					// before reloading.
					getListFrgmt().setCritr(obj);
					getListFrgmt().load();
				}
			});
		}
		return srchPrsntr;
	}
	
	/**
	 * Gets trip search criteria.
	 * @return criteria
	 */
	public MiTrkTripCritr getCritr() {
		// The default criteria are made on first use. For example, on the 17th the start date
		// becomes the 1st of that month in the device time zone, after setMidnight adjusts the
		// time fields.
		if (critr == null) {
			critr = new MiTrkTripCritr();
			Calendar firstDayOfMonth = new GregorianCalendar(TimeZone.getDefault());
			firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1);
			DateTimeUtils.setMidnight(firstDayOfMonth);
			critr.setStartDateMillis(firstDayOfMonth.getTimeInMillis());
			
			critr.setVehId(veh.getId());
		}
		return critr;
	}
}

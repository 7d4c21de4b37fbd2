/*
 * Runs the email-report dialog: it collects recipient addresses, checks them, sends a report of
 * the matching trips to a remote service, and can then mark those trips as submitted. show stores
 * the criteria and builds the dialog. Send runs vldt, then the network check, then asyncSbmt,
 * which reads the trips from SQLite in the background, converts them to DTOs, serializes them with
 * Gson and posts them. On success a confirmation dialog offers asyncUpdSbmtd, which flags the same
 * trips and notifies the listener. The fields emlToAddrs, critr and tripsLoadRslt carry state
 * between these steps, so they must run in that order.
 */
package com.beldaro.smalc.app.miTrk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.event.OnOkLstnr;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.validator.EmailValidator;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrk;
import com.beldaro.smalc.db.model.miTrk.MiTrkTrip;
import com.beldaro.smalc.db.model.miTrk.MiTrkVeh;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkDbOps;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkTripDbOps;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkVehDbOps;
import com.beldaro.smalc.net.MiTrkRS;
import com.beldaro.smob.model.shared.miTrk.MiTrkDTO;
import com.beldaro.smob.model.shared.miTrk.MiTrkEmlRprtDTO;
import com.beldaro.smob.model.shared.miTrk.MiTrkTripCritr;
import com.beldaro.smob.model.shared.miTrk.MiTrkTripDTO;
import com.beldaro.smob.model.shared.miTrk.MiTrkVehDTO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.acra.ACRA;
import org.apache.commons.lang.StringUtils;

/**
 * Emails a report of mileage tracker trip data.
 */
public class MiTrkTripsEmlPrsntr {

	private Context ctx;
	private AlertDialog dspl;
	private EditText emlToAddrFld;
	/**
	 * Filled by vldt and read by the background send, so it holds the addresses that passed the
	 * last validation.
	 */
	private String[] emlToAddrs;
	private OnOkLstnr<Void> onRcrdsUpdLstnr;
	
	/**
	 * This is the same object passed to show, so asyncSbmt sets the time zone id on the caller's
	 * criteria as well.
	 */
	private MiTrkTripCritr critr;
	
	/**
	 * The trips included in the last sent report, kept so that asyncUpdSbmtd marks exactly those
	 * trips.
	 */
	private BasePagingLoadResult<MiTrkTrip> tripsLoadRslt;
	
	/**
	 * Ctor.
	 * @param ctx context
	 */
	public MiTrkTripsEmlPrsntr(Context ctx) {
		this.ctx = ctx;
	}
	
	private Dialog bld() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		LinearLayout dlgVw = new LinearLayout(ctx);
		dlgVw.setOrientation(LinearLayout.VERTICAL);
		
		TextView emlToAddrLbl = new TextView(ctx);
		emlToAddrLbl.setText("Email To (separate addresses with commas)");
		dlgVw.addView(emlToAddrLbl);
		dlgVw.addView(getEmlToAddrFld());
		
		// The buttons are registered with null listeners and given real click handlers in onShow.
		// An AlertDialog button set through the builder dismisses the dialog on click, and that
		// would close it even when validation fails.
		builder.setPositiveButton("Send", null);
		builder.setNegativeButton("Cancel", null);
		
		builder.setView(dlgVw);
		
		dspl = builder.create();
		dspl.setOnShowListener(new DialogInterface.OnShowListener() {
			/** {@inheritDoc} */
			@Override
			public void onShow(DialogInterface dialog) {
				// getButton returns the buttons only once the dialog has been created and shown,
				// which is why this wiring sits in the OnShowListener.
				Button pb = dspl.getButton(AlertDialog.BUTTON_POSITIVE);
				pb.setOnClickListener(new View.OnClickListener() {
					/** {@inheritDoc} */
					@Override
					public void onClick(View v) {
						List<String> errs = vldt();
						if (errs.size() == 0) {
							sbmt();
						} else {
							// All validation errors are shown together, one per line, and the
							// email dialog stays open.
							DialogUtils.newMessageAlertDialog(ctx, StringUtils.join(errs.toArray(), "\n"), true).show();
						}
					}
				});
				Button nb = dspl.getButton(AlertDialog.BUTTON_NEGATIVE);
				nb.setOnClickListener(new View.OnClickListener() {
					/** {@inheritDoc} */
					@Override
					public void onClick(View v) {
						dspl.dismiss();
					}
				});
			}
		});
		return dspl;
	}
	
	private List<String> vldt() {
		List<String> errs = new ArrayList<>();
		String emlToAddrVal = emlToAddrFld.getText().toString().trim();
		if (emlToAddrVal == null || emlToAddrVal.length() == 0) {
			errs.add("Email To Address is required.");
		} else {
			emlToAddrs = emlToAddrVal.replaceAll(" ", "").split("[ ,;]");
			for (String addr : emlToAddrs) {
				if (!EmailValidator.isValidFormat(addr)) {
					errs.add(addr + " is not a valid address.");
				}
			}
		}
		return errs;
	}
	
	private void sbmt() {
		// Without a data connection only a message is shown, and the dialog stays open for a
		// retry.
		if (NetworkUtil.isDataConnectionAvailable(ctx)) {
			asyncSbmt();
		} else {
        	DialogUtils.newMessageAlertDialog(ctx, "No network connection.  Please connect and try again.", true).show();
        }
	}

	protected void asyncSbmt() {
		// The progress dialog is dismissed in onPostExecute on both the success and the error
		// path.
		final ProgressDialog dlg = DialogUtils.newProgressDialog(ctx, "", "Sending...", true, false);
		dlg.show();
		AsyncTask<Void, Void, BasicRespDTO<Void>> task = new AsyncTask<Void, Void, BasicRespDTO<Void>>() {

			@Override
			protected BasicRespDTO<Void> doInBackground(Void... params) {
				BasicRespDTO<Void> r = null;
				try {
					// Build DTO and serialize to JSON.
					MiTrkEmlRprtDTO emlRprtDTO = new MiTrkEmlRprtDTO();
					emlRprtDTO.getEmlToAddrs().addAll(Arrays.asList(emlToAddrs));
					String tzId = TimeZone.getDefault().getID();
					critr.setTzId(tzId);
					emlRprtDTO.setTripCritr(critr);
					SQLiteDatabase db = new DatabaseHelper(ctx).getReadableDatabase();
					
					// The result is kept in the field for asyncUpdSbmtd; the activity has already
					// capped the match count before this dialog could open.
					tripsLoadRslt = MiTrkTripDbOps.fndByCritr(db, critr, -1, -1);
					// Cache vehicle descriptions.
					Map<Integer, MiTrkVehDTO> vehsMap = new HashMap<>();
					for (MiTrkTrip trip : tripsLoadRslt.getData()) {
						MiTrkTripDTO tripDto = new MiTrkTripDTO();
						tripDto.setLclDbId(trip.getId());
						tripDto.setDest(trip.getDest());
						tripDto.setNote(trip.getNote());
						tripDto.setStartDateMillis(trip.getStartDateMillis());
						tripDto.setStartOdo(trip.getStartOdo());
						tripDto.setEndDateMillis(trip.getEndDateMillis());
						tripDto.setEndOdo(trip.getEndOdo());
						tripDto.setDist(trip.getDist());
						tripDto.setReimbAmt(trip.getReimbAmt());
						tripDto.setReimbExcl(trip.isReimbExcl());
						tripDto.setReimbSbmtd(trip.isReimbSbmtd());
						// Every trip is tagged with the device time zone id, the same one set on
						// the criteria.
						tripDto.setTzId(tzId);
						
						// To prevent re-querying for vehicles.
						int vehId = trip.getVeh().getId();
						// Each vehicle is looked up once per distinct id. For example, 30 trips on
						// one vehicle cause a single fndById call and give a single entry in the
						// report's vehicle list.
						if (!vehsMap.containsKey(vehId)) {
							MiTrkVehDTO vehDto = new MiTrkVehDTO();
							MiTrkVeh veh = MiTrkVehDbOps.fndById(db, vehId);
							vehDto.setLclDbId(vehId);
							vehDto.setDescr(veh.getDescr());
							vehsMap.put(vehId, vehDto);
						}
						emlRprtDTO.getTrips().add(tripDto);
					}
					emlRprtDTO.getVehs().addAll(vehsMap.values());
					
					MiTrkDTO miTrkDto = new MiTrkDTO();
					MiTrk miTrkDbo = MiTrkDbOps.get(db);
					miTrkDto.setLclDbId(miTrkDbo.getId());
					miTrkDto.setReimbRate(miTrkDbo.getReimbRate());
					emlRprtDTO.setMiTrk(miTrkDto);
					
					emlRprtDTO.setAppId(new AppHelper(ctx).getAppId());
					
					// Set total reimbursement amount.
					double reimbAmtTtl = MiTrkTripDbOps.getTtlReimbAmt(db, critr);
					emlRprtDTO.setReimbAmtTtl(reimbAmtTtl);
					SQLiteDatabaseUtil.closeConnection(db);
					
					Gson gson = new Gson();
					String emlRprtStr = gson.toJson(emlRprtDTO);
					
					// The whole report is posted as one JSON string, and the service's response
					// becomes the task result.
					r = new MiTrkRS(ctx).emlRprt(emlRprtStr);
				} catch (Exception e) {
					ACRA.getErrorReporter().handleException(e);
					Log.e(LogUtil.makeLogTag(MiTrkTripsEmlPrsntr.class), e.getMessage(), e);
					// Result code 2 marks a failure here; onPostExecute treats only code 1 as
					// success and shows the first error otherwise.
					r = new BasicRespDTO<Void>(2);
					r.getErrs().add("Error 1310031413: An internal error occurred.");
				}
				return r;
			}
			
			@Override
			protected void onPostExecute(BasicRespDTO<Void> result) {
				// On success the user is asked whether to flag the sent trips. "No" closes the
				// email dialog and leaves the records unchanged.
				if (result.getRsltCode() == 1) {
					dlg.dismiss();
					Toast.makeText(ctx, "Email sent", Toast.LENGTH_SHORT).show();
					
					AlertDialog.Builder b = new AlertDialog.Builder(ctx);
					b.setTitle("Confirm");
					b.setMessage("Do you want to mark these records as submitted?");
					b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							asyncUpdSbmtd();
						}
					});
					b.setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dspl.dismiss();
						}
					});
					b.create().show();
				} else {
					dlg.dismiss();
					DialogUtils.newMessageAlertDialog(ctx, result.getFirstErr(), true).show();
				}
			}
		};
        task.execute();
	}
	
	protected void asyncUpdSbmtd() {
		final ProgressDialog dlg = DialogUtils.newProgressDialog(ctx, "", "Updating records...", true, false);
		dlg.show();
		AsyncTask<Void, Void, BasicRespDTO<Void>> task = new AsyncTask<Void, Void, BasicRespDTO<Void>>() {

			@Override
			protected BasicRespDTO<Void> doInBackground(Void... params) {
				BasicRespDTO<Void> r = null;
				try {
					SQLiteDatabase db = new DatabaseHelper(ctx).getWritableDatabase();
					// Each trip from the sent report is flagged as submitted and saved back, one
					// insUpd call per trip.
					for (MiTrkTrip trip : tripsLoadRslt.getData()) {
						trip.setReimbSbmtd(true);
						MiTrkTripDbOps.insUpd(db, trip);
					}
					SQLiteDatabaseUtil.closeConnection(db);
					r = new BasicRespDTO<Void>(1);
				} catch (Exception e) {
					ACRA.getErrorReporter().handleException(e);
					Log.e(LogUtil.makeLogTag(MiTrkTripsEmlPrsntr.class), e.getMessage(), e);
					r = new BasicRespDTO<Void>(2);
					r.getErrs().add("Error 1310031413: An internal error occurred.");
				}
				return r;
			}
			
			@Override
			protected void onPostExecute(BasicRespDTO<Void> result) {
				// On success both the progress dialog and the email dialog are closed; on failure
				// the email dialog stays open behind the error message.
				if (result.getRsltCode() == 1) {
					dlg.dismiss();
					dspl.dismiss();
					Toast.makeText(ctx, "Records updated", Toast.LENGTH_SHORT).show();
					// The listener is optional; the activity uses it to reload its list.
					if (getOnRcrdsUpdLstnr() != null) {
						getOnRcrdsUpdLstnr().onOk(null);
					}
				} else {
					dlg.dismiss();
					DialogUtils.newMessageAlertDialog(ctx, result.getFirstErr(), true).show();
				}
			}
		};
        task.execute();
	}
	
	/**
	 * Shows display.
	 * @param critr criteria of records to include in the report
	 */
	public void show(MiTrkTripCritr critr) {
		// The criteria must be stored before the dialog is built, because the send steps read them
		// from this field.
		this.critr = critr;
		bld().show();
	}
	
	/**
	 * Gets to address field.
	 * @return field
	 */
	public EditText getEmlToAddrFld() {
		// The field is created once per presenter and reused, so vldt reads the same EditText that
		// bld placed in the dialog.
		if (emlToAddrFld == null) {
			emlToAddrFld = new EditText(ctx);
		}
		return emlToAddrFld;
	}

	/**
	 * @return the onRcrdsUpdLstnr
	 */
	public OnOkLstnr<Void> getOnRcrdsUpdLstnr() {
		return onRcrdsUpdLstnr;
	}

	/**
	 * @param onRcrdsUpdLstnr the onRcrdsUpdLstnr to set
	 */
	public void setOnRcrdsUpdLstnr(OnOkLstnr<Void> onRcrdsUpdLstnr) {
		this.onRcrdsUpdLstnr = onRcrdsUpdLstnr;
	}
}

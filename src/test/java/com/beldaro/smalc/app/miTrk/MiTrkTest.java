/*
 * Tests the mileage tracker behind the home Mileage tile: vehicles, trips, the reimbursement rate,
 * date-range search, the emailed report and the database upgrade. Rows are seeded straight into
 * SQLite through MiTrkVehDbOps and MiTrkTripDbOps with a fresh DatabaseHelper each time, then the
 * screens are driven and the stored trips read back. Fields are picked by their position among the
 * shown EditTexts, so indexes such as 6 depend on the screen layout. A child screen's result
 * reaches its parent only through done, which must follow each Save, Cancel or Delete.
 */
package com.beldaro.smalc.app.miTrk;

import static com.beldaro.smob.android.AppDriver.back;
import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.settle;
import static com.beldaro.smob.android.AppDriver.start;
import static com.beldaro.smob.android.AppDriver.tap;
import static com.beldaro.smob.android.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrkTrip;
import com.beldaro.smalc.db.model.miTrk.MiTrkVeh;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkTripDbOps;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkVehDbOps;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.tmpl10.app.Main_10;
import com.google.gson.JsonObject;

import host.DeviceShadowActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class MiTrkTest {

	/**
	 * The Robolectric application, used for every direct database call and the upgrade test.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void vehiclesAreAddedEditedAndDeleted() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Mileage");
		MiTrkVehsActy vehs = next(home, MiTrkVehsActy.class);
		// no vehicle yet: the add form opens at once, and cancelling it closes the tracker
		MiTrkVehEdtActy add = next(vehs, MiTrkVehEdtActy.class);
		tap(add, "Cancel");
		// done checks the child finished and passes its result to the list, which then closes
		// because there is no vehicle.
		done(vehs, add);
		assertTrue(vehs.isFinishing());

		tap(home, "Mileage");
		vehs = next(home, MiTrkVehsActy.class);
		add = next(vehs, MiTrkVehEdtActy.class);
		assertEquals("Add Vehicle", add.getTitle().toString());
		tap(add, "Save");
		assertEquals("Vehicle Description is required.", lastMsg());
		fields(add).get(0).setText("Ford Focus");
		tap(add, "Save");
		done(vehs, add);
		assertTrue(texts(vehs).contains("Ford Focus\n"));
		// with a vehicle saved, a cancelled Add keeps the list open
		vehs.findViewById(R.id.add_btn).performClick();
		MiTrkVehEdtActy more = next(vehs, MiTrkVehEdtActy.class);
		tap(more, "Cancel");
		done(vehs, more);
		assertFalse(vehs.isFinishing());

		// findViewById returns the first match, which is the only vehicle's edit icon.
		vehs.findViewById(R.id.edt_img).performClick();
		MiTrkVehEdtActy edt = next(vehs, MiTrkVehEdtActy.class);
		assertEquals("Edit Vehicle", edt.getTitle().toString());
		fields(edt).get(0).setText("Van");
		tap(edt, "Save");
		done(vehs, edt);
		assertTrue(texts(vehs).contains("Van\n"));
		MiTrkVeh van = vehs().get(0);
		// A trip for the van shows that deleting a vehicle also deletes its trips.
		seedTrip(van, "Depot", day(2, 9, 0), 10, null, 20, 5.0);

		vehs.findViewById(R.id.del_img).performClick();
		settle();
		assertEquals("Are you sure you want to delete this vehicle?", lastMsg());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(vehs().isEmpty());
		assertEquals(0, count("mi_trk_trip"));
		assertTrue(texts(vehs).contains("No results\n"));
	}

	@Test
	public void rateSetsTheAmountOfEveryTrip() {
		MiTrkVeh veh = seedVeh("Ford Focus");
		seedTrip(veh, "Client", day(2, 9, 0), 1000, day(2, 10, 0), 1003, 0);
		// -1 as the end odometer means no end reading; trip then stores the distance as -1.
		seedTrip(veh, "No end reading", day(3, 9, 0), 2000, null, -1, 0);
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Mileage");
		MiTrkVehsActy vehs = next(home, MiTrkVehsActy.class);

		tap(vehs, "Reimbursement Rate");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// A negative rate is refused and the dialog stays open.
		fields(d.getWindow().getDecorView()).get(0).setText("-1");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Invalid  reimbursement rate", lastMsg());
		fields(d.getWindow().getDecorView()).get(0).setText("0.125");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertFalse(d.isShowing());
		// 3 miles at 0.125 = 0.375, rounded half up; a trip without a distance keeps 0
		List<MiTrkTrip> trips = trips();
		// trips lists the latest start first, so index 0 is the day-3 trip with no distance and
		// index 1 is the 3-mile trip.
		assertEquals(0.0, trips.get(0).getReimbAmt(), 0);
		assertEquals(0.38, trips.get(1).getReimbAmt(), 0);

		// the edit screen computes the same from the rate
		tap(vehs, "Ford Focus");
		MiTrkTripsActy tripsActy = next(vehs, MiTrkTripsActy.class);
		assertTrue(texts(tripsActy).contains("Total: $0.38\n"));
		tap(tripsActy, "No end reading");
		MiTrkTripEdtActy edt = next(tripsActy, MiTrkTripEdtActy.class);
		// Field 6 is the end odometer; 2003 - 2000 = 3 miles at 0.125 gives 0.38, and the total
		// becomes 0.38 + 0.38 = 0.76.
		fields(edt).get(6).setText("2003");
		tap(edt, "Save");
		done(tripsActy, edt);
		assertEquals(0.38, trips().get(0).getReimbAmt(), 0);
		assertTrue(texts(tripsActy).contains("Total: $0.76\n"));
	}

	@Test
	public void tripsAreLoggedEditedAndDeleted() {
		MiTrkTripsActy trips = openTrips("Ford Focus", "0.55");
		// At 0.55, 42 miles gives $23.10 and 10 miles gives $5.50, for a total of $28.60.
		addTrip(trips, "Client visit", 2, 1000, 1042);
		addTrip(trips, "Supplier", 3, 2000, 2010);
		String shown = texts(trips);
		assertTrue(shown, shown.contains("Supplier\n$5.50\n"));
		assertTrue(shown, shown.contains("Client visit\n$23.10\n"));
		assertTrue(shown, shown.contains("Total: $28.60\n"));
		assertTrue(shown, shown.contains("Displaying 1-2 of 2\n"));

		tap(trips, "Supplier");
		MiTrkTripEdtActy edt = next(trips, MiTrkTripEdtActy.class);
		assertEquals("Edit Trip", edt.getTitle().toString());
		fields(edt).get(0).setText("Supplier depot");
		// An excluded trip is left out of the total, which drops to $23.10.
		tapIn(edt.getWindow().getDecorView(), "Exclude from Reimbursement");
		tap(edt, "Save");
		done(trips, edt);
		shown = texts(trips);
		assertTrue(shown, shown.contains("Supplier depot\nExcluded\n"));
		assertTrue(shown, shown.contains("Total: $23.10\n"));

		tap(trips, "Client visit");
		edt = next(trips, MiTrkTripEdtActy.class);
		tap(edt, "Delete");
		assertEquals("Are you sure you want to delete this trip?", lastMsg());
		click(DialogInterface.BUTTON_POSITIVE);
		done(trips, edt);
		assertEquals(1, trips().size());
		assertFalse(texts(trips).contains("Client visit"));
	}

	@Test
	public void tripAmountRoundsTheRateAsEntered() {
		// 5 miles at 0.585 = 2.925, rounded half up
		MiTrkTripsActy trips = openTrips("Ford Focus", "0.585");
		addTrip(trips, "Client", 2, 1000, 1005);
		// The rate is kept as entered, not rounded to cents, before the amount is rounded.
		assertEquals(2.93, trips().get(0).getReimbAmt(), 0);
	}

	@Test
	public void tripEditChecksItsFields() {
		MiTrkTripsActy trips = openTrips("Ford Focus", "0.55");
		tap(trips, "Add Trip");
		MiTrkTripEdtActy edt = next(trips, MiTrkTripEdtActy.class);
		tap(edt, "Save");
		assertEquals("Destination is required.\nStart date is required.\nStart odometer is required.", lastMsg());

		// The indexes used: 0 destination, 1 start date, 3 start odometer, 4 end date, 6 end
		// odometer.
		List<EditText> f = fields(edt);
		f.get(0).setText("Client");
		pickDate(f.get(1), day(5, 9, 0));
		// An eleven-digit reading and a non-number are both reported as invalid.
		f.get(3).setText("99999999999");
		f.get(6).setText("x");
		tap(edt, "Save");
		assertEquals("Invalid start odometer.\nInvalid end odometer.", lastMsg());

		pickDate(f.get(4), day(4, 9, 0));
		f.get(3).setText("1000");
		// The end date falls a day before the start and 999 is below 1000, so both order rules
		// fail together.
		f.get(6).setText("999");
		tap(edt, "Save");
		assertEquals("End Odometer must be greater than Start Odometer.\nEnd date must come after Start date.", lastMsg());
		// Only the date gets an inline error; the odometer rule shows in the message alone.
		assertEquals("End date must come after Start date.", f.get(4).getError().toString());
		assertNull(f.get(6).getError());
		assertTrue(trips().isEmpty());
	}

	@Test
	public void tripsAreFilteredByDateRange() {
		MiTrkVeh veh = seedVeh("Ford Focus");
		seedTrip(veh, "Day before", day(9, 23, 59), 1, day(10, 0, 30), 2, 0);
		seedTrip(veh, "First minute", day(10, 0, 0), 3, day(11, 23, 59), 4, 0);
		seedTrip(veh, "Ends a day late", day(11, 8, 0), 5, day(12, 0, 0), 6, 0);
		MiTrkTripsActy trips = openTrips("Ford Focus", null);
		assertTrue(texts(trips).contains("Displaying 1-3 of 3\n"));

		tap(trips, "Find");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		View dlg = d.getWindow().getDecorView();
		// Field 0 is the from date and field 1 the to date; a range ending before it starts is
		// refused.
		pickDate(fields(dlg).get(1), day(9, 0, 0));
		pickDate(fields(dlg).get(0), day(10, 12, 0));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("Invalid date range.", lastMsg());

		// The range covers all of day 10 to the end of day 11: a trip starting late on day 9 is
		// left out, as is one starting on day 11 but ending at midnight into day 12.
		pickDate(fields(dlg).get(1), day(11, 12, 0));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		String shown = texts(trips);
		assertTrue(shown, shown.contains("First minute\n"));
		assertFalse(shown, shown.contains("Day before"));
		assertFalse(shown, shown.contains("Ends a day late"));

		// the search opens again with the range it holds; without a start date it says so
		tap(trips, "Find");
		d = ShadowAlertDialog.getLatestAlertDialog();
		dlg = d.getWindow().getDecorView();
		// The dialog keeps the range, showing the from date as yyyy-MM-dd at the start of the day.
		assertEquals(fmt(day(10, 0, 0)), fields(dlg).get(0).getText().toString());
		tapIn(dlg, "Clear");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("Start date is required.", lastMsg());
	}

	@Test
	public void aTripIsMarkedSubmittedFromTheList() {
		MiTrkVeh veh = seedVeh("Ford Focus");
		seedTrip(veh, "Client", day(2, 9, 0), 1000, null, 1010, 5.5);
		MiTrkTripsActy trips = openTrips("Ford Focus", null);
		assertTrue(texts(trips).contains("Total: $5.50\n"));

		// This marks the only row's trip submitted, and submitted trips leave the total.
		trips.findViewById(R.id.reimb_sbmtd_fld).performClick();
		settle();
		assertTrue(trips().get(0).isReimbSbmtd());
		String shown = texts(trips);
		assertTrue(shown, shown.contains("Client\nSubmitted\n"));
		assertTrue(shown, shown.contains("Total: $0.00\n"));
	}

	@Test
	public void reportReachesTheServerAndTheTripsAreMarkedSubmitted() {
		MiTrkVeh veh = seedVeh("Ford Focus");
		seedTrip(veh, "Client", day(2, 9, 0), 1000, day(2, 10, 0), 1042, 23.1);
		seedTrip(veh, "Supplier", day(3, 9, 0), 2000, null, 2010, 5.5);
		MiTrkTripsActy trips = openTrips("Ford Focus", null);

		tap(trips, "Email");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		EditText to = fields(d.getWindow().getDecorView()).get(0);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("Email To Address is required.", lastMsg());
		// Each comma-separated address is checked, and the bad one is named.
		to.setText("boss@example.com, boss@example");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("boss@example is not a valid address.", lastMsg());
		to.setText("boss@example.com, me@example.com");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();

		assertEquals("Email sent", ShadowToast.getTextOfLatestToast());
		List<JsonObject> rprts = StandInServer.store().findAll("miTrkRprts", "appId", 10171);
		assertEquals(1, rprts.size());
		JsonObject rprt = rprts.get(0);
		// The addresses go as a trimmed array, and the total is 23.1 + 5.5 = 28.6.
		assertEquals("[\"boss@example.com\",\"me@example.com\"]", rprt.get("emlToAddrs").toString());
		assertEquals(2, rprt.getAsJsonArray("trips").size());
		assertEquals("Ford Focus", rprt.getAsJsonArray("vehs").get(0).getAsJsonObject().get("descr").getAsString());
		assertEquals(28.6, rprt.get("reimbAmtTtl").getAsDouble(), 1e-9);

		// After the report is sent, the app asks whether to mark its trips submitted; yes marks
		// every one and the total drops to $0.00.
		assertEquals("Do you want to mark these records as submitted?", lastMsg());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Records updated", ShadowToast.getTextOfLatestToast());
		for (MiTrkTrip t : trips()) {
			assertTrue(t.isReimbSbmtd());
		}
		assertTrue(texts(trips).contains("Total: $0.00\n"));
	}

	@Test
	public void reportIsRefusedWhenTheServerSaysNoOrThereAreTooManyTrips() {
		MiTrkVeh veh = seedVeh("Ford Focus");
		seedTrip(veh, "Client", day(2, 9, 0), 1000, null, 1042, 23.1);
		MiTrkTripsActy trips = openTrips("Ford Focus", null);
		// Without the app's record the server refuses the report, and the trip stays unsubmitted.
		StandInServer.store().list("apps").remove(0);
		tap(trips, "Email");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		fields(d.getWindow().getDecorView()).get(0).setText("boss@example.com");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("Unknown app 10171.", lastMsg());
		assertFalse(trips().get(0).isReimbSbmtd());

		// 200 more trips make 201, over the limit, so Email is refused at once and no address
		// dialog opens.
		MiTrkTrip[] more = new MiTrkTrip[200];
		for (int i = 0; i < more.length; i++) {
			more[i] = trip(veh, "Trip " + i, day(3, 9, 0), 1, null, 2, 0);
		}
		seed(more);
		tap(trips, "Email");
		assertEquals("There are too many records (more than 200).  Please narrow your search and try again.", lastMsg());
	}

	@Test
	public void upgradeFromAnOldVersionCreatesTheMileageTables() {
		for (int oldVersion : new int[] { 2, 3 }) {
			ctx.deleteDatabase(DatabaseHelper.DATABASE_NAME);
			SQLiteDatabase old = ctx.openOrCreateDatabase(DatabaseHelper.DATABASE_NAME, 0, null);
			// The version-3 database starts with a profile_phone_number table already in place.
			if (oldVersion == 3) {
				old.execSQL("CREATE TABLE profile_phone_number (profile_phone_number_id NUMERIC PRIMARY KEY,"
						+ " profile_id NUMERIC, phone_number TEXT, type TEXT, enbl_txt_msg BOOLEAN NOT NULL)");
			}
			old.setVersion(oldVersion);
			old.close();

			SQLiteDatabase db = new DatabaseHelper(ctx).getWritableDatabase();
			// Opening through DatabaseHelper upgrades the database to version 5 and leaves the
			// three mileage tables present and empty.
			assertEquals(5, db.getVersion());
			for (String tbl : new String[] { "mi_trk", "mi_trk_veh", "mi_trk_trip" }) {
				assertEquals(0, count(db, tbl));
			}
			db.close();
		}
	}

	// ---- helpers ----

	/** From the home tile to the trips of the vehicle, setting the rate on the way when one is given. */
	private MiTrkTripsActy openTrips(String veh, String rate) {
		// A vehicle is seeded only when none exists, so a test that seeded its own keeps it; its
		// name must match veh for the tap below.
		if (vehs().isEmpty()) {
			seedVeh(veh);
		}
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Mileage");
		MiTrkVehsActy vehs = next(home, MiTrkVehsActy.class);
		if (rate != null) {
			tap(vehs, "Reimbursement Rate");
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			fields(d.getWindow().getDecorView()).get(0).setText(rate);
			click(DialogInterface.BUTTON_POSITIVE);
		}
		tap(vehs, veh);
		return next(vehs, MiTrkTripsActy.class);
	}

	private static void addTrip(MiTrkTripsActy trips, String dest, int dayOfMonth, int startOdo, int endOdo) {
		tap(trips, "Add Trip");
		MiTrkTripEdtActy edt = next(trips, MiTrkTripEdtActy.class);
		assertEquals("Add Trip", edt.getTitle().toString());
		List<EditText> f = fields(edt);
		f.get(0).setText(dest);
		// Trips start at 9:30 on the given day of this month.
		pickDate(f.get(1), day(dayOfMonth, 9, 30));
		f.get(3).setText("" + startOdo);
		f.get(6).setText("" + endOdo);
		tap(edt, "Save");
		done(trips, edt);
	}

	/** Picks the date and time of a DateTimeFld (its date field given) in its pickers, as a user does. */
	private static void pickDate(EditText dateFld, Calendar c) {
		dateFld.performClick();
		settle();
		DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		// The time field sits in the same parent as the date field; it is set only when shown,
		// otherwise just the date is picked.
		View timeFld = ((ViewGroup) dateFld.getParent()).findViewById(R.id.time_fld);
		if (timeFld.isShown()) {
			timeFld.performClick();
			settle();
			TimePickerDialog tp = (TimePickerDialog) ShadowDialog.getLatestDialog();
			tp.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
			tp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			settle();
		}
	}

	/** The given day of this month at that time. */
	private static Calendar day(int dayOfMonth, int hour, int minute) {
		Calendar c = new GregorianCalendar();
		// Only days 2 to 12 are used, which every month has; seconds and milliseconds are zeroed
		// so stored times compare exactly.
		c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	private static String fmt(Calendar c) {
		// %tF formats the date as yyyy-MM-dd.
		return String.format("%tF", c);
	}

	/** The child screen has finished; its result goes back to the screen that started it. */
	private static void done(Activity parent, Activity child) {
		assertTrue(child.isFinishing());
		back(parent, child);
	}

	private static String lastMsg() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog must still be showing, so the message of an earlier, dismissed dialog cannot
		// pass.
		assertTrue(d.isShowing());
		return shadowOf(d).getMessage().toString();
	}

	private static void click(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		settle();
	}

	private static void tapIn(View root, String text) {
		for (View v : all(root)) {
			// Walks the tree in pre-order and clicks the first TextView, button or checkbox whose
			// text equals the given text.
			if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
				v.performClick();
				settle();
				return;
			}
		}
		throw new AssertionError("no view shows " + text);
	}

	private static List<EditText> fields(Activity a) {
		return fields(a.getWindow().getDecorView());
	}

	/** The shown fields, in order. */
	private static List<EditText> fields(View root) {
		List<EditText> r = new ArrayList<EditText>();
		for (View v : all(root)) {
			// Hidden fields are skipped so they do not shift the indexes callers use.
			if (v instanceof EditText && v.isShown()) {
				r.add((EditText) v);
			}
		}
		return r;
	}

	private static List<View> all(View v) {
		List<View> r = new ArrayList<View>();
		r.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				r.addAll(all(((ViewGroup) v).getChildAt(i)));
			}
		}
		return r;
	}

	private MiTrkVeh seedVeh(String descr) {
		MiTrkVeh v = new MiTrkVeh();
		v.setDescr(descr);
		MiTrkVehDbOps.insUpd(ctx, v);
		// Reads the vehicle back so it carries the stored id; it is the new one only when no
		// vehicle existed before.
		return vehs().get(0);
	}

	private List<MiTrkVeh> vehs() {
		SQLiteDatabase db = new DatabaseHelper(ctx).getReadableDatabase();
		List<MiTrkVeh> r = MiTrkVehDbOps.fndByCritr(db, null, -1, -1).getData();
		db.close();
		return r;
	}

	private void seedTrip(MiTrkVeh veh, String dest, Calendar start, int startOdo, Calendar end, int endOdo, double amt) {
		seed(trip(veh, dest, start, startOdo, end, endOdo, amt));
	}

	private static MiTrkTrip trip(MiTrkVeh veh, String dest, Calendar start, int startOdo, Calendar end, int endOdo, double amt) {
		MiTrkTrip t = new MiTrkTrip();
		t.setVeh(veh);
		t.setDest(dest);
		t.setStartDate(start.getTime());
		t.setStartOdo(startOdo);
		t.setEndDate(end == null ? null : end.getTime());
		t.setEndOdo(endOdo);
		// The distance follows from the readings, 1042 - 1000 = 42, or -1 with no end reading; the
		// amount is stored as given, not computed.
		t.setDist(endOdo == -1 ? -1 : endOdo - startOdo);
		t.setReimbAmt(amt);
		return t;
	}

	private void seed(MiTrkTrip... trips) {
		SQLiteDatabase db = new DatabaseHelper(ctx).getWritableDatabase();
		// One transaction for all trips, such as the 200 seeded at once.
		db.beginTransaction();
		for (MiTrkTrip t : trips) {
			MiTrkTripDbOps.insUpd(db, t);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	/** All trips, latest start first. */
	private List<MiTrkTrip> trips() {
		SQLiteDatabase db = new DatabaseHelper(ctx).getReadableDatabase();
		List<MiTrkTrip> r = MiTrkTripDbOps.fndByCritr(db, null, -1, -1).getData();
		db.close();
		return r;
	}

	private int count(String tbl) {
		SQLiteDatabase db = new DatabaseHelper(ctx).getReadableDatabase();
		int n = count(db, tbl);
		db.close();
		return n;
	}

	private static int count(SQLiteDatabase db, String tbl) {
		// The table name is joined into the SQL and is only ever given as a fixed name.
		Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + tbl, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}
}

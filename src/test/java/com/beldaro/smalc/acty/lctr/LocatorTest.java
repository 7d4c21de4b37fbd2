/*
 * Exercises the locations tile: opening the locator, listing and paging its results, searching
 * near the device and by city or custom field, and the alerts for empty results or an unknown
 * locator. The locator searches near the device as soon as it opens. For that reason, tests set
 * the device's last known position through Robolectric's LocationManager shadow before opening it.
 * The click helpers call settle after each action so the work it queued finishes before the next
 * assertion. The search helper fills the dialog the search fragment shows.
 */
package com.beldaro.smalc.acty.lctr;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldaro.smalc.acty.PrflDtlActy;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.tmpl10.app.Main_10;

import host.DeviceShadowActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class LocatorTest {

	/**
	 * Index 0 is passed as the latitude and index 1 as the longitude.
	 */
	private static final double[] SPRINGFIELD = { 39.7990, -89.6440 };

	/** The device's position, as its GPS and network providers last knew it. */
	private static void setLocation(double lat, double lng) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Both providers are enabled and given the same fix, so the app finds the position
		// whichever provider it asks.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			Location loc = new Location(provider);
			loc.setLatitude(lat);
			loc.setLongitude(lng);
			shadowOf(lm).setProviderEnabled(provider, true);
			shadowOf(lm).setLastKnownLocation(provider, loc);
		}
	}

	private static LctrActy openLocator() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Locations");
		return next(home, LctrActy.class);
	}

	private static void click(LctrActy acty, int id) {
		acty.findViewById(id).performClick();
		settle();
	}

	private static String shown(LctrActy acty, int id) {
		return ((TextView) acty.findViewById(id)).getText().toString();
	}

	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Fills the search dialog's fields (near, city, then custom fields by label) and presses OK. */
	private static void search(LctrActy acty, String near, String city, String cstmFldLbl, String cstmFldVal) {
		click(acty, R.id.find_btn);
		Dialog dlg = acty.getSrchFrgmt().getDialog();
		((TextView) dlg.findViewById(R.id.near_fld)).setText(near);
		((TextView) dlg.findViewById(R.id.addr_cty_fld)).setText(city);
		if (cstmFldLbl != null) {
			ViewGroup form = (ViewGroup) dlg.findViewById(R.id.form_pnl);
			// The loop stops one short of the last child because a label's field is read at i + 1.
			// A label in last place has no field after it to fill.
			for (int i = 0; i < form.getChildCount() - 1; i++) {
				View v = form.getChildAt(i);
				// contentEquals compares the CharSequence label without first converting it to a
				// String. Every matching label has the view after it filled, not only the first.
				if (v instanceof TextView && cstmFldLbl.contentEquals(((TextView) v).getText())) {
					((TextView) form.getChildAt(i + 1)).setText(cstmFldVal);
				}
			}
		}
		dlg.findViewById(R.id.ok_btn).performClick();
		settle();
	}

	@Test
	public void tileListsPagesAndMapsTheLocations() {
		LctrActy lctr = openLocator();

		// the map opens first and looks near the device, which knows no position
		assertEquals("Locations", shown(lctr, R.id.txt_title));
		assertEquals("Unable to obtain your current location.  Please check Location Service settings.", alert());
		// While the map shows first, the list fragment stays hidden until the list button is
		// pressed.
		assertEquals(View.GONE, lctr.getListFrgmt().getView().getVisibility());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		click(lctr, R.id.find_all_btn);
		click(lctr, R.id.list_view_btn);
		assertEquals(View.VISIBLE, lctr.getListFrgmt().getView().getVisibility());
		// There are 17 results in pages of 15. Page one shows 1-15, so Previous is disabled and
		// Next is enabled.
		assertEquals("Displaying 1-15 of 17", shown(lctr, R.id.txt_display));
		assertFalse(lctr.findViewById(R.id.btn_prev).isEnabled());
		assertTrue(lctr.findViewById(R.id.btn_next).isEnabled());
		assertTrue(texts(lctr).contains("Capitol Insurance Agency\n100 S 5th St\nSpringfield, IL 62701\n"));
		// The map is loaded with the current page only: 15 entries, not all 17.
		assertEquals(15, lctr.getMapFrgmt().getLoadRslt().getData().size());

		click(lctr, R.id.btn_next);
		// Page two holds the remaining 2, numbered 16-17, so Next turns off. The get(1) call below
		// reads the second and last entry on the map.
		assertEquals("Displaying 16-17 of 17", shown(lctr, R.id.txt_display));
		assertTrue(lctr.findViewById(R.id.btn_prev).isEnabled());
		assertFalse(lctr.findViewById(R.id.btn_next).isEnabled());
		assertFalse(texts(lctr).contains("Capitol Insurance Agency"));
		assertEquals("Mound City Insurance", lctr.getMapFrgmt().getLoadRslt().getData().get(1).getPrfl().getName());

		tap(lctr, "Arch City Agency");
		PrflDtlActy dtl = next(lctr, PrflDtlActy.class);
		assertEquals("Arch City Agency", dtl.getTitle().toString());
	}

	@Test
	public void nearMeListsTheNearestWithinTenMiles() {
		setLocation(SPRINGFIELD[0], SPRINGFIELD[1]);
		LctrActy lctr = openLocator();

		// Only five results lie within range of the seeded position, so a single page holds them
		// all.
		assertEquals("Displaying 1-5 of 5", shown(lctr, R.id.txt_display));
		String list = texts(lctr);
		// The nearest entry comes first. The order is checked by comparing where each name starts
		// in the screen text.
		assertTrue(list, list.indexOf("Sangamon Life Group") < list.indexOf("Lincoln Auto & Home"));
		assertTrue(list, list.contains("Chatham Family Insurance\n100 N Main St\nChatham, IL 62629\n9.1 mi.\n"));
		assertFalse(list, list.contains("Chicago"));
	}

	@Test
	public void searchNarrowsByCityAndCustomField() {
		setLocation(SPRINGFIELD[0], SPRINGFIELD[1]);
		LctrActy lctr = openLocator();

		// a blank "near" searches everywhere, without distances
		search(lctr, "", "chicago", null, null);
		assertEquals("Displaying 1-4 of 4", shown(lctr, R.id.txt_display));
		// No row shows a " mi." distance line. The lower-case city still finds four entries, none
		// of them in the device's own city.
		assertFalse(texts(lctr).contains(" mi.\n"));
		assertFalse(texts(lctr).contains("Springfield"));

		// Adding the Languages custom field narrows the same city search to a single entry. The
		// field's value is given in lower case.
		search(lctr, "", "Chicago", "Languages", "spanish");
		assertEquals("Displaying 1-1 of 1", shown(lctr, R.id.txt_display));
		assertTrue(texts(lctr).contains("Windy City Coverage\n"));
	}

	@Test
	public void emptyResultsSayWhetherNearbyOrByCriteria() {
		// Nothing lies within range of position 0,0, so the alert takes its nearby wording and the
		// display line shows no counts.
		setLocation(0, 0);
		LctrActy lctr = openLocator();
		assertEquals("No results nearby.", alert());
		assertEquals("No results", shown(lctr, R.id.txt_display));

		// A criteria search that matches nothing uses the other wording, so the two empty cases
		// can be told apart.
		search(lctr, "", "Nowhere", null, null);
		assertEquals("No results for your search criteria.", alert());
	}

	@Test
	public void unknownLocatorShowsTheServersError() {
		Main_10 home = next(start(), Main_10.class);
		// The first locator record is removed before the tile is tapped. No activity starts, and
		// the server's not-found message is shown as the alert.
		StandInServer.store().list("lctrs").remove(0);
		tap(home, "Locations");

		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals("Locator 9 not found. [1402251051]", alert());
	}
}

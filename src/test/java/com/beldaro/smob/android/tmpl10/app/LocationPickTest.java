/*
 * Walks through choosing a location from the home screen's selected-location bar: the list of
 * locations, a city search from the criteria screen, the near-me filter, and the map view. Each
 * test starts the app, taps Change to open the selection screen, and ends by checking the list or
 * map shown, or the bar on the home screen once a choice finishes the selection screen. The search
 * helper fills in the criteria screen's city field and returns to the list. The field helper uses
 * reflection to reach the map's markers and its info-window listener.
 */
package com.beldaro.smob.android.tmpl10.app;

import static com.beldaro.smob.android.AppDriver.back;
import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.settle;
import static com.beldaro.smob.android.AppDriver.start;
import static com.beldaro.smob.android.AppDriver.tap;
import static com.beldaro.smob.android.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beldaro.smalc.app.AddrCritrActy;
import com.beldaro.smalc.app.AppProfileSlctActy;
import com.beldaro.smob.android.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import host.DeviceShadowActivity;

/** Choosing a location from the selected-location bar: the list, its search, near me, the map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class LocationPickTest {

	@Test
	public void searchedLocationIsChosenAndShownInTheBar() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Change");
		AppProfileSlctActy slct = next(home, AppProfileSlctActy.class);
		// On failure, the message shows all the screen's texts; the list begins with the three
		// stored locations.
		assertTrue(texts(slct), texts(slct).contains("Demo Agency\n1 Main St\nSpringfield, IL 62701\n"
				+ "Downtown Office\n200 Adams St\nSpringfield, IL 62704\nLakeside Office\n"));

		// A search that matches only the third location narrows the list to one entry, with the
		// paging line counting 1 of 1.
		search(slct, "chicago");
		assertFalse(texts(slct).contains("Downtown Office"));
		assertTrue(texts(slct).contains("Lakeside Office\n5 Shore Dr\nChicago, IL 60601\nPrev\nDisplaying 1-1 of 1"));
		search(slct, "Boston");
		assertTrue(texts(slct).contains("No results"));
		// an empty field searches no more by it
		search(slct, "");
		assertTrue(texts(slct).contains("Displaying 1-3 of 3"));

		// Tapping a row chooses that location and finishes the selection screen.
		tap(slct, "Downtown Office");
		assertTrue(slct.isFinishing());
		back(home, slct);
		// The bar shows the chosen location's name followed by its city and state.
		assertTrue(texts(home), texts(home).contains("Downtown Office\nSpringfield, IL"));
	}

	@Test
	public void nearMeKeepsTheLocationsWithin25Miles() {
		Main_10 home = next(start(), Main_10.class);
		LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
		// The GPS provider is enabled and given a last known position, which the near-me button
		// then uses.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.78);
		here.setLongitude(-89.65);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		tap(home, "Change");
		AppProfileSlctActy slct = next(home, AppProfileSlctActy.class);

		slct.findViewById(R.id.find_near_me_btn).performClick();
		// The filter keeps only locations within range, and each row shows its distance.
		settle();
		String shown = texts(slct);
		assertTrue(shown, shown.contains("Downtown Office\n200 Adams St\nSpringfield, IL 62704\n1.4 mi.\nPrev\nDisplaying 1-1 of 1"));
	}

	@Test
	public void mapMarksTheLocatedOnesAndItsInfoWindowChooses() throws Exception {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Change");
		AppProfileSlctActy slct = next(home, AppProfileSlctActy.class);
		// The map view marks only the locations that can be placed on it, so three stored
		// locations give two markers.
		slct.findViewById(R.id.map_view_btn).performClick();
		settle();

		GoogleMap map = slct.getMapFrgmt().getMap();
		// This is the map's live marker list, so the later assertions see it change in place after
		// the search.
		List<Marker> markers = field(map, "markers");
		assertEquals(2, markers.size());
		assertEquals("3", markers.get(1).getTitle());
		search(slct, "chicago"); // the new search's marker replaces the old ones
		assertEquals(1, markers.size());
		assertEquals("3", markers.get(0).getTitle());
		// The listener is taken from the map by reflection and called directly, in place of a tap
		// on the marker's info window.
		GoogleMap.OnInfoWindowClickListener clk = field(map, "onInfoWindowClickListener");
		clk.onInfoWindowClick(markers.get(0));
		assertTrue(slct.isFinishing());
		back(home, slct);
		assertTrue(texts(home).contains("Lakeside Office\nChicago, IL"));
	}

	/** Searches by city through the search screen. */
	private static void search(AppProfileSlctActy slct, String city) {
		// Opens the criteria screen, fills in its second field, which holds the city, confirms
		// with OK, and returns to the list.
		slct.findViewById(R.id.find_btn).performClick();
		AddrCritrActy critr = next(slct, AddrCritrActy.class);
		ViewGroup flds = (ViewGroup) critr.findViewById(R.id.view_list);
		((EditText) flds.getChildAt(1)).setText(city);
		tap(critr, "OK");
		// Returns to the list screen after the criteria screen has closed.
		back(slct, critr);
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object o, String name) throws ReflectiveOperationException {
		// getDeclaredField looks only at the runtime class itself, so the field must be declared
		// there rather than inherited.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		// The unchecked cast lets the caller choose the type, and a wrong choice fails only when
		// the value is used.
		return (T) f.get(o);
	}
}

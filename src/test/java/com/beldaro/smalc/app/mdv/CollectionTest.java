/*
 * Opens the Collection tile from the home screen and checks MdvActy's list, its detail screen and
 * its paging toolbar against the items in the StandInServer store. Both tests change the store's
 * collection 11 before tapping the tile: one removes a field the server needs, the other adds
 * items until the list runs past one page.
 */
package com.beldaro.smalc.app.mdv;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.view.View;
import android.widget.TextView;

import com.beldaro.smalc.acty.PrflDtlActy;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.tmpl10.app.Main_10;
import com.google.gson.JsonObject;

import host.DeviceShadowActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class CollectionTest {

	@Test
	public void tileListsTheItemsInTheirOrderAndOpensOne() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Collection");
		MdvActy mdv = next(home, MdvActy.class);

		assertEquals("Collection", ((TextView) mdv.findViewById(R.id.txt_title)).getText().toString());
		// This screen hides its tlbr toolbar.
		assertEquals(View.GONE, mdv.findViewById(R.id.tlbr).getVisibility());
		String list = texts(mdv);
		assertTrue(list, list.contains("Capitol Insurance Agency\n100 S 5th St\nSpringfield, IL 62701\n"));
		// The three items must appear in the order Capitol, Lakeshore, Gateway.
		assertTrue(list, list.indexOf("Capitol") < list.indexOf("Lakeshore") && list.indexOf("Lakeshore") < list.indexOf("Gateway"));
		// one page only: no paging toolbar
		assertEquals(View.GONE, mdv.findViewById(R.id.paging_toolbar).getVisibility());

		// Tapping an item opens PrflDtlActy titled with that item's name.
		tap(mdv, "Lakeshore Insurance");
		PrflDtlActy dtl = next(mdv, PrflDtlActy.class);
		assertEquals("Lakeshore Insurance", dtl.getTitle().toString());

		// the server fails on the collection's custom field names (500): an alert, no screen
		StandInServer.store().find("cllctns", "id", 11).remove("cstmFldNms");
		tap(home, "Collection");
		String alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(alert, alert.contains("Status Code:500") && alert.endsWith(" [1407756548]"));
		// After the failed load no screen was started from home.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void moreThanAPageShowsThePagingToolbar() {
		Main_10 home = next(start(), Main_10.class);
		// Adds 14 items to collection 11 after the three already there, making 17; at 15 per page
		// the first page shows 1-15 and the second 16-17, where Next is disabled.
		for (int i = 0; i < 14; i++) {
			JsonObject itm = new JsonObject();
			itm.addProperty("cllctnId", 11);
			itm.addProperty("idx", 10 + i);
			itm.addProperty("prflId", 102 + i);
			StandInServer.store().add("cllctnItms", itm);
		}
		tap(home, "Collection");
		MdvActy mdv = next(home, MdvActy.class);

		assertEquals(View.VISIBLE, mdv.findViewById(R.id.paging_toolbar).getVisibility());
		assertEquals("Displaying 1-15 of 17", ((TextView) mdv.findViewById(R.id.txt_display)).getText().toString());
		mdv.findViewById(R.id.btn_next).performClick();
		settle();
		assertEquals("Displaying 16-17 of 17", ((TextView) mdv.findViewById(R.id.txt_display)).getText().toString());
		assertFalse(mdv.findViewById(R.id.btn_next).isEnabled());
	}
}

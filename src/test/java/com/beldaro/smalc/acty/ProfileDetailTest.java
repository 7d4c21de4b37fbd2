package com.beldaro.smalc.acty;

import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.start;
import static com.beldaro.smob.android.AppDriver.tap;
import static com.beldaro.smob.android.AppDriver.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Intent;

import com.beldaro.smalc.app.mdv.MdvActy;
import com.beldaro.smob.android.tmpl10.app.Main_10;
import com.google.gson.JsonObject;

import host.DeviceShadowActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class ProfileDetailTest {

	/** From the app's start through the collection tile to the item's profile. */
	private static PrflDtlActy open(Main_10 home, String item) {
		tap(home, "Collection");
		MdvActy mdv = next(home, MdvActy.class);
		tap(mdv, item);
		return next(mdv, PrflDtlActy.class);
	}

	/**
	 * Robolectric hands out started intents in order and removes each one as it is read, so each
	 * tap below is paired with the read that follows it.
	 */
	private static Intent sent(PrflDtlActy dtl) {
		return shadowOf(dtl).getNextStartedActivity();
	}

	/** Picks an entry of the picker the detail screen shows. */
	private static void pick(String[] expected, int which) {
		ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The item labels are copied to strings so assertArrayEquals compares text, not
		// CharSequence objects. The check also pins their order, and which is an index into that
		// order.
		String[] items = new String[picker.getItems().length];
		for (int i = 0; i < items.length; i++) {
			items[i] = picker.getItems()[i].toString();
		}
		assertArrayEquals(expected, items);
		picker.clickOnItem(which);
	}

	@Test
	public void phoneTapDialsTheNumber() {
		PrflDtlActy dtl = open(next(start(), Main_10.class), "Lakeshore Insurance");
		assertTrue(texts(dtl).contains("Phone\n5550205\n"));

		tap(dtl, "Phone");
		Intent dial = sent(dtl);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550205", dial.getDataString());
	}

	@Test
	public void eachItemSendsItsIntentAndSeveralAskWhichOne() {
		PrflDtlActy dtl = open(next(start(), Main_10.class), "Capitol Insurance Agency");
		// Non-breaking spaces in the rendered text become plain spaces, so the label lines can be
		// matched as typed.
		String shown = texts(dtl).replace('\u00a0', ' ');
		assertTrue(shown, shown.contains("Business Hours\nMon-Fri 8am-5pm\n"));
		assertTrue(shown, shown.contains("Services:  Auto, Home\nLanguages:  English, Spanish\n"));

		tap(dtl, "Phone");
		// Index 1 picks the second entry, the mobile number, and the dial intent then carries that
		// number.
		pick(new String[] { "5550200 (OFFICE)", "5550299 (MOBILE)" }, 1);
		assertEquals("tel:5550299", sent(dtl).getDataString());

		tap(dtl, "Email");
		pick(new String[] { "agent101@example.com (work)", "claims@capitol.example.com (claims)" }, 1);
		Intent chooser = sent(dtl);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send Email via:", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "claims@capitol.example.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// only the mobile number takes texts
		tap(dtl, "Text");
		assertEquals("smsto:5550299", sent(dtl).getDataString());

		tap(dtl, "Map & Directions");
		// The address is URL-encoded into the geo query: each space becomes %20 and the comma
		// becomes %2C.
		assertEquals("geo:0,0?q=100%20S%205th%20St%2C%20Springfield%2C%20IL%2062701", sent(dtl).getDataString());

		tap(dtl, "Website");
		assertEquals("http://127.0.0.1:8180/capitol", sent(dtl).getDataString());

		tap(dtl, "Get a Quote");
		assertEquals("http://127.0.0.1:8180/capitol/quote", sent(dtl).getDataString());
	}

	@Test
	public void blankEmailSaysNoneFound() {
		Main_10 home = next(start(), Main_10.class);
		// The store is edited after Home is reached and before the profile opens, so the profile
		// screen loads the blanked email and the Email tap finds none.
		JsonObject eml = StandInServer.store().find("smobPrfls", "id", 106).getAsJsonArray("profileEmails").get(0).getAsJsonObject();
		eml.addProperty("email", "");
		PrflDtlActy dtl = open(home, "Lakeshore Insurance");

		tap(dtl, "Email");
		assertEquals("Could not find any email addresses", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}

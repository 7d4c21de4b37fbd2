/*
 * Drives the golf tournament tile through AppDriver against the server's golfData store and opens
 * GolfTrnyActy from the home screen. It checks the tee-time tab, then the leaderboard tab with its
 * round buttons and name search. Two more tests cover the network error that follows an unreadable
 * round record and the message shown when there is no network.
 */
package com.beldaro.smob.android.tmpl10.app;

import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.settle;
import static com.beldaro.smob.android.AppDriver.start;
import static com.beldaro.smob.android.AppDriver.tap;
import static com.beldaro.smob.android.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.beldaro.smalc.app.GolfTrnyActy;
import com.beldaro.smob.android.R;
import com.google.gson.JsonObject;

import host.DeviceShadowActivity;
import standin.StandInServer;

/** The golf tournament tile: tee times and leaderboard of the server's rounds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class GolfTrnyTest {

	@Test
	public void showsTheLastRoundsTeeTimesAndEachRoundsLeaderboard() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Golf Tournament");
		GolfTrnyActy golf = next(home, GolfTrnyActy.class);

		// round 2, by tee time; players starting together share the time
		String t1 = new SimpleDateFormat("h:mm a").format(new Date(1400085800000L));
		// Both times are formatted with the same pattern, in the default time zone, as the screen
		// is expected to use, so the check holds wherever the test runs.
		String t2 = new SimpleDateFormat("h:mm a").format(new Date(1400086400000L));
		// Players who start together share one time, so the later rows show an empty time line.
		assertTrue(texts(golf), texts(golf).contains(t1 + "\nCal Ito\n1\n" + t2 + "\nAnn Lee\n10\n\nBob Ray\n10\n"));

		tap(golf, "Leaderboard");
		View scrng = golf.findViewById(R.id.tab2);
		// Tapping Leaderboard shows tab2 and hides tab1.
		assertEquals(View.VISIBLE, scrng.getVisibility());
		assertEquals(View.GONE, golf.findViewById(R.id.tab1).getVisibility());
		// to par over rounds 1 and 2; Cal has not finished round 2
		assertTrue(texts(golf), texts(golf).contains("Total\n1\nBob Ray\n69\nE\n2\nAnn Lee\n74\n+1\n"));

		// The round 1 button replaces the totals with that round alone, which also brings in the
		// player who has not finished round 2.
		golf.findViewById(R.id.scrng_rnd_btns).findViewById(R.id.rnd1_btn).performClick();
		settle();
		assertTrue(texts(golf), texts(golf).contains("Total\n1\nAnn Lee\n71\n-1\n2\nBob Ray\n75\n+3\n3\nCal Ito\n81\n+9\n"));

		View srch = golf.findViewById(R.id.scrng_name_srch);
		((EditText) srch.findViewById(R.id.srch_fld)).setText("cal");
		// The lowercase query matches a capitalized name, and the player keeps the rank 3 from the
		// full board.
		srch.findViewById(R.id.srch_btn).performClick();
		settle();
		assertTrue(texts(golf), texts(golf).contains("Total\n3\nCal Ito\n81\n+9\n"));
		assertTrue(!texts(golf).contains("Ann Lee\n71"));
	}

	@Test
	public void aFailedRoundsFetchShowsTheNetworkErrorAndNoPlayers() {
		Main_10 home = next(start(), Main_10.class);
		// a round number the server can't read, so it answers 500
		JsonObject bad = new JsonObject();
		bad.addProperty("appId", 10171);
		// A text round number next to the app's own app id makes the server answer 500 for the
		// round fetch.
		bad.addProperty("roundNbr", "first");
		StandInServer.store().list("golfData").add(bad);
		tap(home, "Golf Tournament");
		GolfTrnyActy golf = next(home, GolfTrnyActy.class);

		assertEquals("Network error, please try again later.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After the error no player rows are added.
		assertFalse(texts(golf), texts(golf).contains("Ann Lee"));
	}

	@Test
	public void offlineItSaysSoAndLoadsNothing() {
		Main_10 home = next(start(), Main_10.class);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(home, "Golf Tournament");
		GolfTrnyActy golf = next(home, GolfTrnyActy.class);

		assertEquals("No network connection.  Please connect and try again.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Offline, only the fixed column headers and the round label are on screen.
		assertTrue(texts(golf).contains("Time\nName\nHole\nRound 1"));
	}
}

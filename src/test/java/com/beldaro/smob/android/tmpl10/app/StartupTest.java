package com.beldaro.smob.android.tmpl10.app;

import static com.beldaro.smob.android.AppDriver.freshProcess;
import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.settle;
import static com.beldaro.smob.android.AppDriver.start;
import static com.beldaro.smob.android.AppDriver.tap;
import static com.beldaro.smob.android.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.beldaro.smalc.app.startup.AppNotAccessibleNotifyActivity;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.app.SbViewListActivity;
import com.beldaro.smob.android.tmpl10.widget.Tmpl10SbViewIntentHandler;
import com.beldaro.smob.model.shared.appBldr.SbViewActionDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import host.DeviceShadowActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class StartupTest {

	@Test
	public void startReachesHomeWithItsTiles() {
		Activity startup = start();
		Main_10 home = next(startup, Main_10.class);

		// The startup screen finishes once it has handed over to home.
		assertTrue(startup.isFinishing());
		String shown = texts(home);
		assertTrue(shown, shown.contains("Demo App\n"));
		assertFalse(shown, shown.contains("Portal\n"));
		for (String tile : new String[] { "More", "About", "Contact Me", "Mileage", "Locations" }) {
			assertTrue(tile, shown.contains(tile + "\n"));
		}
		// the selected-location bar shows the contact profile seeded and then refreshed
		assertTrue(shown, shown.contains("Demo Agency\nSpringfield, IL"));
		assertFalse(AbsAppHelper.getSessionData().getAppFeatureList().isEmpty());
		assertTrue(ACRA.getConfig().formUri().endsWith(":8180/smobserv/rest-srv/app/generic/rprtErr"));
	}

	@Test
	public void refreshTakesTheServersContactProfile() {
		freshProcess();
		// The stored profile is renamed before startup runs, so the refresh during startup should
		// bring back the new name.
		StandInServer.store().find("profiles", "id", 1).addProperty("name", "Main Street Agency");
		Activity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		settle();

		assertEquals("Main Street Agency", new AppHelper(startup).getAppContactProfile().getName());
		// The app id kept after startup is the id of the stored app record used throughout these
		// tests.
		assertEquals(10171L, new AppHelper(startup).getAppId());
	}

	@Test
	public void outOfDateVersionOffersUpdateAndSkipGoesOn() {
		freshProcess();
		// The server now reports a newer Android version name than the app's own, which makes
		// startup offer an update.
		StandInServer.store().find("apps", "id", 10171).addProperty("andrdVersionName", "2.0");
		Activity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		settle();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("A new version of the app is in the market and should be available for update.",
				shadowOf(dialog).getMessage().toString());
		// The negative button is Skip; after it, startup still continues to home.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		next(startup, Main_10.class);
	}

	@Test
	public void deniedAccessShowsTheReasonAndTheContact() {
		freshProcess();
		// Setting the app record inaccessible and giving a reason sends startup to the
		// access-denied screen in place of home.
		StandInServer.store().find("apps", "id", 10171).addProperty("accessible", false);
		StandInServer.store().find("apps", "id", 10171).addProperty("reasonDenied", "The subscription has ended.");
		Activity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		settle();

		AppNotAccessibleNotifyActivity denied = next(startup, AppNotAccessibleNotifyActivity.class);
		assertTrue(startup.isFinishing());
		assertTrue(texts(denied).contains("Access denied because:"));
		WebView msg = (WebView) denied.findViewById(com.beldaro.smob.android.R.id.wv_error_message);
		String html = shadowOf(msg).getLastLoadData().data;
		// The message is HTML: the reason, two line breaks, and then the contact profile's
		// details.
		assertTrue(html, html.startsWith("The subscription has ended.<br /><br />Please contact:<br />Demo Agency"));
		assertTrue(html, html.contains("info@example.com"));
	}

	@Test
	public void offlineStartStaysOnTheSplash() {
		freshProcess();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes startup see the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		settle();

		assertEquals("No network connection.  Please connect and try again.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Offline, startup starts no activity and stays open behind the network alert.
		assertNull(shadowOf(startup).getNextStartedActivity());
		assertFalse(startup.isFinishing());
	}

	@Test
	public void subScreenTileOpensItsTiles() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "More");

		// A sub-screen tile opens the list activity titled with the tile's label and showing the
		// sub-screen's own tiles.
		Tmpl10SbViewListActivity more = next(home, Tmpl10SbViewListActivity.class);
		assertEquals("More", more.getTitle().toString());
		assertTrue(texts(more).contains("Mileage\n"));
	}

	@Test
	public void missingSubScreenReturnsNotFoundAndHomeSaysSo() {
		Main_10 home = next(start(), Main_10.class);
		SbViewDTO screenView = new SbViewDTO();
		// A screen view with id 3 is asked for, and the assertions below show the server has no
		// such screen.
		screenView.setId(3L);
		SbViewDTO gone = new SbViewDTO();
		gone.setAction(new SbViewActionDTO());
		gone.getAction().setScreenView(screenView);
		gone.setCfg(new SbViewCfgDTO());
		gone.getCfg().setLbl("Gone");
		// The handler starts the screen activity for a result, so the intent is read from the
		// for-result queue.
		new Tmpl10SbViewIntentHandler(home).handleScreenViewIntent(gone, null);
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		// The screen is built from the exact intent home sent, as if the system had started it.
		Tmpl10SbViewListActivity screen = Robolectric.buildActivity(Tmpl10SbViewListActivity.class, intent).setup().get();
		settle();

		assertTrue(screen.isFinishing());
		assertEquals(SbViewListActivity.RESULT_VIEW_NOT_FOUND, shadowOf(screen).getResultCode());
		// The not-found code is handed back to home by hand, and home answers with the refresh
		// alert.
		shadowOf(home).receiveResult(intent, SbViewListActivity.RESULT_VIEW_NOT_FOUND, null);
		settle();
		assertEquals("The requested screen no longer exist. Click OK to refresh this screen.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void returnFromBackgroundChecksAccessAgain() {
		Activity startup = start();
		Intent toHome = shadowOf(startup).getNextStartedActivity();
		// Home is built from startup's intent, so it sees the same extras a real launch would.
		ActivityController<Main_10> home = Robolectric.buildActivity(Main_10.class, toHome).setup();
		settle();
		// Access is revoked only after home is running, so only the later check can notice it.
		StandInServer.store().find("apps", "id", 10171).addProperty("accessible", false);

		home.pause().stop();
		// Going to the background and coming back runs the resume path, which asks the server
		// about access again.
		home.restart().start().resume();
		settle();

		// The next intent started is the access-denied screen, not some other activity.
		Intent denied = shadowOf(home.get()).getNextStartedActivity();
		assertNotNull(denied);
		assertEquals(AppNotAccessibleNotifyActivity.class.getName(), denied.getComponent().getClassName());
	}
}

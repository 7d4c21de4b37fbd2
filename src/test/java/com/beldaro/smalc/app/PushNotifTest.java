package com.beldaro.smalc.app;

import static com.beldaro.smob.android.AppDriver.freshProcess;
import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.services;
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
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.android.tmpl10.R;
import com.beldaro.smob.android.tmpl10.app.Main_10;
import com.beldaro.smob.android.tmpl10.app.StartupActivity;
import com.beldaro.smob.model.shared.SAppFtr;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.JsonObject;

import host.DeviceShadowActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class PushNotifTest {

	/** From the app's start to Home, answering its first-Home push prompt. */
	private static Main_10 home(boolean optIn) {
		Main_10 home = next(start(), Main_10.class);
		answer(optIn);
		return home;
	}

	/**
	 * The helper expects the push prompt as the latest dialog and presses Yes or No. Either answer
	 * is followed by the same confirmation message. Then services runs the queued service work,
	 * which is where an opted-in device gets registered.
	 */
	private static void answer(boolean optIn) {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Would you like to receive push notifications from this app?", shadowOf(prompt).getMessage().toString());
		prompt.getButton(optIn ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertEquals(AbsMainActivity.MSG_ENABLE_PUSH_NOTIF_OK, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		services();
	}

	private static List<JsonObject> registrations() {
		List<JsonObject> r = new ArrayList<JsonObject>();
		// The store's JSON array is copied into a list of JsonObjects so callers can count and
		// index the registrations.
		StandInServer.store().list("pn0Registrations").forEach(e -> r.add(e.getAsJsonObject()));
		return r;
	}

	/** Delivers a push message to the app's receiver as GCM does. */
	private static void push(String regId, String id, String title) {
		Context app = RuntimeEnvironment.getApplication();
		// The intent is limited to this app's package and category, the way GCM addresses its
		// broadcasts. The regId extra names the device the message is meant for.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
				.addCategory(app.getPackageName()).putExtra("regId", regId).putExtra("id", id).putExtra("title", title));
		settle();
		services();
	}

	private static List<Notification> notifications() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static Menu menu(Activity acty) {
		// The menu is created and then prepared, so visibility set in onPrepareOptionsMenu shows
		// in the returned menu.
		RoboMenu menu = new RoboMenu(acty);
		acty.onCreateOptionsMenu(menu);
		acty.onPrepareOptionsMenu(menu);
		return menu;
	}

	@Test
	public void optInAtFirstHomeRegistersTheDevice() {
		Main_10 home = home(true);

		// An opted-in device holds a non-empty registration id. The server keeps exactly one
		// record with that id and config id 1, and the push preference is on.
		String regId = GCMRegistrar.getRegistrationId(home);
		assertFalse(regId.isEmpty());
		List<JsonObject> regs = registrations();
		assertEquals(1, regs.size());
		assertEquals(regId, regs.get(0).get("regId").getAsString());
		assertEquals(1, regs.get(0).get("cfgId").getAsInt());
		assertTrue(new AppFtrPrefWrapper(home).isEnablePushNotification());
	}

	@Test
	public void registrationTheServerRefusesIsDroppedAndTheNextStartRegistersAgain() {
		Main_10 home = next(start(), Main_10.class);
		// With the GCM config record removed, the server refuses the registration. The local id
		// drops to empty, while the push preference stays on.
		StandInServer.store().list("pn0GcmCfgs").remove(0);
		answer(true);
		assertEquals("", GCMRegistrar.getRegistrationId(home));
		assertTrue(new AppFtrPrefWrapper(home).isEnablePushNotification());

		// A fresh process followed by a new StartupActivity stands for the next app start. Because
		// the preference is still on, that start registers again.
		freshProcess();
		Robolectric.buildActivity(StartupActivity.class).setup();
		settle();
		services();
		assertEquals(1, registrations().size());
		// The one server record matches the id the device now holds.
		assertEquals(GCMRegistrar.getRegistrationId(home), registrations().get(0).get("regId").getAsString());
	}

	@Test
	public void settingsToggleOffUnregistersButNotOffline() {
		Main_10 home = home(true);
		shadowOf(home).clickMenuItem(R.id.item2);
		AppFtrSettingActivity settings = next(home, AppFtrSettingActivity.class);
		assertTrue(texts(settings).contains("Push Notifications\n"));
		// The toggle is the second child of the settings list and starts checked because push was
		// accepted.
		ToggleButton toggle = (ToggleButton) ((LinearLayout) settings.findViewById(com.beldaro.smob.android.R.id.view_list)).getChildAt(1);
		assertTrue(toggle.isChecked());

		ConnectivityManager cm = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network, the tap only alerts and the toggle stays checked. The
		// registration survives even after services run.
		shadowOf(cm).setActiveNetworkInfo(null);
		toggle.performClick();
		settle();
		assertEquals("No network connection.  Please connect and try again.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(toggle.isChecked());
		services();
		assertEquals(1, registrations().size());

		// Back online, the same tap turns push off. It clears the preference, empties the local id
		// and removes the server record.
		shadowOf(cm).setActiveNetworkInfo(online);
		toggle.performClick();
		settle();
		services();
		assertFalse(toggle.isChecked());
		assertFalse(new AppFtrPrefWrapper(settings).isEnablePushNotification());
		assertEquals("", GCMRegistrar.getRegistrationId(settings));
		assertTrue(registrations().isEmpty());
	}

	@Test
	public void pushForThisDevicePostsANotificationThatOpensIt() {
		Main_10 home = home(true);
		// A push addressed to a different registration id posts no notification.
		push("another device", "1", "Office closed on Monday");
		assertTrue(notifications().isEmpty());

		push(GCMRegistrar.getRegistrationId(home), "1", "Office closed on Monday");
		assertEquals(1, notifications().size());
		Notification n = notifications().get(0);
		assertEquals("New Notification", shadowOf(n).getContentTitle().toString());
		assertEquals("Office closed on Monday", shadowOf(n).getContentText().toString());

		// The notification's content intent is replayed to build the screen that tapping the
		// notification would open.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		Pn0NtfctnActy notif = Robolectric.buildActivity(Pn0NtfctnActy.class, open).setup().get();
		settle();
		String shown = texts(notif);
		assertTrue(shown, shown.contains("Office closed on Monday\nPosted on 05/20/2024\nOK"));
		WebView body = (WebView) ((LinearLayout) notif.findViewById(com.beldaro.smob.android.R.id.view_list)).getChildAt(2);
		// The body HTML reaches the WebView URL-encoded, so a closing bold tag appears as
		// %3C%2Fb%3E.
		assertTrue(shadowOf(body).getLastLoadData().data.contains("closed%3C%2Fb%3E"));
		tap(notif, "OK");
		assertTrue(notif.isFinishing());
	}

	@Test
	public void goneNotificationSaysSoAndCloses() {
		Main_10 home = home(false);
		// arg0 carries a notification id the store does not hold, so the screen reports it gone.
		// Its neutral button closes the screen.
		Pn0NtfctnActy notif = Robolectric.buildActivity(Pn0NtfctnActy.class,
				new Intent(home, Pn0NtfctnActy.class).putExtra("arg0", 99L)).setup().get();
		settle();

		AlertDialog gone = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("This notification is no longer available.", shadowOf(gone).getMessage().toString());
		gone.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		settle();
		assertTrue(notif.isFinishing());
	}

	@Test
	public void historyListsTheAppsNotificationsNewestFirst() {
		Main_10 home = home(false);
		JsonObject later = new JsonObject();
		later.addProperty("appId", 10171);
		later.addProperty("title", "Parking lot repaving");
		later.addProperty("sendDateStr", "06/01/2024");
		// A second notification for the same app id is added so the list order can be checked: the
		// added one must come before the existing one.
		StandInServer.store().add("pn0Notifications", later);

		// The history opens from the same menu item id that the menu test below looks up.
		shadowOf(home).clickMenuItem(76620001);
		Pn0NtfctnListActivity list = next(home, Pn0NtfctnListActivity.class);
		String shown = texts(list);
		int newer = shown.indexOf("Parking lot repaving\n");
		assertTrue(shown, newer >= 0 && shown.indexOf("Office closed on Monday\n") > newer);

		tap(list, "Office closed on Monday");
		Pn0NtfctnActy notif = next(list, Pn0NtfctnActy.class);
		assertTrue(texts(notif).contains("Posted on 05/20/2024"));

		// a record the server cannot sort makes it answer the page with 500
		JsonObject broken = new JsonObject();
		broken.addProperty("appId", 10171);
		broken.addProperty("id", "x");
		StandInServer.store().add("pn0Notifications", broken);
		shadowOf(home).clickMenuItem(76620001);
		Pn0NtfctnListActivity failed = next(home, Pn0NtfctnListActivity.class);
		// After the failed load, no alert is showing and the list lacks the entry it showed
		// before.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(texts(failed), texts(failed).contains("Office closed on Monday\n"));
	}

	@Test
	public void settingsAndNotificationsMenuItemsNeedPush() {
		Main_10 home = home(false);
		Menu menu = menu(home);
		// While push is among the app's features, the settings item is visible and the history
		// item exists.
		assertTrue(menu.findItem(R.id.item2).isVisible());
		assertTrue(menu.findItem(76620001).isVisible());

		List<SAppFtr> noPush = new ArrayList<SAppFtr>();
		// Rebuilding the session's feature list without its PN0 entries hides the settings item.
		// It also drops the history item from the menu altogether.
		for (SAppFtr f : AbsAppHelper.getSessionData().getAppFeatureList()) {
			if (f.getType() != SAppFtr.Type.PN0) {
				noPush.add(f);
			}
		}
		AbsAppHelper.getSessionData().setAppFeatureList(noPush);
		menu = menu(home);
		assertFalse(menu.findItem(R.id.item2).isVisible());
		assertNull(menu.findItem(76620001));
	}
}

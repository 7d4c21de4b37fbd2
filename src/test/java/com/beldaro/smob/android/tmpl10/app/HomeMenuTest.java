/*
 * Checks the home screen's options menu with a signed-in user: Log Out is shown and titled, and
 * the push-related items are visible. It then selects each item and checks what follows: a
 * logged-out alert and a hidden Log Out item, or a particular activity being started. The menu is
 * built by the helper at the bottom, which runs the activity's own create and prepare callbacks on
 * a Robolectric menu.
 */
package com.beldaro.smob.android.tmpl10.app;

import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import android.view.Menu;

import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.smalc.app.AppFtrSettingActivity;
import com.beldaro.smalc.app.Pn0NtfctnListActivity;
import com.beldaro.smalc.app.fb.f0.F0FormRespLocalListActivity;
import com.beldaro.smob.android.tmpl10.R;

import host.DeviceShadowActivity;

/** The home screen's options menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class HomeMenuTest {

	@Test
	public void logOutShowsWhileLoggedInAndEachItemOpensItsScreen() {
		Main_10 home = next(start(), Main_10.class);
		// Placing a login result directly on the shared app data signs the user in without any
		// login screen, so the next menu preparation treats the user as logged in.
		LoginResult lr = new LoginResult();
		lr.setUserName("ann");
		lr.setPwde("secret");
		CdaAppData.instance.setLoginResult(lr);
		// This menu is built once, while logged in, and its items are reused for the selections
		// below.
		Menu menu = menu(home);
		assertEquals("Log Out", menu.findItem(R.id.item1).getTitle().toString());
		assertTrue(menu.findItem(R.id.item1).isVisible());
		// the feature list has push: its settings and its notifications
		assertTrue(menu.findItem(R.id.item2).isVisible());
		// This item is found by a plain numeric id rather than an R.id constant.
		assertEquals("Notifications", menu.findItem(76620001).getTitle().toString());

		home.onOptionsItemSelected(menu.findItem(R.id.item1));
		assertEquals("You are now logged out.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(CdaAppData.instance.isLoggedIn(home));
		// A fresh menu is prepared here because visibility is decided in onPrepareOptionsMenu, and
		// the menu built earlier still holds the logged-in state.
		assertFalse(menu(home).findItem(R.id.item1).isVisible());

		// Selecting still works through the first menu's items because only the item passed to
		// onOptionsItemSelected matters.
		home.onOptionsItemSelected(menu.findItem(R.id.item2));
		// Robolectric's getNextStartedActivity takes the oldest intent not yet read, so each check
		// sees the activity started by the selection just before it.
		assertEquals(AppFtrSettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.onOptionsItemSelected(menu.findItem(R.id.item3));
		assertEquals(F0FormRespLocalListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.onOptionsItemSelected(menu.findItem(76620001));
		assertEquals(Pn0NtfctnListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Builds a menu the way the framework would: create, then prepare, on a Robolectric menu bound
	 * to the home activity.
	 */
	private static Menu menu(Main_10 home) {
		Menu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		home.onPrepareOptionsMenu(menu);
		return menu;
	}
}

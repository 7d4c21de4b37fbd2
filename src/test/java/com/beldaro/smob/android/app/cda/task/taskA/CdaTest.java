/*
 * Drives the CDA tiles end to end through AppDriver against StandInServer: each test starts the
 * app from its launcher, taps a home tile, logs in and walks the profile, certificate, ID card,
 * shared file and email screens. It checks the texts shown, the intents started and the records
 * the server stored. The helpers build on each other: picker uses tileAndLogIn, which uses logIn,
 * and clickRow, action and menu each settle afterwards so the next assertion sees finished work.
 * Some tests edit the server's store mid-flow, under its lock, so that later requests fail.
 */
package com.beldaro.smob.android.app.cda.task.taskA;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.beldaro.cda.android.R;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.cda.android.app.LoginActivity;
import com.beldaro.cda.android.net.AbsCdaRsProxy;
import com.beldaro.smalc.app.ContactMeListActivity;
import com.beldaro.smalc.app.cda.ComposeEmailActivity;
import com.beldaro.smob.android.tmpl10.app.Main_10;
import com.beldaro.smob.android.tmpl10.app.Tmpl10ShLoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import host.DeviceShadowActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class CdaTest {

	/** A new process starts logged out, with no session cookie. */
	@Before
	public void loggedOut() {
		// CdaAppData.instance and the proxy's cookie store are static and outlive a single test,
		// so both are replaced before each one; otherwise a login or session cookie from an
		// earlier test would carry into this one.
		CdaAppData.instance = new CdaAppData();
		AbsCdaRsProxy.cookieStore.clear();
	}

	/**
	 * Sets the field's content directly, without key events; the view must be a TextView (an
	 * EditText is one), or the cast throws.
	 */
	private static void type(Activity acty, int id, String text) {
		((TextView) acty.findViewById(id)).setText(text);
	}

	/** Logs in on the login screen that from started, and hands its result back. */
	private static Tmpl10ShLoginActivity logIn(Activity from, String user, String pwd) {
		// next asserts that the from screen started the login screen and builds it.
		Tmpl10ShLoginActivity login = next(from, Tmpl10ShLoginActivity.class);
		type(login, R.id.fld_username, user);
		type(login, R.id.fld_password, pwd);
		tap(login, "Log In");
		// When the login screen finishes, the result the host would deliver is handed back by
		// hand: the request intent comes from the from screen's started-for-result queue, and the
		// result code is passed with no data. A screen that stays open is still returned, so the
		// caller can read its alert.
		if (login.isFinishing()) {
			shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadowOf(login).getResultCode(), null);
			settle();
		}
		return login;
	}

	/** From the home tile, logged out, through the login to the first screen after it. */
	private static AutoSelectProfileToWorkWithActivity tileAndLogIn(String tile, String user, String pwd) {
		// start() resets the process and the server's store, then next moves from the startup
		// screen to Main_10.
		Main_10 home = next(start(), Main_10.class);
		tap(home, tile);
		AutoSelectProfileToWorkWithActivity auto = next(home, AutoSelectProfileToWorkWithActivity.class);
		// A good login finishes both the login screen and the auto-select screen that opened it,
		// and that screen starts a new AutoSelectProfileToWorkWithActivity, which is what gets
		// returned.
		assertTrue(logIn(auto, user, pwd).isFinishing());
		assertTrue(auto.isFinishing());
		return next(auto, AutoSelectProfileToWorkWithActivity.class);
	}

	/**
	 * Logs in with the agent account, whose next screen is the profile picker; an account with one
	 * profile goes straight to that profile's screen instead.
	 */
	private static SelectProfileToWorkWithActivity picker(String tile) {
		return next(tileAndLogIn(tile, "agent", "secret1"), SelectProfileToWorkWithActivity.class);
	}

	/** Clicks the row of the screen's list that shows the text. */
	private static void clickRow(Activity acty, String text) {
		// Only rows currently laid out as children of the list are searched, so a row scrolled out
		// of view is not found.
		ListView list = (ListView) acty.findViewById(R.id.list_result);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// A row is matched on its title or on its file name field, whichever it has.
			for (int id : new int[] { R.id.txt_title, R.id.txt_file_name }) {
				if (row.findViewById(id) != null && text.equals(((TextView) row.findViewById(id)).getText().toString())) {
					// getPositionForView turns the child into its adapter position, which differs
					// from the child index once the list has scrolled.
					int pos = list.getPositionForView(row);
					list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
					settle();
					return;
				}
			}
		}
		// The failure message carries every text on the screen, so the rows that were there can be
		// seen.
		throw new AssertionError("no row " + text + " in\n" + texts(acty));
	}

	/** Picks an action (View, Email) of the dialog a row click opened. */
	private static void action(int which) {
		// Picks by index in the latest alert dialog's item list; the tests use 0 for View and 1
		// for Email.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		settle();
	}

	/**
	 * Errors and confirmations reach the user as alert dialogs, so this reads the message of the
	 * most recent one.
	 */
	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Builds the options menu the way the host does when it opens: create, then prepare, so any
	 * item that prepare shows or hides is in its final state before it is looked up and selected.
	 */
	private static void menu(Activity acty, int itemId) {
		MenuBuilder menu = new MenuBuilder(acty);
		acty.onCreateOptionsMenu(menu);
		acty.onPrepareOptionsMenu(menu);
		acty.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
		settle();
	}

	@Test
	public void certificateTileLogsInThenListsTheChosenPersonsCertificates() {
		SelectProfileToWorkWithActivity pick = picker("Certificates");
		String people = texts(pick);
		// By default rows are sorted by name, each showing a name line and then a company line;
		// three people fit on one page.
		assertTrue(people, people.contains("Alice Brown\nVillage Bakery\nBeth Chen\nChen Dental\nCarlos Diaz\nDiaz Trucking\n"));
		assertTrue(people, people.contains("Displaying 1-3 of 3"));

		clickRow(pick, "Alice Brown");
		SelectCertForEmailActivity certs = next(pick, SelectCertForEmailActivity.class);
		String shown = texts(certs);
		assertTrue(shown, shown.contains("Certificates\n"));
		assertTrue(shown, shown.contains("Certificate of Liability Insurance\nEvidence of Property Insurance\n"));
		// Only the chosen person's certificates are listed; the auto certificate is not among
		// them.
		assertFalse(shown, shown.contains("Certificate of Auto Insurance"));
		assertTrue(shown, shown.contains("Displaying 1-2 of 2"));

		clickRow(certs, "Certificate of Liability Insurance");
		action(0);
		Intent view = shadowOf(certs).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// View starts an ACTION_VIEW on the server's flatForm URL for file 701, on the port that
		// the resources configure.
		assertTrue(view.getDataString(), view.getDataString().endsWith(":8180/cdars/fs/flatForm/701"));

		// the certificate is gone from the server by the next View
		synchronized (StandInServer.store()) {
			// With file 701 taken out of the store under its lock, the next View request fails;
			// the app reports this as a network error and starts no viewer.
			StandInServer.store().list("cdaFiles").remove(StandInServer.store().find("cdaFiles", "id", 701));
		}
		clickRow(certs, "Certificate of Liability Insurance");
		action(0);
		assertEquals("Network error, please try again later.", alert());
		assertNull(shadowOf(certs).getNextStartedActivity());
	}

	@Test
	public void sortMenuListsThePeopleByCompanyThenByNameAgain() {
		SelectProfileToWorkWithActivity pick = picker("Certificates");
		menu(pick, R.id.item_sort_by_comany);
		// Sorting by company reorders the rows by their second line; sorting by name then restores
		// the default order.
		assertTrue(texts(pick), texts(pick).contains("Beth Chen\nChen Dental\nCarlos Diaz\nDiaz Trucking\nAlice Brown\nVillage Bakery\n"));
		menu(pick, R.id.item_sort_by_name);
		assertTrue(texts(pick), texts(pick).contains("Alice Brown\nVillage Bakery\nBeth Chen\nChen Dental\nCarlos Diaz\nDiaz Trucking\n"));
	}

	@Test
	public void letterMenuFiltersByNameOrAfterSortByCompanyByCompany() {
		SelectProfileToWorkWithActivity pick = picker("Certificates");
		menu(pick, R.id.item_go_to_b);
		// The B letter filters on names, which leaves a single row with Prev below it.
		assertTrue(texts(pick).contains("Beth Chen\nChen Dental\nPrev\nDisplaying 1-1 of 1"));

		tap(pick, "Find");
		// After Find and a sort by company, the letter menu matches on the company line, so D
		// keeps the one row whose company starts with D.
		menu(pick, R.id.item_sort_by_comany);
		menu(pick, R.id.item_go_to_d);
		assertTrue(texts(pick).contains("Carlos Diaz\nDiaz Trucking\nPrev\nDisplaying 1-1 of 1"));
	}

	@Test
	public void theOnlyProfileOpensItsIdCardsDirectly() {
		// This account has one profile, so the auto-select screen opens its ID cards directly and
		// sets it as the profile in CdaAppData.
		SelectIdCardForEmailActivity cards = next(tileAndLogIn("ID Cards", "solo", "secret2"), SelectIdCardForEmailActivity.class);
		assertEquals("Dana Evans", CdaAppData.instance.getProfile().getContact().getName());
		String shown = texts(cards);
		assertTrue(shown, shown.contains("ID Cards\n"));
		assertTrue(shown, shown.contains("Auto ID Card 2016 Ford Transit\n"));

		clickRow(cards, "Auto ID Card 2016 Ford Transit");
		action(0);
		// ID cards and certificates use different server paths, fs/file here against fs/flatForm
		// for certificates.
		assertTrue(shadowOf(cards).getNextStartedActivity().getDataString().endsWith(":8180/cdars/fs/file/732"));
	}

	@Test
	public void sharedFilesOpenAWebLinkAtOnceAndAFileAfterView() {
		SelectProfileToWorkWithActivity pick = picker("Shared Files");
		clickRow(pick, "Alice Brown");
		SelectFileForUseActivity files = next(pick, SelectFileForUseActivity.class);
		assertTrue(texts(files).contains("Files\n"));

		// A web link row starts its URL at once, with no dialog; the file row below needs View
		// chosen from the dialog.
		clickRow(files, "Claims Portal");
		assertEquals("https://claims.example.com/brown-bakery", shadowOf(files).getNextStartedActivity().getDataString());
		clickRow(files, "Policy Summary");
		action(0);
		assertTrue(shadowOf(files).getNextStartedActivity().getDataString().endsWith(":8180/cdars/fs/file/721"));
	}

	@Test
	public void emailGoesOutInTheSessionAndANewLoginMeetsTheActivationCheck() {
		SelectProfileToWorkWithActivity pick = picker("Certificates");
		clickRow(pick, "Alice Brown");
		SelectCertForEmailActivity certs = next(pick, SelectCertForEmailActivity.class);
		clickRow(certs, "Evidence of Property Insurance");
		action(1);
		ComposeEmailActivity compose = next(certs, ComposeEmailActivity.class);
		// The To field starts out holding the agent's own address.
		assertEquals("pat.agent@example.com", ((TextView) compose.findViewById(com.beldaro.smob.android.R.id.fld_email_to_address)).getText().toString());
		type(compose, com.beldaro.smob.android.R.id.fld_email_to_address, "alice@brownbakery.example.com; pat.agent@example.com");
		type(compose, com.beldaro.smob.android.R.id.fld_email_subject, "Your evidence of insurance");
		tap(compose, "Send");

		assertEquals("Your email has been delivered.", alert());
		JsonObject sent = StandInServer.store().list("cdaSentMail").get(0).getAsJsonObject();
		assertEquals("1001", sent.get("accountId").getAsString());
		// The To text is split at ';' and each part keeps its surrounding space, so the second
		// address is stored with a leading blank.
		assertEquals("[\"alice@brownbakery.example.com\",\" pat.agent@example.com\"]", sent.get("toAddressList").toString());
		assertEquals("info@example.com", sent.get("fromAddress").getAsString());
		assertEquals("Your evidence of insurance", sent.get("subject").getAsString());
		// The attachment is the chosen certificate, sent by id and name.
		assertEquals("[{\"id\":702,\"name\":\"Evidence of Property Insurance\"}]", sent.get("attachments").toString());
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		settle();
		assertEquals(Activity.RESULT_OK, shadowOf(compose).getResultCode());
		// Handing the result back finishes the certificate list, which leaves the picker on top
		// for the second round.
		shadowOf(certs).receiveResult(compose.getIntent(), Activity.RESULT_OK, null);
		assertTrue(certs.isFinishing());

		// the server's session ends while a new message is being written
		clickRow(pick, "Alice Brown");
		SelectCertForEmailActivity certs2 = next(pick, SelectCertForEmailActivity.class);
		clickRow(certs2, "Certificate of Liability Insurance");
		action(1);
		ComposeEmailActivity compose2 = next(certs2, ComposeEmailActivity.class);
		// Emptying every stored session ends the server's session, so the next Send is turned away
		// and the app opens LoginActivity.
		JsonArray sessions = StandInServer.store().list("cdaSessions");
		synchronized (StandInServer.store()) {
			while (sessions.size() > 0) {
				sessions.remove(0);
			}
		}
		tap(compose2, "Send");
		LoginActivity login = next(compose2, LoginActivity.class);
		type(login, R.id.fld_username, "agent");
		type(login, R.id.fld_password, "secret1");
		tap(login, "Log In");
		// This new login is refused with the account-access message and the screen stays open; the
		// one stored message shows that the second Send was never delivered.
		assertEquals("The credentials you have provided link to a Cap-Dat-Acord account that cannot be accessed from this app.  Please try again.", alert());
		assertFalse(login.isFinishing());
		assertEquals(1, StandInServer.store().list("cdaSentMail").size());
	}

	@Test
	public void homeMenuLogsOut() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Certificates");
		logIn(next(home, AutoSelectProfileToWorkWithActivity.class), "agent", "secret1");
		// A successful login stores the server's response in the app's files, and logging out must
		// delete that file.
		assertTrue(home.getFileStreamPath("cdars_login_resp").exists());

		MenuBuilder menu = new MenuBuilder(home);
		home.onCreateOptionsMenu(menu);
		home.onPrepareOptionsMenu(menu);
		// Log Out is expected to be the first item of the home menu.
		MenuItem logOut = menu.getItem(0);
		assertEquals("Log Out", logOut.getTitle().toString());
		home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, logOut);
		settle();

		assertEquals("You are now logged out.", alert());
		// Logging out clears both the login held in memory and the saved response file.
		assertFalse(CdaAppData.instance.isLoggedIn(home));
		assertFalse(home.getFileStreamPath("cdars_login_resp").exists());
	}

	@Test
	public void signUpButtonOpensTheAgencysContactScreen() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Certificates");
		Tmpl10ShLoginActivity login = next(next(home, AutoSelectProfileToWorkWithActivity.class), Tmpl10ShLoginActivity.class);
		// The button on the login screen opens ContactMeListActivity, which shows the address,
		// phone and email lines.
		tap(login, "Contact Demo Agency");
		ContactMeListActivity me = next(login, ContactMeListActivity.class);
		assertEquals("Contact Me", me.getTitle().toString());
		assertTrue(texts(me), texts(me).contains("1 Main St\nSpringfield, IL 62701\n") && texts(me).contains("Phone\n5550100\n")
				&& texts(me).contains("Email\ninfo@example.com\n"));
		tap(me, "Phone");
		// Tapping the Phone row starts a dial intent with a tel URI built from the number.
		assertEquals("tel:5550100", shadowOf(me).getNextStartedActivity().getDataString());
	}

	@Test
	public void loginFailuresShowTheirMessagesAndStayOnTheScreen() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Certificates");
		AutoSelectProfileToWorkWithActivity auto = next(home, AutoSelectProfileToWorkWithActivity.class);

		// A wrong password brings up an alert, and the login screen stays open.
		Tmpl10ShLoginActivity login = logIn(auto, "agent", "wrong");
		assertEquals("Incorrect username or password.", alert());
		assertFalse(login.isFinishing());

		type(login, R.id.fld_username, "lapsed");
		type(login, R.id.fld_password, "secret3");
		tap(login, "Log In");
		// A lapsed account gets its own message, distinct from a wrong password.
		assertEquals("Your TellaNor account needs attention.  Please visit TellaNor website or contact Customer Service.", alert());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the login reports that there is no connection, and no login
		// result is kept.
		shadowOf(cm).setActiveNetworkInfo(null);
		type(login, R.id.fld_username, "agent");
		type(login, R.id.fld_password, "secret1");
		tap(login, "Log In");
		assertEquals("You are not connected to internet.  Please connect and retry.", alert());
		assertFalse(login.isFinishing());
		assertNull(CdaAppData.instance.getLoginResult());
	}
}

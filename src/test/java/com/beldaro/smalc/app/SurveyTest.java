package com.beldaro.smalc.app;

import static com.beldaro.smob.android.AppDriver.freshProcess;
import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.settle;
import static com.beldaro.smob.android.AppDriver.start;
import static com.beldaro.smob.android.AppDriver.tap;
import static com.beldaro.smob.android.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.beldaro.smob.android.R;
import com.beldaro.smob.android.tmpl10.app.Main_10;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import host.DeviceShadowActivity;
import standin.StandInServer;

/**
 * The survey tile: the sehc survey of the stand-in's store, filled in and sent back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class SurveyTest {

	private static AppSehcF0FormLnkActivity openSurvey() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Survey");
		return next(home, AppSehcF0FormLnkActivity.class);
	}

	private static void type(Activity acty, int cmpnntId, String text) {
		((EditText) acty.findViewById(cmpnntId)).setText(text);
	}

	private static String latestMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static JsonArray kept() {
		return StandInServer.store().list("sehcSurveyRslts");
	}

	/** The kept answers that say something, as "label=value[options]", one a line. */
	private static String answers(JsonObject rslt) {
		StringBuilder sb = new StringBuilder();
		// Each component adds its label, its respVal and the labels of its chosen options in
		// brackets. For example, two picks give "label=[A][B]". A component with an empty respVal
		// and no options adds nothing.
		for (JsonElement e : rslt.getAsJsonObject("formResp").getAsJsonArray("cmpnntResps")) {
			JsonObject r = e.getAsJsonObject();
			StringBuilder optns = new StringBuilder();
			for (JsonElement o : r.getAsJsonArray("optnResps")) {
				optns.append('[').append(o.getAsJsonObject().get("label").getAsString()).append(']');
			}
			if (!r.get("respVal").getAsString().isEmpty() || optns.length() > 0) {
				sb.append(r.get("label").getAsString()).append('=').append(r.get("respVal").getAsString()).append(optns).append('\n');
			}
		}
		return sb.toString();
	}

	@Test
	public void filledSurveyReachesTheStandIn() {
		AppSehcF0FormLnkActivity survey = openSurvey();
		String shown = texts(survey);
		for (String s : new String[] { "Survey", "Thank you for telling us about your visit.", "Your name",
				"How satisfied are you with our service?", "Very satisfied", "Which policies do you have with us?", "Life" }) {
			assertTrue(s, shown.contains(s + "\n"));
		}

		type(survey, 802, "Zoë Lee");
		tap(survey, "Select a Date");
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months count from zero in updateDate, so month 4 appears as 05 in the kept date.
		picker.updateDate(2024, 4, 17);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ViewGroup list = (ViewGroup) survey.findViewById(R.id.view_list);
		// Every spinner in the form is set to its third entry, and the kept answer shows that
		// entry as the chosen option.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i) instanceof Spinner) {
				((Spinner) list.getChildAt(i)).setSelection(2);
			}
		}
		tap(survey, "Satisfied");
		tap(survey, "Home");
		tap(survey, "Life");
		tap(survey, "Submit");

		assertEquals("Survey submitted successfully.", latestMessage());
		assertEquals(1, kept().size());
		JsonObject rslt = kept().get(0).getAsJsonObject();
		assertEquals("DSTB_VIA_APP", rslt.get("type").getAsString());
		// The kept result carries the id of the form that was opened, here 8, and the type the app
		// sends.
		assertEquals(8, rslt.getAsJsonObject("formResp").get("formId").getAsLong());
		assertEquals("Your name=Zoë Lee\nDate of your visit=2024-05-17\nHow did you hear about us?=[Our website]\n"
				+ "How satisfied are you with our service?=[Satisfied]\nWhich policies do you have with us?=[Home][Life]\n",
				answers(rslt));
		// Closing the success dialog finishes the screen with RESULT_OK.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		settle();
		assertTrue(survey.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(survey).getResultCode());
	}

	@Test
	public void unchangedIncompleteOrAbandonedSurveyIsNotSent() {
		AppSehcF0FormLnkActivity unchanged = openSurvey();
		// Submitting an untouched survey sends nothing, yet it still finishes with RESULT_OK; the
		// count at the end of the test stays 0.
		tap(unchanged, "Submit");
		assertTrue(unchanged.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(unchanged).getResultCode());

		Main_10 home = next(start(), Main_10.class);
		// the date of the visit is made required
		StandInServer.store().find("sehcF0Forms", "pubId", "8").getAsJsonArray("pages").get(0).getAsJsonObject()
				.getAsJsonArray("sctns").get(0).getAsJsonObject().getAsJsonArray("cmpnntAssocs").get(2).getAsJsonObject()
				.getAsJsonObject("cmpnnt").addProperty("req", true);
		tap(home, "Survey");
		AppSehcF0FormLnkActivity survey = next(home, AppSehcF0FormLnkActivity.class);
		tap(survey, "Home");
		tap(survey, "Submit");
		assertEquals("Please make sure all fields are filled out correctly.", latestMessage());
		String shown = texts(survey);
		// the name, the date and the rating are required
		assertTrue(shown, shown.contains("Date of your visit\n*\nThis field is required.\n"));
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one is exactly
		// the number of required-field messages: three.
		assertEquals(3, shown.split("This field is required.\n", -1).length - 1);

		// Back with edits pending asks for confirmation. Yes finishes with RESULT_CANCELED and
		// keeps nothing.
		survey.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to go back?  Unsaved changes will be lost.", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(survey.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(survey).getResultCode());
		assertEquals(0, kept().size());
	}

	@Test
	public void failuresKeepTheSurveyOpen() {
		AppSehcF0FormLnkActivity survey = openSurvey();
		type(survey, 802, "Ann Lee");
		tap(survey, "Very satisfied");
		tap(survey, "Select a Date");
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2024, 4, 17);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// With the active network dropped, Submit alerts without reaching the server.
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(survey, "Submit");
		assertEquals("No network connection.  Please connect and try again.", latestMessage());

		// the survey is withdrawn while the user fills it in: the server's result is FAIL
		shadowOf(cm).setActiveNetworkInfo(online);
		tap(survey, "Clear Date");
		JsonObject form = StandInServer.store().find("sehcF0Forms", "pubId", "8");
		// With the form record removed from the store, the server answers FAIL. The survey stays
		// open and nothing is kept.
		StandInServer.store().list("sehcF0Forms").remove(form);
		tap(survey, "Submit");
		assertEquals("Failed to save.  Internal error occurred.", latestMessage());
		assertFalse(survey.isFinishing());
		assertEquals(0, kept().size());

		// sent once the survey is back, without the date cleared after the refused submit
		StandInServer.store().list("sehcF0Forms").add(form);
		tap(survey, "Submit");
		assertEquals("Survey submitted successfully.", latestMessage());
		// The spinner was never set and the date was cleared, so only the name and rating lines
		// remain.
		assertEquals("Your name=Ann Lee\nHow satisfied are you with our service?=[Very satisfied]\n",
				answers(kept().get(0).getAsJsonObject()));

		// an unknown survey: the server answers 404
		freshProcess();
		// After a fresh process, an explicit intent opens the survey directly, without Home, using
		// an id the store does not hold.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppSehcF0FormLnkActivity.class);
		intent.putExtra("arg0", "99");
		intent.putExtra("arg1", "Survey");
		AppSehcF0FormLnkActivity unknown = Robolectric.buildActivity(AppSehcF0FormLnkActivity.class, intent).setup().get();
		settle();
		assertEquals("Network error, please try again later.", latestMessage());
		// back with no form loaded leaves the screen
		unknown.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(unknown.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(unknown).getResultCode());
	}
}

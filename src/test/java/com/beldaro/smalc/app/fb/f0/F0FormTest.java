/*
 * Drives the Claim Form and Quote Request tiles from the app's start screen with Robolectric. It
 * checks what the form screen shows and what lands in the StandInServer store's f0FormSubmissions
 * list. Each test begins on the home screen opened by openHome, and openClaimForm or openSaved
 * launch the form from there. Views are found by the label text drawn before them, using after and
 * field over the tree gathered by collect, and messages are read from the latest AlertDialog. The
 * AppDriver calls tap, next, back and settle move between screens and flush pending work, so
 * assertions follow a settle. Dates come from daysFromNow, so the range checks hold whatever day
 * the tests run.
 */
package com.beldaro.smalc.app.fb.f0;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldaro.smalc.app.ImgVwrActivity;
import com.beldaro.smalc.app.SktchActivity;
import com.beldaro.smalc.app.TouchSignActivity;
import com.beldaro.smalc.bl.helper.Cache0F0FormRespLocalHelper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocal;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocalData;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smalc.oe.app.f0.OeSbmtF0FormActy;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.tmpl10.app.Main_10;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import host.DeviceShadowActivity;
import standin.StandInServer;

/**
 * The form tile's jobs from the app's start: fill in, attach, sign, sketch, submit (plain and OE),
 * save, reopen and delete, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class F0FormTest {

	/**
	 * The home screen for the current test, rebuilt before every test; openClaimForm and openSaved
	 * launch the form from it, and the saved-form test opens the list through its menu.
	 */
	private Main_10 home;

	@Before
	public void openHome() {
		// next takes the Main_10 screen started from the app's start screen, so every test begins
		// from the same place.
		home = next(start(), Main_10.class);
	}

	@Test
	public void filledFormReachesTheStandIn() {
		ViewFormActivity form = openClaimForm();
		// texts joins the visible texts one per line, so prefix and contains checks read the
		// screen top to bottom.
		String shown = texts(form);
		// Opened from its tile, the form shows the Saved Forms button first, then its title and
		// the TOC line for page 1 of 2.
		assertTrue(shown, shown.startsWith("Saved Forms\nClaim Form\nTOC 1/2\n"));
		assertEquals("Demo Agency", field(form, "Agency").getText().toString()); // autofill
		fillRequired(form);
		after(form, "Claim Type", Spinner.class).setSelection(2);
		tap(form, "Vehicle");
		tap(form, "Submit");

		assertEquals("Your information has been submitted successfully.", latestMessage());
		// The submission holds formId 5 and one values entry per component, read by componentId
		// through value.
		JsonObject sbmsn = submissions().get(0).getAsJsonObject();
		assertEquals(5, sbmsn.get("formId").getAsInt());
		assertEquals("Jane Smith", value(sbmsn, 502).get("value").getAsString());
		assertEquals("[5072]", value(sbmsn, 507).get("selectedOptionIds").toString());
		assertEquals("[5081]", value(sbmsn, 508).get("selectedOptionIds").toString());
		assertEquals("[5111]", value(sbmsn, 511).get("selectedOptionIds").toString());
		// Dates are posted as M-d-yyyy with no zero padding, using the date fillRequired picked
		// three days back.
		assertEquals(new SimpleDateFormat("M-d-yyyy").format(daysFromNow(-3).getTime()),
				value(sbmsn, 512).get("value").getAsString());
		// Confirming the success dialog is what finishes the form screen.
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(form.isFinishing());
	}

	@Test
	public void requiredFieldsMarkTheirPage() {
		ViewFormActivity form = openClaimForm();
		tap(form, "Submit");

		assertEquals("Please make sure all fields are filled out correctly.", latestMessage());
		assertEquals("This field is required.", field(form, "Full Name").getError().toString());
		// A radio group shows its required error as a text line between the star and its first
		// option.
		assertTrue(texts(form).contains("Anyone injured?\n*\nThis field is required.\nYes\n"));
		// The page spinner comes right after the form title; each page holding an unfilled
		// required field gets " [Errors]" in its dropdown entry, and both pages have one here.
		Spinner pages = after(form, "Claim Form", Spinner.class);
		assertEquals("Claimant [Errors]", ((TextView) pages.getAdapter().getDropDownView(0, null, pages)).getText());
		assertEquals("Details [Errors]", ((TextView) pages.getAdapter().getDropDownView(1, null, pages)).getText());
		// A failed check posts nothing.
		assertEquals(0, submissions().size());
	}

	@Test
	public void dateMustLieInTheFormsRange() throws Exception {
		ViewFormActivity form = openClaimForm();
		tap(form, "Select a Date");
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		SimpleDateFormat mdy = new SimpleDateFormat("MM/dd/yyyy");
		// Both sides go through MM/dd/yyyy so only the day is compared, not the time of day; the
		// picker allows thirty days back up to today.
		assertEquals(mdy.format(daysFromNow(-30).getTime()), mdy.format(picker.getDatePicker().getMinDate()));
		assertEquals(mdy.format(daysFromNow(0).getTime()), mdy.format(picker.getDatePicker().getMaxDate()));

		// a saved form's date can fall out of the range as days go by
		assertEquals("Invalid date. Minimum date is " + mdy.format(daysFromNow(-30).getTime()), dateErr(daysFromNow(-31)));
		assertEquals("Invalid date. Maximum date is " + mdy.format(daysFromNow(0).getTime()), dateErr(daysFromNow(1)));
		assertEquals("This field is required.", dateErr(null));
	}

	@Test
	public void photoSignatureAndSketchGoWithTheSubmit() throws Exception {
		ViewFormActivity form = openClaimForm();
		fillRequired(form);
		tap(form, "Attach");
		// Item 0 of the Attach chooser starts the camera for a result.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera intent's EXTRA_OUTPUT names the file the app reads back, so the test writes a
		// JPEG there itself before returning RESULT_OK.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		writeImage(photo, Bitmap.CompressFormat.JPEG);
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
		settle();
		ImageButton preview = after(form, "Photo of the damage", ImageButton.class);
		assertEquals(View.VISIBLE, preview.getVisibility());
		preview.performClick();
		assertEquals(ImgVwrActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		// The photo for component 514 is kept in the files dir under a name built from that id,
		// with a .jpg ending.
		assertEquals(new File(form.getFilesDir(), "F0_CMPNNT_ATTM_514.jpg"), ImgVwrActivity.getImgFile());

		tap(form, "Sign");
		TouchSignActivity sign = next(form, TouchSignActivity.class);
		tap(sign, "OK");
		// back hands the finished child's result to the form, which attaches the signature; the
		// sketch below goes the same way.
		back(form, sign);
		tap(form, "Draw");
		SktchActivity sktch = next(form, SktchActivity.class);
		tap(sktch, "Eraser");
		tap(sktch, "OK");
		back(form, sktch);
		// Once a signature is attached, the Signature button is hidden.
		assertEquals(View.GONE, after(form, "Signature", Button.class).getVisibility());
		tap(form, "Submit");

		assertEquals("Your information has been submitted successfully.", latestMessage());
		JsonArray files = submissions().get(0).getAsJsonObject().getAsJsonArray("files");
		List<String> got = new ArrayList<String>();
		for (JsonElement f : files) {
			got.add(f.getAsJsonObject().get("param").getAsString() + " " + f.getAsJsonObject().get("contentType").getAsString());
		}
		// The order of the files entries is not checked, so they are sorted first; each param is
		// u_F0Cmpnnt_ followed by the component id.
		Collections.sort(got);
		assertEquals("[u_F0Cmpnnt_514 image/jpeg, u_F0Cmpnnt_515 image/png, u_F0Cmpnnt_516 image/png]", got.toString());
		// The signature component's value is the param name of its uploaded file.
		assertEquals("u_F0Cmpnnt_515", value(submissions().get(0).getAsJsonObject(), 515).get("value").getAsString());
	}

	@Test
	public void onlyImageFilesAreAttached() throws Exception {
		ViewFormActivity form = openClaimForm();
		tap(form, "Sign");
		// The signature screen is not driven here; its result is handed back directly with a
		// chosen file name in arg1.
		Intent sign = shadowOf(form).getNextStartedActivityForResult().intent;
		// PNG bytes under a .txt name are refused as text/plain, so the type comes from the file
		// name, not its content.
		writeImage(new File(form.getFilesDir(), "F0_CMPNNT_SIG_515.txt"), Bitmap.CompressFormat.PNG);
		shadowOf(form).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("arg1", "F0_CMPNNT_SIG_515.txt"));
		settle();
		assertEquals("File type (text/plain) is not supported.  Please pick another file.", latestMessage());

		// This .png name was never written, so the attach fails and the Signature button stays
		// visible.
		shadowOf(form).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("arg1", "F0_CMPNNT_SIG_515.png"));
		settle();
		assertEquals("File not found. Failed to attach photo.", latestMessage());
		assertEquals(View.VISIBLE, after(form, "Signature", Button.class).getVisibility());
	}

	@Test
	public void attachmentOfUnknownTypeGoesAsOctetStream() throws Exception {
		File attm = new File(home.getFilesDir(), "F0_CMPNNT_ATTM_514.dat"); // no MIME type for ".dat"
		writeImage(attm, Bitmap.CompressFormat.PNG);
		F0FormSubmitData data = new F0FormSubmitData();
		// Because this file exists, openSaved stores it with the saved form under component 514.
		data.getAttmFiles().put(514L, attm);
		ViewFormActivity form = openSaved(data);
		fillRequired(form);
		tap(form, "Submit");

		assertEquals("Your information has been submitted successfully.", latestMessage());
		JsonObject file = submissions().get(0).getAsJsonObject().getAsJsonArray("files").get(0).getAsJsonObject();
		// The name's ending maps to no type, so contentType becomes application/octet-stream.
		assertEquals("application/octet-stream", file.get("contentType").getAsString());
	}

	@Test
	public void savedFormReopensWithItsValuesAndDeletes() {
		ViewFormActivity form = openClaimForm();
		field(form, "Full Name").setText("Jane Smith");
		tap(form, "Yes");
		tap(form, "Sign");
		TouchSignActivity sign = next(form, TouchSignActivity.class);
		tap(sign, "OK");
		back(form, sign);
		tap(form, "Save");
		AlertDialog name = latestDialog();
		assertEquals("Please enter the name of this form.  This is required.", shadowOf(name).getMessage().toString());
		List<View> inDialog = new ArrayList<View>();
		// The name dialog's EditText is reached by walking its view tree, since it carries no
		// label.
		collect(name.getWindow().getDecorView(), inDialog);
		for (View v : inDialog) {
			if (v instanceof EditText) {
				((EditText) v).setText("Jane's claim");
			}
		}
		name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("Your form has been saved successfully.  To see saved forms, select menu on the main screen.", latestMessage());
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(form.isFinishing());

		// item3 of the home menu opens the list of saved forms.
		home.onOptionsItemSelected(new RoboMenuItem(com.beldaro.smob.android.tmpl10.R.id.item3));
		F0FormRespLocalListActivity list = next(home, F0FormRespLocalListActivity.class);
		assertTrue(texts(list).contains("Saved Forms\nJane's claim\n"));
		tap(list, "Jane's claim");
		// Tapping a saved form shows a chooser: item 0 opens it, item 1 asks to delete it.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		ViewFormActivity reopened = next(list, ViewFormActivity.class);
		assertEquals("Jane Smith", field(reopened, "Full Name").getText().toString());
		assertTrue((after(reopened, "Anyone injured?", RadioButton.class)).isChecked());
		// The signature was saved with the form, so its button stays hidden when the form reopens.
		assertEquals(View.GONE, after(reopened, "Signature", Button.class).getVisibility());
		ArrayList<View> savedFormsBtn = new ArrayList<View>();
		reopened.getWindow().getDecorView().findViewsWithText(savedFormsBtn, "Saved Forms", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(0, savedFormsBtn.size()); // shown only when the form is opened from its tile

		tap(list, "Jane's claim");
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		assertEquals("Delete form?", latestMessage());
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(texts(list).contains("Saved Forms\nNo saved forms\n"));
		// Deleting removes both the cached response and every file stored with it.
		assertEquals(0, new Cache0F0FormRespLocalHelper(list).getF0FormRespLocals().size());
		assertEquals(0, list.getDir(Cache0F0FormRespLocalHelper.F0_FORM_RESP_LOCAL_FILES_DIR, 0).list().length);
	}

	@Test
	public void savedFormWhoseImageFilesAreGoneStillOpens() throws Exception {
		ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to null, as on a device
		F0FormSubmitData data = new F0FormSubmitData();
		data.getAttmFiles().put(515L, new File(home.getFilesDir(), "F0_CMPNNT_SIG_515.png")); // never written
		data.getAttmFiles().put(516L, new File(home.getFilesDir(), "F0_CMPNNT_SKTCH_516.png"));
		ViewFormActivity form = openSaved(data);
		// Both images were never written and decode to null, yet the form opens with both buttons
		// hidden as for attached images.
		assertEquals(View.GONE, after(form, "Signature", Button.class).getVisibility());
		assertEquals(View.GONE, after(form, "Sketch of the scene", Button.class).getVisibility());
	}

	@Test
	public void enrolmentFormAsksForNameAndEmail() {
		tap(home, "Quote Request");
		ViewFormActivity form = next(home, ViewFormActivity.class);
		// This form offers no Save button.
		assertFalse(texts(form).contains("\nSave\n"));
		field(form, "Coverage wanted").setText("Home and auto");
		tap(form, "Submit");
		// Submitting this form goes through OeSbmtF0FormActy, which asks the submitter for a name
		// and an email address.
		OeSbmtF0FormActy oe = next(form, OeSbmtF0FormActy.class);
		tap(oe, "Submit");
		// Both missing fields are reported in one message, one per line.
		assertEquals("Name is required.\nEmail Address is required.", latestMessage());
		((EditText) oe.findViewById(R.id.fld_name)).setText("Jane Smith");
		((EditText) oe.findViewById(R.id.fld_eml)).setText("jane@example.com");
		tap(oe, "Submit");

		assertEquals("Your information has been submitted successfully.", latestMessage());
		JsonObject sbmsn = submissions().get(0).getAsJsonObject();
		assertEquals(6, sbmsn.get("formId").getAsInt());
		assertEquals("Jane Smith", sbmsn.get("sbmtrName").getAsString());
		assertEquals("jane@example.com", sbmsn.get("sbmtrEmlAddr").getAsString());
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(oe.isFinishing());
		// Handing the OE screen's result back to the form finishes the form as well.
		shadowOf(form).receiveResult(oe.getIntent(), shadowOf(oe).getResultCode(), null);
		assertTrue(form.isFinishing());
	}

	@Test
	public void failedSubmitsSayWhyAndKeepTheForm() {
		ViewFormActivity form = openClaimForm();
		fillRequired(form);
		JsonObject stored = StandInServer.store().find("f0Forms", "id", 5);
		// With an empty toAddresses the server refuses the submit and says so.
		stored.getAsJsonObject("formEmail").addProperty("toAddresses", "");
		tap(form, "Submit");
		assertEquals("This form has no e-mail recipient.", latestMessage());

		// the form changed on the server since it was loaded: its date field is gone (HTTP 400)
		stored.getAsJsonArray("pages").get(1).getAsJsonObject().getAsJsonArray("sections").get(0).getAsJsonObject()
				.getAsJsonArray("components").remove(1);
		tap(form, "Submit");
		assertEquals("Failed to submit form due to internal error.", latestMessage());
		// After either failure the form stays open and nothing is posted.
		assertFalse(form.isFinishing());
		assertEquals(0, submissions().size());
	}

	// ---- helpers ----

	private ViewFormActivity openClaimForm() {
		// Opens the Claim Form (formId 5) from its home tile, on its first page.
		tap(home, "Claim Form");
		return next(home, ViewFormActivity.class);
	}

	/** Fills the required fields: Full Name, Anyone injured? and Date of Loss (3 days ago, through the picker). */
	private static void fillRequired(ViewFormActivity form) {
		field(form, "Full Name").setText("Jane Smith");
		tap(form, "Yes");
		tap(form, "Select a Date");
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar d = daysFromNow(-3);
		// Calendar.MONTH is 0-based, as updateDate expects, so it is passed unchanged.
		picker.updateDate(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** The error the date field of a saved Claim Form shows on submit, with the date saved. */
	private String dateErr(Calendar date) throws IOException {
		F0FormSubmitData data = new F0FormSubmitData();
		F0ComponentValueMapDTO v = new F0ComponentValueMapDTO();
		v.setComponentId(512L);
		// A null date is saved as an empty value, which gives the required-field error.
		v.setValue(date == null ? "" : new SimpleDateFormat("M-d-yyyy").format(date.getTime()));
		data.getFormValues().add(v);
		ViewFormActivity form = openSaved(data);
		tap(form, "Submit");
		String shown = texts(form);
		// The error text sits between the label's star line and the next newline; for "Date of
		// Loss\n*\nThis field is required.\n" this returns "This field is required.".
		int at = shown.indexOf("Date of Loss\n*\n") + "Date of Loss\n*\n".length();
		return shown.substring(at, shown.indexOf('\n', at));
	}

	/**
	 * Opens the data as a saved Claim Form ("Old claim"), as the saved forms list does. Of its attached
	 * files, those that exist are saved with it.
	 */
	private ViewFormActivity openSaved(F0FormSubmitData data) throws IOException {
		F0FormRespLocal local = new F0FormRespLocal();
		local.setFormId(5L);
		local.setName("Old claim");
		// The submit data is turned into the local form in which saved forms are stored.
		local.setData(F0FormRespLocalData.toLocalData(data));
		Cache0F0FormRespLocalHelper saved = new Cache0F0FormRespLocalHelper(home);
		saved.cacheF0FormRespLocal(local);
		for (File f : data.getAttmFiles().values()) {
			// Only existing files are copied into the saved form's files; missing ones stay named
			// in the data alone, which the missing-image test relies on.
			if (f.exists()) {
				saved.saveF0FormRespLocalFile(local.getId(), f);
			}
		}
		// The form is launched directly with the Claim Form's id and the saved response's id, as
		// the list would launch it.
		ViewFormActivity form = Robolectric.buildActivity(ViewFormActivity.class,
				new Intent(home, ViewFormActivity.class).putExtra("formId", 5L).putExtra("formRespLocalId", local.getId())).setup().get();
		settle();
		return form;
	}

	private static Calendar daysFromNow(int days) {
		// Keeps the current time of day; Calendar.add moves across month and year ends, and
		// negative days go back.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return c;
	}

	private static void writeImage(File f, Bitmap.CompressFormat fmt) throws Exception {
		// Writes a 20 by 20 bitmap in the given format; the quality of 90 matters only for JPEG,
		// and the parent folders are created first.
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(fmt, 90, out);
		}
	}

	private static JsonArray submissions() {
		return StandInServer.store().list("f0FormSubmissions");
	}

	private static JsonObject value(JsonObject sbmsn, long cmpnntId) {
		for (JsonElement v : sbmsn.getAsJsonArray("values")) {
			if (v.getAsJsonObject().get("componentId").getAsLong() == cmpnntId) {
				return v.getAsJsonObject();
			}
		}
		// A missing value fails the test with the whole submission in the message.
		throw new AssertionError("no value of component " + cmpnntId + " in " + sbmsn);
	}

	private static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String latestMessage() {
		// Reads the message of the newest AlertDialog.
		return shadowOf(latestDialog()).getMessage().toString();
	}

	/** The text field that follows the label. */
	private static EditText field(Activity acty, String label) {
		return after(acty, label, EditText.class);
	}

	/** The first view of the type that comes after the text view showing the label, in drawing order. */
	private static <T extends View> T after(Activity acty, String label, Class<T> type) {
		List<View> all = new ArrayList<View>();
		collect(acty.getWindow().getDecorView(), all);
		// seen turns true at the first TextView whose text equals the label and stays true; it is
		// set only after the type check, so the label view itself is never returned.
		boolean seen = false;
		for (View v : all) {
			if (seen && type.isInstance(v)) {
				return type.cast(v);
			}
			seen |= v instanceof TextView && label.contentEquals(((TextView) v).getText());
		}
		throw new AssertionError("no " + type.getSimpleName() + " after " + label);
	}

	private static void collect(View v, List<View> out) {
		// Pre-order: a view comes before its children, which follow in child index order.
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}

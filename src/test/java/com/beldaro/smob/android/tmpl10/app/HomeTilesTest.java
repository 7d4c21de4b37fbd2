package com.beldaro.smob.android.tmpl10.app;

import static com.beldaro.smob.android.AppDriver.back;
import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.settle;
import static com.beldaro.smob.android.AppDriver.start;
import static com.beldaro.smob.android.AppDriver.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.beldaro.smalc.app.AppWebFeedActivity;
import com.beldaro.smalc.app.AppProfileSlctActy;
import com.beldaro.smalc.app.ContactMeListActivity;
import com.beldaro.smalc.app.ViewAppContactProfileDescrActivity;
import com.beldaro.smalc.app.ViewAppContentPageActivity;
import com.beldaro.smalc.app.WebViewActivity;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.tmpl10.widget.Tmpl10SbViewIntentHandler;
import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewActionDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants.SbViewTypeName;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeDTO;

import host.DeviceShadowActivity;
import standin.StandInServer;

/** The home tiles that show a screen of their own or send an intent to another app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class HomeTilesTest {

	/**
	 * A new home activity for each test, set by openHome.
	 */
	private Main_10 home;

	@Before
	public void openHome() {
		home = next(start(), Main_10.class);
	}

	@After
	public void handlersBack() {
		// Turns Robolectric's activity resolution check back off, because two tests switch it on
		// so that unresolvable intents fail.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
	}

	@Test
	public void contentPageTilePagesThroughTheServersPages() {
		// The tapped tile's activity is then taken with next, which expects an activity of the
		// given class.
		tap(home, "News");
		ViewAppContentPageActivity pg = next(home, ViewAppContentPageActivity.class);

		assertEquals("News", pg.getTitle().toString());
		ViewPager pager = (ViewPager) pg.findViewById(R.id.pager);
		// The server holds two content pages for this tile, so the pager has two pages.
		assertEquals(2, pager.getAdapter().getCount());
		assertTrue(shown(pg).contains("Welcome to our new app."));
		// the toolbar's Go To spinner moves the pager
		Spinner goTo = (Spinner) ((android.view.ViewGroup) pg.findViewById(R.id.bttm_tlbr)).getChildAt(0);
		// Index 1 is the second page; settle runs the posted work that moves the pager.
		goTo.setSelection(1);
		settle();
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void webFeedTileShowsTheFeedAndAMissingOneAnError() {
		tap(home, "Web Feed");
		AppWebFeedActivity feed = next(home, AppWebFeedActivity.class);
		assertEquals("Agency News", feed.getTitle().toString());
		assertTrue(shown(feed).contains("<h3>Storm season</h3>"));

		// Removing the first stored web feed leaves the tile pointing at a feed the server no
		// longer has, so the second tap opens the screen and then shows the internal-error alert.
		StandInServer.store().list("webFeeds").remove(0);
		tap(home, "Web Feed");
		next(home, AppWebFeedActivity.class);
		assertEquals("An internal error occurred", latestAlert());
	}

	@Test
	public void aboutTileShowsTheProfileDescriptionOffline() {
		// The profile description still appears with the network off.
		offline();
		tap(home, "About");
		ViewAppContactProfileDescrActivity about = next(home, ViewAppContactProfileDescrActivity.class);
		assertEquals("About", about.getTitle().toString());
		assertEquals("<html><body>About us</body></html>", shown(about));
	}

	@Test
	public void contactMeRowsSendTheirIntents() {
		tap(home, "Contact Me");
		ContactMeListActivity me = next(home, ContactMeListActivity.class);
		// three locations on the server: the location can be changed
		assertEquals(View.VISIBLE, me.findViewById(R.id.chg_btn).getVisibility());

		tap(me, "Map & Directions");
		// The map intent carries the location's address as a URL-encoded query on a geo URI.
		assertEquals("geo:0,0?q=1%20Main%20St%2C%20Springfield%2C%20IL%2062701", sent(me).getDataString());
		tap(me, "Phone");
		assertEquals("tel:5550100", sent(me).getDataString());
		tap(me, "Email");
		// Email is sent wrapped in a chooser, so the real email intent is read from the
		// EXTRA_INTENT extra.
		Intent eml = sent(me).getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "info@example.com" }, eml.getStringArrayExtra(Intent.EXTRA_EMAIL));
		tap(me, "Text");
		assertEquals("smsto:5550100", sent(me).getDataString());
		tap(me, "Website");
		assertEquals("http://127.0.0.1:8180/", sent(me).getDataString());
		// turning the device rebuilds the title bar in place of the old one
		me.onConfigurationChanged(me.getResources().getConfiguration());
		settle();
		// One child in the header shows that the old title bar was replaced rather than a second
		// one being added.
		assertEquals(1, ((android.view.ViewGroup) me.findViewById(R.id.hdr)).getChildCount());
	}

	@Test
	public void contactMeOffersNoLocationChangeForASingleLocation() {
		// Index 2 is removed before index 1 so the earlier removal does not shift the index of the
		// later one; only the first profile remains.
		StandInServer.store().list("appProfiles").remove(2);
		StandInServer.store().list("appProfiles").remove(1);
		tap(home, "Contact Me");
		ContactMeListActivity me = next(home, ContactMeListActivity.class);
		assertEquals(View.GONE, me.findViewById(R.id.chg_btn).getVisibility());
		assertEquals(View.GONE, me.findViewById(R.id.prfl_nm).getVisibility());
	}

	@Test
	public void shortcutTilesSendTheirIntents() {
		LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(39.8);
		here.setLongitude(-89.6);
		// Network-provider coordinates are used by the map-search tiles below, which is why their
		// geo URIs start with 39.8,-89.6.
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

		tap(home, "Text Us");
		// Each call to sent consumes the intent it returns, so every tap is checked against its
		// own intent.
		Intent sms = sent(home);
		assertEquals("smsto:5550100", sms.getDataString());
		assertEquals("Hello", sms.getStringExtra("sms_body"));
		tap(home, "Call Us");
		assertEquals("tel:5550100", sent(home).getDataString());
		// With the location chosen at startup, this tile dials at once; after a change of
		// location, the test below shows a number picker instead.
		tap(home, "Call Our Office");
		assertEquals("tel:5550100", sent(home).getDataString());
		tap(home, "E-mail Us");
		assertArrayEquals(new String[] { "info@example.com" },
				((Intent) sent(home).getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL));
		tap(home, "E-mail Our Office");
		assertArrayEquals(new String[] { "info@example.com" },
				((Intent) sent(home).getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL));
		tap(home, "Find Pizza");
		assertEquals("geo:39.8,-89.6?q=pizza", sent(home).getDataString());
		tap(home, "Find a Tow Truck");
		assertEquals("geo:39.8,-89.6?q=towing", sent(home).getDataString());
		tap(home, "Facebook");
		assertEquals("fb://profile/123/wall", sent(home).getDataString());
	}

	@Test
	public void callOurOfficeDialsTheNumberPickedAmongTheLocationsNumbers() {
		// Choosing another location first, then returning home, leaves the office tile with more
		// than one number to pick from.
		tap(home, "Change");
		AppProfileSlctActy slct = next(home, AppProfileSlctActy.class);
		tap(slct, "Downtown Office");
		back(home, slct);
		// Both picker entries are tried in turn, at indexes 0 and 1.
		for (int which = 0; which < 2; which++) {
			tap(home, "Call Our Office");
			ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
			// office and mobile: the fax number is left out
			assertEquals(2, picker.getItems().length);
			// Each item's text must contain a space: the expected tel URI is the text up to its
			// first space, and substring would throw if indexOf returned -1.
			String picked = picker.getItems()[which].toString();
			picker.clickOnItem(which);
			assertEquals("tel:" + picked.substring(0, picked.indexOf(' ')), sent(home).getDataString());
		}
	}

	@Test
	public void withoutAHandlerTheTileSaysSo() {
		// With resolution checking on and no activity registered for the dial intent, starting it
		// fails, and the tile answers with the not-supported alert.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(home, "Call Us");
		assertEquals("The action is not supported on the device.", latestAlert());
	}

	@Test
	public void webPaymentTileOpensTheFeaturesUrlAndNeedsTheNetwork() {
		tap(home, "Make a Payment");
		assertEquals("http://127.0.0.1:8180/pay/10171", sent(home).getDataString());

		offline();
		tap(home, "Make a Payment");
		// Offline, no intent is started at all, and only the network alert appears.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals("No network connection.  Please connect and try again.", latestAlert());
	}

	@Test
	public void extLinkTriesItsUrlsInOrder() {
		tap(home, "Our Website");
		// The stored link opens in the app, so the URL reaches WebViewActivity as its arg0 extra
		// instead of going to another app.
		assertEquals("http://127.0.0.1:8180/", next(home, WebViewActivity.class).getIntent().getStringExtra("arg0"));

		// From here on, only intents that match a registered ResolveInfo can start an activity,
		// and one such match is added: a browser for the second URL.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8180/m/")), browser);
		// The first URL has no handler, so the handler falls back to the second, which resolves to
		// the registered browser; that URL is what gets sent.
		new Tmpl10SbViewIntentHandler(home).startActivity(extLink("demo://home", "http://127.0.0.1:8180/m/"), null);
		assertEquals("http://127.0.0.1:8180/m/", sent(home).getDataString());

		// Neither URL resolves here, so no activity starts and the link's own error message is
		// shown.
		new Tmpl10SbViewIntentHandler(home).startActivity(extLink("demo://home", "demo://start"), null);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals("Could not open the website.", latestAlert());
	}

	/**
	 * Builds an external-link view that opens outside the app, with two Android URLs to try in
	 * order and a message for when neither opens.
	 */
	private static SbViewDTO extLink(String url, String url2) {
		AppExtLinkDTO lnk = new AppExtLinkDTO();
		lnk.setOpenInApp(false);
		lnk.setAndrdOnlyUrl(url);
		lnk.setAndrdOnlyUrl2(url2);
		lnk.setOpnUrlErrMsg("Could not open the website.");
		SbViewDTO v = new SbViewDTO();
		v.setViewType(new SbViewTypeDTO());
		v.getViewType().setTypeName(SbViewTypeName.LAYOUT0_ITEM_EXT_LINK);
		v.setCfg(new SbViewCfgDTO());
		v.getCfg().setLbl("Our Website");
		v.setAction(new SbViewActionDTO());
		v.getAction().setExtLink(lnk);
		return v;
	}

	/** The intent the activity started last. */
	private static Intent sent(Activity acty) {
		// Robolectric removes the intent from its queue as it returns it, and returns null when
		// none is waiting.
		return shadowOf(acty).getNextStartedActivity();
	}

	/** The page the activity's first WebView shows, decoded. */
	private static String shown(Activity acty) {
		// The window must contain a WebView; its content is URL-decoded because the page was
		// loaded with encoded data.
		WebView wv = find(acty.getWindow().getDecorView(), WebView.class);
		return Uri.decode(shadowOf(wv).getLastLoadData().data);
	}

	/**
	 * Searches the view tree depth first and returns the first view of the class, checking a view
	 * before its children and children in index order.
	 */
	private static <T extends View> T find(View v, Class<T> cls) {
		if (cls.isInstance(v)) {
			return cls.cast(v);
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				T f = find(((android.view.ViewGroup) v).getChildAt(i), cls);
				if (f != null) {
					return f;
				}
			}
		}
		// Reached for a leaf that does not match, and for a group with no matching descendant.
		return null;
	}

	/**
	 * Message of the alert dialog shown most recently, as recorded by Robolectric.
	 */
	private static String latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the app is made to see the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
	}
}

package host;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Base64;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Plays the device's part for the app under Robolectric (not a test): starts the launcher activity and reads commands
 * from standard input, one a line: screen, tap TEXT, tap #ID, type #ID TEXT (type %N TEXT: the Nth field screen lists),
 * menu TITLE, dialog TEXT, pick yyyy-mm-dd / pick hh:mm (the showing date or time picker), back, intent,
 * shot FILE.png, push TEXT, notification [TEXT], location LAT LNG, swipe TRACKS (a card through the card reader),
 * choose #ID|%N TEXT (a drop-down's item), photo FILE (the camera's or gallery's answer), draw X,Y X,Y... (a stroke on
 * the drawing view), home / return (the app to the background and back), marker TITLE (a map marker's info window),
 * geocode ADDRESS = LAT LNG (where the device's geocoder puts an address); #ID@N is the Nth view with that id. After
 * each command it runs the main looper and waits for background work, and follows the activities that the app starts
 * and finishes and runs the services it starts. Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=host.AppHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {DeviceShadowActivity.class, DeviceShadowGeocoder.class})
public class AppHost
{
	static final String LAUNCHER = "com.beldaro.smob.android.tmpl10.app.StartupActivity";
	static final long CLOCK_STEP_MS = 5000;

	public static void main(String[] args) throws Exception
	{
		if (System.getProperty("robolectric.usePreinstrumentedJars") == null)
			System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// A Spinner tells its listener of a selection only when it changes, after layout, as on a device.
		if (System.getProperty("robolectric.useRealSpinnerSelection") == null)
			System.setProperty("robolectric.useRealSpinnerSelection", "true");
		// exec:java's class loader looks in the class path's jars before the JDK for javax.xml, so the android jar's
		// factories give Android's SAX parser, whose native part Robolectric lacks: run again under a loader that asks
		// the JDK first, as the tests' class loader does
		ClassLoader own = AppHost.class.getClassLoader();
		if (own instanceof java.net.URLClassLoader && own.getClass() != java.net.URLClassLoader.class)
		{
			ClassLoader cl = new java.net.URLClassLoader(((java.net.URLClassLoader) own).getURLs(), ClassLoader.getPlatformClassLoader());
			Thread.currentThread().setContextClassLoader(cl);
			cl.loadClass(AppHost.class.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
			return;
		}
		Result r = new JUnitCore().run(AppHost.class);
		for (Failure f : r.getFailures())
			System.out.println("host failed: " + f.getTrace());
		System.out.flush();
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	/** An activity on the back stack, with the intent that started it. */
	static class Entry
	{
		ActivityController<? extends Activity> ctrl;
		Activity acty;
		Intent intent;
		int requestCode;
		boolean resumed, stopped;
	}

	private final List<Entry> stack = new ArrayList<>();
	private final List<Intent> external = new ArrayList<>();
	/** Other apps' screens that the app waits on for a result (camera, gallery). */
	private final List<IntentForResult> waiting = new ArrayList<>();
	private Application app;
	private Activity probe;

	@Test
	public void run() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		probe = Robolectric.buildActivity(Activity.class).get();
		Robolectric.buildContentProvider(DeviceMediaStore.class).create(MediaStore.AUTHORITY);
		System.out.println("application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
		startStandIn();

		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, LAUNCHER)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (push(launch, -1) == null)
		{
			System.out.println("could not start the launcher " + LAUNCHER + "; serving an empty Activity instead");
			Entry e = new Entry();
			e.ctrl = Robolectric.buildActivity(Activity.class).setup();
			e.acty = e.ctrl.get();
			e.requestCode = -1;
			e.resumed = true;
			stack.add(e);
		}
		settle();
		System.out.println("ready: " + current());

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null)
		{
			line = line.trim();
			if (line.isEmpty())
				continue;
			System.out.println("> " + line);
			int shownBefore = ShadowDialog.getShownDialogs().size();
			try
			{
				command(line);
			}
			catch (Throwable t)
			{
				report("error", t);
			}
			settle();
			// what flashed by, e.g. a progress dialog while the app checks with its server
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (int i = shownBefore; i < shown.size(); i++)
				if (!shown.get(i).isShowing() && shown.get(i).getWindow() != null)
					System.out.println("(the app showed and closed a dialog: \"" + textsIn(shown.get(i).getWindow().getDecorView()) + "\")");
			System.out.flush();
		}
		System.out.println("end of input");
	}

	private void startStandIn()
	{
		try
		{
			Class.forName("standin.StandInServer").getMethod("ensureStarted").invoke(null);
			System.out.println("stand-in server started");
		}
		catch (ClassNotFoundException e)
		{
			System.out.println("no stand-in server (standin.StandInServer is absent)");
		}
		catch (Throwable t)
		{
			report("stand-in server failed", t);
		}
	}

	// ---- commands ----

	private void command(String line) throws Exception
	{
		int sp = line.indexOf(' ');
		String cmd = sp < 0 ? line : line.substring(0, sp);
		String arg = sp < 0 ? "" : line.substring(sp + 1).trim();
		Entry top = top();
		if (top == null && !cmd.equals("intent") && !cmd.equals("push") && !cmd.equals("notification") && !cmd.equals("geocode"))
		{
			System.out.println("no activity is showing");
			return;
		}
		switch (cmd)
		{
			case "screen":
				screen(top.acty);
				break;
			case "tap":
				tap(arg);
				break;
			case "type":
			{
				int s = arg.indexOf(' ');
				String id = s < 0 ? arg : arg.substring(0, s);
				View v = id.startsWith("%") ? nth(EditText.class, id.substring(1)) : find(id);
				if (!(v instanceof TextView))
				{
					System.out.println("no field " + id);
					return;
				}
				v.requestFocus();
				((TextView) v).setText(s < 0 ? "" : arg.substring(s + 1));
				System.out.println("typed into " + describe(v));
				break;
			}
			case "menu":
				menu(top.acty, arg);
				break;
			case "pick":
				pick(arg);
				break;
			case "dialog":
				dialog(arg);
				break;
			case "back":
			{
				Dialog d = showingDialog();
				if (d != null)
					d.onBackPressed();
				else
				{
					top.acty.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					top.acty.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				}
				System.out.println("pressed Back");
				break;
			}
			case "intent":
				if (external.isEmpty())
					System.out.println("no intents");
				for (Intent i : external)
					System.out.println("intent " + intentText(i));
				external.clear();
				break;
			case "shot":
				shot(top.acty, arg.isEmpty() ? "screen.png" : arg);
				break;
			case "push":
				push(arg);
				break;
			case "notification":
				notification(arg);
				break;
			case "location":
				location(arg);
				break;
			case "swipe":
				System.out.println(com.beldaro.smalc.swipe.CardRdr.swipeCard(arg) ? "swiped a card through the reader"
						: "the card reader is not waiting for a card");
				break;
			case "choose":
				choose(arg);
				break;
			case "photo":
				photo(arg);
				break;
			case "draw":
				draw(top.acty, arg);
				break;
			case "home":
				if (top.resumed)
					top.ctrl.pause();
				if (!top.stopped)
					top.ctrl.stop();
				top.resumed = false;
				top.stopped = true;
				System.out.println("pressed Home: the app is in the background");
				break;
			case "return":
				if (top.stopped)
					top.ctrl.restart();
				if (!top.resumed)
					top.ctrl.resume();
				top.stopped = false;
				top.resumed = true;
				System.out.println("brought the app back to the foreground");
				break;
			case "marker":
				marker(top.acty, arg);
				break;
			case "geocode":
				geocode(arg);
				break;
			default:
				System.out.println("unknown command: " + cmd + " (screen, tap, type, menu, dialog, pick, back, intent, shot, push, notification, location, swipe, choose, photo, draw, home, return, marker, geocode)");
		}
	}

	private void screen(Activity acty)
	{
		System.out.println("activity: " + acty.getClass().getName() + (acty.isFinishing() ? " (finishing)" : ""));
		List<View> views = new ArrayList<>();
		collect(acty.getWindow().getDecorView(), views);
		list(views);
		for (GoogleMap map : maps(acty))
			for (Marker mk : AppHost.<List<Marker>> hidden(map, "markers"))
				System.out.println("  marker \"" + mk.getTitle() + "\"" + (infoText(map, mk).isEmpty() ? "" : " info \"" + infoText(map, mk) + "\""));
		Menu m = optionsMenu(acty);
		if (m.size() > 0)
			System.out.println("menu:" + titles(m));
		Dialog d = showingDialog();
		if (d != null)
		{
			CharSequence title = d instanceof AlertDialog ? ((ShadowAlertDialog) shadowOf(d)).getTitle() : shadowOf(d).getTitle();
			System.out.println("dialog: " + d.getClass().getName() + (title != null ? " title=\"" + title + "\"" : ""));
			if (d instanceof AlertDialog)
			{
				CharSequence msg = ((ShadowAlertDialog) shadowOf(d)).getMessage();
				if (msg != null)
					System.out.println("  message=\"" + msg + "\"");
				StringBuilder sb = new StringBuilder();
				for (Button b : buttons(d))
					sb.append(" [").append(b.getText()).append("]");
				System.out.println("  buttons:" + sb);
			}
			views.clear();
			collect(d.getWindow().getDecorView(), views);
			list(views);
		}
		if (ShadowToast.shownToastCount() > 0)
			System.out.println("toast (" + ShadowToast.shownToastCount() + " shown): \"" + ShadowToast.getTextOfLatestToast() + "\"");
	}

	/** Prints the views worth showing; fields and drop-downs with their number for type %N and choose %N. */
	private void list(List<View> views)
	{
		int fields = 0, spinners = 0;
		for (View v : views)
			if (worthShowing(v))
				System.out.println("  " + (v instanceof EditText ? "%" + ++fields + " " : v instanceof Spinner ? "%" + ++spinners + " " : "") + describe(v));
	}

	private void tap(String what)
	{
		View v = find(what);
		if (v == null)
			v = scrollTo(what);
		if (v == null)
		{
			System.out.println("nothing visible matches " + what + (showingDialog() != null ? " (a dialog is showing)" : ""));
			return;
		}
		if (!v.isEnabled())
		{
			System.out.println(describe(v) + " is disabled");
			return;
		}
		System.out.println("tapped " + describe(v));
		for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null)
		{
			if (c.hasOnClickListeners() || c instanceof CompoundButton)
			{
				c.performClick();
				return;
			}
			if (c.getParent() instanceof AdapterView)
			{
				AdapterView<?> list = (AdapterView<?>) c.getParent();
				int pos = list.getPositionForView(c);
				list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
				return;
			}
		}
		v.performClick();
	}

	/** The device's position, as its GPS and network providers (both turned on) last knew it. */
	private void location(String arg)
	{
		String[] ll = arg.split("\\s+");
		if (ll.length != 2)
		{
			System.out.println("location needs LAT LNG");
			return;
		}
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER})
		{
			Location loc = new Location(provider);
			loc.setLatitude(Double.parseDouble(ll[0]));
			loc.setLongitude(Double.parseDouble(ll[1]));
			loc.setTime(System.currentTimeMillis());
			shadowOf(lm).setProviderEnabled(provider, true);
			shadowOf(lm).setLastKnownLocation(provider, loc);
		}
		System.out.println("location set to " + ll[0] + " " + ll[1]);
	}

	/** The Nth field (EditText) or drop-down (Spinner) that screen lists, from 1: for views that have no id. */
	private View nth(Class<? extends View> kind, String n)
	{
		int i = Integer.parseInt(n);
		for (View v : shownViews())
			if (kind.isInstance(v) && --i == 0)
				return v;
		return null;
	}

	/** The views of the showing dialog, if any, else of the current screen (see collect). */
	private List<View> shownViews()
	{
		List<View> views = new ArrayList<>();
		Dialog d = showingDialog();
		collect(d != null ? d.getWindow().getDecorView() : top().acty.getWindow().getDecorView(), views);
		return views;
	}

	/** Sets the showing date picker (yyyy-mm-dd) or time picker (hh:mm) as a user turns its wheels; then: dialog OK. */
	private void pick(String val)
	{
		Dialog d = showingDialog();
		String[] p = val.split("[-:]");
		if (d instanceof DatePickerDialog && p.length == 3)
			((DatePickerDialog) d).updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
		else if (d instanceof TimePickerDialog && p.length == 2)
			((TimePickerDialog) d).updateTime(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
		else
		{
			System.out.println("no date picker (yyyy-mm-dd) or time picker (hh:mm) is showing for " + val);
			return;
		}
		System.out.println("picked " + val);
	}

	private void menu(Activity acty, String title)
	{
		MenuBuilder menu = optionsMenu(acty);
		MenuItem item = findItem(menu, title);
		if (item == null)
		{
			System.out.println("no menu item " + title + "; the menu has:" + titles(menu));
			return;
		}
		System.out.println("selected menu item " + item.getTitle());
		menu.performItemAction(item, 0);
	}

	/** The options menu as the activity (and its fragments) create and prepare it; a pick goes to onMenuItemSelected. */
	private static MenuBuilder optionsMenu(Activity acty)
	{
		MenuBuilder menu = new MenuBuilder(acty);
		menu.setCallback(new MenuBuilder.Callback()
		{
			@Override
			public boolean onMenuItemSelected(MenuBuilder m, MenuItem item)
			{
				return acty.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
			}

			@Override
			public void onMenuModeChange(MenuBuilder m)
			{
			}
		});
		if (acty.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu))
			acty.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		return menu;
	}

	private static String titles(Menu menu)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).isVisible())
				sb.append(" [").append(menu.getItem(i).getTitle()).append("]");
		return sb.toString();
	}

	private static MenuItem findItem(Menu menu, String title)
	{
		for (int i = 0; i < menu.size(); i++)
		{
			MenuItem it = menu.getItem(i);
			if (it.isVisible() && it.getTitle() != null && it.getTitle().toString().equalsIgnoreCase(title))
				return it;
			if (it.hasSubMenu())
			{
				MenuItem sub = findItem(it.getSubMenu(), title);
				if (sub != null)
					return sub;
			}
		}
		return null;
	}

	private void dialog(String text)
	{
		Dialog d = showingDialog();
		if (d == null)
		{
			System.out.println("no dialog is showing");
			return;
		}
		for (Button b : buttons(d))
			if (b.getText().toString().equalsIgnoreCase(text))
			{
				System.out.println("clicked dialog button " + b.getText());
				b.performClick();
				return;
			}
		if (match(shownViews(), text) == null)
			System.out.println("the dialog has no button " + text);
		else
			tap(text);
	}

	/** The shown buttons of an AlertDialog: positive, negative, neutral. */
	private static List<Button> buttons(Dialog d)
	{
		List<Button> out = new ArrayList<>();
		for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL})
		{
			Button b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : null;
			if (b != null && b.isShown())
				out.add(b);
		}
		return out;
	}

	private void shot(Activity acty, String file) throws Exception
	{
		View decor = acty.getWindow().getDecorView();
		int w = decor.getWidth(), h = decor.getHeight();
		if (w == 0 || h == 0)
		{
			w = acty.getResources().getDisplayMetrics().widthPixels;
			h = acty.getResources().getDisplayMetrics().heightPixels;
			decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, w, h);
		}
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(0xffffffff);
		decor.draw(canvas);
		Dialog d = showingDialog();
		if (d != null)
		{
			View dv = d.getWindow().getDecorView();
			canvas.drawColor(0x99000000);
			canvas.save();
			canvas.translate(Math.max(0, (w - dv.getWidth()) / 2), Math.max(0, (h - dv.getHeight()) / 2));
			dv.draw(canvas);
			canvas.restore();
		}
		File f = new File(file).getAbsoluteFile();
		if (f.getParentFile() != null)
			f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f))
		{
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + w + "x" + h + " screenshot to " + f);
	}

	/**
	 * Has the stand-in server send a notification with this title for the app (at the server the app's resources
	 * name), then delivers each GCM message the server answers to the app's receiver, as GCM does.
	 */
	private void push(String title) throws Exception
	{
		if (title.isEmpty())
		{
			System.out.println("push needs a title");
			return;
		}
		Resources res = app.getResources();
		String pkg = app.getPackageName();
		String url = res.getString(res.getIdentifier("sms_rs_scheme", "string", pkg)) + "://"
				+ res.getString(res.getIdentifier("sms_rs_host", "string", pkg)) + ":"
				+ res.getInteger(res.getIdentifier("sms_rs_port", "integer", pkg)) + "/smobserv/rest-srv/pn0/app/"
				+ res.getInteger(res.getIdentifier("app_id", "integer", pkg)) + "/ntfctn";
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = c.getOutputStream())
		{
			out.write(("title=" + URLEncoder.encode(title, "UTF-8")).getBytes(StandardCharsets.UTF_8));
		}
		if (c.getResponseCode() != 200)
		{
			System.out.println("the server did not send it: " + c.getResponseCode() + " " + c.getResponseMessage());
			return;
		}
		NodeList msgs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(c.getInputStream())
				.getDocumentElement().getChildNodes();
		if (msgs.getLength() == 0)
			System.out.println("sent; no device is registered to get it");
		for (int i = 0; i < msgs.getLength(); i++)
		{
			Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(pkg).addCategory(pkg);
			for (Node x = msgs.item(i).getFirstChild(); x != null; x = x.getNextSibling())
				gcm.putExtra(x.getNodeName(), x.getTextContent());
			app.sendBroadcast(gcm);
			System.out.println("delivered push " + intentText(gcm));
		}
	}

	/** Lists the status bar's notifications; with TEXT, taps the one that shows it. */
	private void notification(String text) throws Exception
	{
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		StatusBarNotification[] all = nm.getActiveNotifications();
		if (all.length == 0)
			System.out.println("no notifications");
		for (StatusBarNotification sbn : all)
		{
			Notification n = sbn.getNotification();
			String shown = n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
			if (text.isEmpty())
				System.out.println("notification " + sbn.getId() + " \"" + shown + "\"");
			else if (shown.toLowerCase().contains(text.toLowerCase()))
			{
				System.out.println("tapped notification " + sbn.getId() + " \"" + shown + "\"");
				if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
					nm.cancel(sbn.getTag(), sbn.getId());
				if (n.contentIntent != null)
					n.contentIntent.send();
				return;
			}
		}
		if (!text.isEmpty() && all.length > 0)
			System.out.println("no notification shows " + text);
	}

	/**
	 * Chooses the item that shows TEXT (exact, then ignoring case, then contained) in the drop-down #ID (#ID@N) or %N
	 * (the Nth that screen lists), as a user does.
	 */
	private void choose(String arg)
	{
		int s = arg.indexOf(' ');
		String which = s < 0 ? arg : arg.substring(0, s), text = s < 0 ? "" : arg.substring(s + 1).trim();
		View v = which.startsWith("%") ? nth(Spinner.class, which.substring(1)) : find(which);
		if (!(v instanceof Spinner))
		{
			System.out.println("no drop-down " + which);
			return;
		}
		Spinner sp = (Spinner) v;
		for (int pass = 0; pass < 3; pass++)
			for (int i = 0; i < sp.getCount(); i++)
				if (pass == 0 ? itemText(sp, i).equals(text) : pass == 1 ? itemText(sp, i).equalsIgnoreCase(text)
						: itemText(sp, i).toLowerCase().contains(text.toLowerCase()))
				{
					sp.setSelection(i);
					System.out.println("chose \"" + itemText(sp, i) + "\", item " + (i + 1) + " of " + sp.getCount());
					return;
				}
		System.out.println("the drop-down has no item " + text + ": " + describe(sp));
	}

	/** What the Nth item of a drop-down's open list shows. */
	private static String itemText(Spinner list, int i)
	{
		SpinnerAdapter a = list.getAdapter();
		String shown = textsIn(a.getDropDownView(i, null, list));
		return !shown.isEmpty() ? shown : String.valueOf(a.getItem(i));
	}

	/** The texts of a view and its children (shown or not), joined. */
	private static String textsIn(View v)
	{
		StringBuilder sb = new StringBuilder();
		if (v != null && textOf(v) != null)
			sb.append(textOf(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				String t = textsIn(((ViewGroup) v).getChildAt(i));
				if (!t.isEmpty())
					sb.append(sb.length() > 0 ? " / " : "").append(t);
			}
		return sb.toString();
	}

	/** The page a WebView was given: its URL, or the text of its HTML (decoded, tags dropped). */
	private static String page(WebView wv)
	{
		ShadowWebView sw = shadowOf(wv);
		String html = null;
		if (sw.getLastLoadDataWithBaseURL() != null)
			html = sw.getLastLoadDataWithBaseURL().data;
		else if (sw.getLastLoadData() != null)
			html = "base64".equalsIgnoreCase(sw.getLastLoadData().encoding)
					? new String(Base64.decode(sw.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8)
					: Uri.decode(sw.getLastLoadData().data);
		StringBuilder sb = new StringBuilder();
		if (sw.getLastLoadedUrl() != null)
			sb.append(" url=").append(sw.getLastLoadedUrl());
		if (html != null)
			sb.append(" page=\"").append(Html.fromHtml(html.replaceAll("(?is)<(script|style)\\b.*?</\\1>", "")).toString()
					.replaceAll("\\s+", " ").trim()).append('"');
		return sb.length() > 0 ? sb.toString() : " (empty)";
	}

	/** A view that a list holds below (or above) its shown rows: the list is scrolled through until it shows. */
	private View scrollTo(String what)
	{
		for (View l : shownViews())
			if (l instanceof AbsListView)
			{
				AbsListView list = (AbsListView) l;
				for (int pos = 0; pos < list.getCount(); pos += Math.max(1, list.getChildCount() - 1))
				{
					list.setSelection(pos);
					list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
							View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
					list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
					View v = find(what);
					if (v != null)
					{
						System.out.println("scrolled the list to row " + pos);
						return v;
					}
				}
			}
		return null;
	}

	/**
	 * Answers the app's waiting request for a photo as the camera (the photo written where the app asked) or the
	 * gallery (the photo's row in the device's media store) does.
	 */
	private void photo(String file) throws Exception
	{
		File src = new File(file).getAbsoluteFile();
		if (!src.isFile())
		{
			System.out.println("no file " + src);
			return;
		}
		for (int i = waiting.size() - 1; i >= 0; i--)
		{
			IntentForResult r = waiting.get(i);
			Intent data = null;
			if (MediaStore.ACTION_IMAGE_CAPTURE.equals(r.intent.getAction()))
			{
				Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
				File dest = new File(out.getPath());
				dest.getParentFile().mkdirs();
				Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
				System.out.println("the camera took " + src.getName() + " to " + dest);
			}
			else if (Intent.ACTION_PICK.equals(r.intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(r.intent.getAction()))
			{
				data = new Intent().setData(DeviceMediaStore.add(src));
				System.out.println("the gallery picked " + src.getName() + " as " + data.getData());
			}
			else
				continue;
			waiting.remove(i);
			shadowOf(top().acty).receiveResult(r.intent, Activity.RESULT_OK, data);
			return;
		}
		System.out.println("the app is not waiting for a photo");
	}

	/** Draws a stroke with a finger through the points (X,Y from the drawing view's top left) on the screen's drawing view. */
	private void draw(Activity acty, String arg)
	{
		View pad = null;
		List<View> all = new ArrayList<>();
		all.add(acty.getWindow().getDecorView());
		for (int i = 0; i < all.size() && pad == null; i++)
		{
			View v = all.get(i);
			if (v instanceof ViewGroup)
				for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++)
					all.add(((ViewGroup) v).getChildAt(c));
			else if (v.isShown() && v.getClass().getName().startsWith("com.beldaro.") && declaresOnTouch(v.getClass()))
				pad = v;
		}
		String[] pts = arg.trim().split("\\s+");
		if (pad == null || arg.trim().isEmpty())
		{
			System.out.println(pad == null ? "no drawing view is showing" : "draw needs X,Y points");
			return;
		}
		int[] at = new int[2];
		pad.getLocationInWindow(at);
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < pts.length; i++)
		{
			String[] xy = pts[i].split(",");
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == pts.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent ev = MotionEvent.obtain(down, down + i * 20, action, at[0] + Float.parseFloat(xy[0]), at[1] + Float.parseFloat(xy[1]), 0);
			acty.dispatchTouchEvent(ev);
			ev.recycle();
		}
		System.out.println("drew a stroke through " + pts.length + " points on " + describe(pad));
	}

	private static boolean declaresOnTouch(Class<?> c)
	{
		for (; c != null && c.getName().startsWith("com.beldaro."); c = c.getSuperclass())
			try
			{
				c.getDeclaredMethod("onTouchEvent", MotionEvent.class);
				return true;
			}
			catch (NoSuchMethodException e)
			{
				// look in the superclass
			}
		return false;
	}

	/** The maps that the activity's shown map fragments hold. */
	private static List<GoogleMap> maps(Activity acty)
	{
		List<GoogleMap> out = new ArrayList<>();
		if (acty instanceof FragmentActivity && ((FragmentActivity) acty).getSupportFragmentManager().getFragments() != null)
			for (Fragment f : ((FragmentActivity) acty).getSupportFragmentManager().getFragments())
				if (f instanceof SupportMapFragment && f.isVisible())
					out.add(((SupportMapFragment) f).getMap());
		return out;
	}

	/** What the marker's info window shows, as the app's info window adapter builds it. */
	private static String infoText(GoogleMap map, Marker mk)
	{
		GoogleMap.InfoWindowAdapter a = hidden(map, "infoWindowAdapter");
		if (a == null)
			return "";
		View v = a.getInfoWindow(mk);
		return textsIn(v != null ? v : a.getInfoContents(mk));
	}

	/** Taps the info window of the marker with that title (or whose info window shows it) on a shown map. */
	private void marker(Activity acty, String title)
	{
		for (GoogleMap map : maps(acty))
			for (Marker mk : AppHost.<List<Marker>> hidden(map, "markers"))
				if (title.equalsIgnoreCase(mk.getTitle()) || !title.isEmpty() && infoText(map, mk).toLowerCase().contains(title.toLowerCase()))
				{
					GoogleMap.OnInfoWindowClickListener l = hidden(map, "onInfoWindowClickListener");
					System.out.println("tapped the info window of marker \"" + mk.getTitle() + "\"");
					if (l != null)
						l.onInfoWindowClick(mk);
					return;
				}
		System.out.println("no marker " + title + " on a shown map");
	}

	/** Tells the device's geocoder where an address lies: ADDRESS = LAT LNG. */
	private void geocode(String arg)
	{
		int eq = arg.lastIndexOf('=');
		String[] ll = eq < 0 ? new String[0] : arg.substring(eq + 1).trim().split("\\s+");
		if (ll.length != 2)
		{
			System.out.println("geocode needs ADDRESS = LAT LNG");
			return;
		}
		DeviceShadowGeocoder.put(arg.substring(0, eq).trim(), Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
		System.out.println("the geocoder puts " + arg.substring(0, eq).trim() + " at " + ll[0] + " " + ll[1]);
	}

	/** A stand-in's field that the real class keeps to itself (a map's markers and listeners). */
	@SuppressWarnings("unchecked")
	private static <T> T hidden(Object o, String name)
	{
		try
		{
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	// ---- views ----

	/**
	 * The view to act on: "#id" (#id@N: the Nth) by id name, else by text (exact, then ignoring case, then contained), else
	 * by what screen shows of it (e.g. ImageButton); in a showing dialog, if any.
	 */
	private View find(String what)
	{
		List<View> views = shownViews();
		if (what.startsWith("#"))
		{
			String id = what.substring(1);
			int n = 1, at = id.lastIndexOf('@');
			if (at > 0 && id.substring(at + 1).matches("\\d+"))
			{
				n = Integer.parseInt(id.substring(at + 1));
				id = id.substring(0, at);
			}
			for (View v : views)
				if (id.equals(idName(v)) && --n == 0)
					return v;
			return null;
		}
		View v = match(views, what);
		if (v != null)
			return v;
		for (View x : views)
			if (worthShowing(x) && describe(x).toLowerCase().contains(what.toLowerCase()))
				return x;
		return null;
	}

	private static View match(List<View> views, String text)
	{
		for (View v : views)
			if (text.equals(textOf(v)))
				return v;
		for (View v : views)
			if (textOf(v) != null && textOf(v).equalsIgnoreCase(text))
				return v;
		for (View v : views)
			if (textOf(v) != null && textOf(v).toLowerCase().contains(text.toLowerCase()))
				return v;
		return null;
	}

	/** Shown views that carry a text or an id, in drawing order. */
	private void collect(View v, List<View> out)
	{
		if (!v.isShown())
			return;
		if (v instanceof TextView || v instanceof WebView || v instanceof Spinner || v.isClickable() || textOf(v) != null || idName(v) != null)
			out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** What screen lists: views with a text, fields, and clickable views with an id. */
	private boolean worthShowing(View v)
	{
		return textOf(v) != null || v instanceof EditText || v instanceof WebView || v instanceof Spinner
				|| v.isClickable() && (idName(v) != null || v instanceof ImageView);
	}

	private static String textOf(View v)
	{
		CharSequence s = null;
		if (v instanceof TextView)
			s = ((TextView) v).getText();
		if ((s == null || s.length() == 0) && v.getContentDescription() != null)
			s = v.getContentDescription();
		return s == null || s.length() == 0 ? null : s.toString().trim();
	}

	private String idName(View v)
	{
		if (v.getId() == View.NO_ID || v.getId() <= 0)
			return null;
		if (v.getId() >>> 24 != 0x7f && v.getId() >>> 24 != 0x01)
			return "0x" + Integer.toHexString(v.getId());
		try
		{
			String pkg = app.getResources().getResourcePackageName(v.getId());
			String name = app.getResources().getResourceEntryName(v.getId());
			return "android".equals(pkg) ? "android:" + name : name;
		}
		catch (Exception e)
		{
			return "0x" + Integer.toHexString(v.getId());
		}
	}

	private String describe(View v)
	{
		StringBuilder sb = new StringBuilder(v.getClass().getSimpleName());
		String id = idName(v);
		if (id != null)
			sb.append(" #").append(id);
		String t = textOf(v);
		if (t != null)
			sb.append(" \"").append(t.replace("\n", "\\n")).append('"');
		if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null)
			sb.append(" (hint \"").append(((EditText) v).getHint()).append("\")");
		if (v instanceof CompoundButton)
			sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
		if (v instanceof WebView)
			sb.append(page((WebView) v));
		if (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
			sb.append(" (image ").append(((ImageView) v).getDrawable().getIntrinsicWidth()).append('x')
					.append(((ImageView) v).getDrawable().getIntrinsicHeight()).append(')');
		if (v instanceof Spinner)
		{
			Spinner sp = (Spinner) v;
			sb.append(" selected \"").append(sp.getSelectedView() != null ? textsIn(sp.getSelectedView()) : "").append("\" items [");
			for (int i = 0; i < sp.getCount(); i++)
				sb.append(i == 0 ? "\"" : ", \"").append(itemText(sp, i)).append('"');
			sb.append(']');
		}
		if (!v.isEnabled())
			sb.append(" (disabled)");
		return sb.toString();
	}

	/** The latest dialog that shows over the current activity. */
	private Dialog showingDialog()
	{
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
		{
			Context c = shown.get(i).getContext();
			while (!(c instanceof Activity) && c instanceof ContextWrapper)
				c = ((ContextWrapper) c).getBaseContext();
			if (shown.get(i).isShowing() && (!(c instanceof Activity) || top() != null && c == top().acty))
				return shown.get(i);
		}
		return null;
	}

	// ---- activities and background work ----

	private Entry top()
	{
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	private String current()
	{
		return top() == null ? "no activity" : top().acty.getClass().getName();
	}

	/** Builds and shows the activity the intent names; null if it cannot. */
	private Entry push(Intent intent, int requestCode)
	{
		String cls = intent.getComponent().getClassName();
		Class<? extends Activity> c;
		try
		{
			c = Class.forName(cls).asSubclass(Activity.class);
		}
		catch (Throwable t)
		{
			System.out.println("could not start " + cls + ": " + t);
			return null;
		}
		Entry below = top();
		if (below != null && below.resumed)
		{
			below.ctrl.pause();
			below.resumed = false;
		}
		Entry e = new Entry();
		e.intent = intent;
		e.requestCode = requestCode;
		try
		{
			e.ctrl = Robolectric.buildActivity(c, intent);
			e.acty = e.ctrl.get();
			e.ctrl.setup();
		}
		catch (Throwable t)
		{
			report("could not start " + cls, t);
			if (below != null && !below.resumed)
			{
				below.ctrl.resume();
				below.resumed = true;
			}
			return null;
		}
		e.resumed = true;
		stack.add(e);
		System.out.println("started " + cls);
		if (below != null && !below.stopped)
		{
			below.ctrl.stop();
			below.stopped = true;
		}
		return e;
	}

	/** Removes a finished activity; the one below comes back with its result. */
	private void pop(Entry e)
	{
		boolean wasTop = e == top();
		stack.remove(e);
		System.out.println("finished " + e.acty.getClass().getName());
		try
		{
			if (e.resumed)
				e.ctrl.pause();
			Entry below = top();
			if (wasTop && below != null)
			{
				if (below.stopped)
					below.ctrl.restart();
				below.stopped = false;
				if (e.requestCode >= 0)
					shadowOf(below.acty).receiveResult(e.intent, shadowOf(e.acty).getResultCode(), shadowOf(e.acty).getResultIntent());
				below.ctrl.resume();
				below.resumed = true;
			}
			if (!e.stopped)
				e.ctrl.stop();
			e.ctrl.destroy();
		}
		catch (Throwable t)
		{
			report("error while finishing " + e.acty.getClass().getName(), t);
		}
	}

	/**
	 * Starts the activities the app asked for, keeps the intents for other apps, drops finished activities; runs the
	 * services it started.
	 */
	private boolean follow() throws InterruptedException
	{
		boolean ran = false;
		for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ran = true)
			service(s);
		boolean changed = false;
		List<IntentForResult> started = new ArrayList<>();
		for (IntentForResult r; (r = shadowOf(probe).getNextStartedActivityForResult()) != null;)
			started.add(0, r);
		while (shadowOf(app).getNextStartedActivity() != null)
			;
		for (IntentForResult r : started)
		{
			Intent i = r.intent;
			ResolveInfo ri = i.getComponent() == null ? app.getPackageManager().resolveActivity(i, 0) : null;
			if (ri != null && ri.activityInfo != null && app.getPackageName().equals(ri.activityInfo.packageName))
				i = new Intent(i).setClassName(app, ri.activityInfo.name);
			if (i.getComponent() != null && app.getPackageName().equals(i.getComponent().getPackageName()))
				changed |= push(i, r.requestCode) != null;
			else
			{
				external.add(i);
				if (r.requestCode >= 0)
					waiting.add(r);
				System.out.println("the app started an intent for another app (see: intent)");
			}
		}
		for (Entry e : new ArrayList<>(stack))
			if (e.acty.isFinishing() || e.acty.isDestroyed())
			{
				pop(e);
				changed = true;
			}
		if (changed)
			System.out.println("now: " + current());
		return changed || ran;
	}

	/** Runs a service as the device does: created and handed its intent; an IntentService's work is waited for. */
	private void service(Intent intent) throws InterruptedException
	{
		String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
		ServiceController<? extends Service> ctrl;
		try
		{
			ctrl = Robolectric.buildService(Class.forName(cls).asSubclass(Service.class), intent);
			ctrl.create().startCommand(0, 1);
		}
		catch (Throwable t)
		{
			report("could not run service " + cls + " for " + intentText(intent), t);
			return;
		}
		System.out.println("service " + cls + " got " + intent.getAction());
		long deadline = System.currentTimeMillis() + 30000;
		while (ctrl.get() instanceof IntentService && shadowOf(ctrl.get()).getStopSelfId() != 1)
		{
			if (System.currentTimeMillis() > deadline)
			{
				System.out.println("(service " + cls + " is still busy after 30 s)");
				break;
			}
			Thread.sleep(10);
		}
		ctrl.destroy();
	}

	private static boolean busy()
	{
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		return pool.getTaskCount() > pool.getCompletedTaskCount() || !shadowOf(Looper.getMainLooper()).isIdle();
	}

	/**
	 * Runs the main looper until it and the AsyncTask pool have been quiet for a while (background work posts back),
	 * following activities; then lets the clock run on by a few seconds for delayed work, as a user waits.
	 */
	private void settle() throws InterruptedException
	{
		ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		long deadline = System.currentTimeMillis() + 60000;
		for (int round = 0; round < 3; round++)
		{
			long quietSince = 0;
			int errors = 0;
			while (true)
			{
				if (System.currentTimeMillis() > deadline)
				{
					System.out.println("(the app is still busy after 60 s)");
					return;
				}
				try
				{
					looper.idle();
					if (follow() || busy())
						quietSince = 0;
					else if (quietSince == 0)
						quietSince = System.currentTimeMillis();
					else if (System.currentTimeMillis() - quietSince > 250)
						break;
				}
				catch (Throwable t)
				{
					report("app error", t);
					if (++errors > 5)
						break;
				}
				Thread.sleep(10);
			}
			Duration next = looper.getNextScheduledTaskTime();
			if (next.isZero() || next.toMillis() - SystemClock.uptimeMillis() > CLOCK_STEP_MS)
				return;
			try
			{
				looper.idleFor(Duration.ofMillis(CLOCK_STEP_MS));
			}
			catch (Throwable t)
			{
				report("app error", t);
			}
		}
	}

	// ---- output ----

	private static String intentText(Intent i)
	{
		StringBuilder sb = new StringBuilder("action=").append(i.getAction());
		if (i.getData() != null)
			sb.append(" data=").append(i.getData());
		if (i.getType() != null)
			sb.append(" type=").append(i.getType());
		if (i.getComponent() != null)
			sb.append(" component=").append(i.getComponent().flattenToShortString());
		if (i.getCategories() != null)
			sb.append(" categories=").append(i.getCategories());
		Bundle x = i.getExtras();
		if (x != null)
		{
			sb.append(" extras={");
			String sep = "";
			for (String k : x.keySet())
			{
				Object val = x.get(k);
				sb.append(sep).append(k).append('=').append(val instanceof Intent ? "[" + intentText((Intent) val) + "]"
						: val instanceof Object[] ? java.util.Arrays.toString((Object[]) val) : val);
				sep = ", ";
			}
			sb.append('}');
		}
		return sb.toString();
	}

	private static void report(String what, Throwable t)
	{
		System.out.println(what + ": " + t);
		// up to the first frame of the app's own code
		StackTraceElement[] st = t.getStackTrace();
		for (int i = 0; i < Math.min(12, st.length); i++)
		{
			System.out.println("    at " + st[i]);
			if (st[i].getClassName().startsWith("com.beldaro.") || st[i].getClassName().startsWith("com.tellanor."))
				break;
		}
		for (Throwable c = t.getCause(); c != null && c != c.getCause(); c = c.getCause())
		{
			System.out.println("  caused by: " + c);
			if (c.getStackTrace().length > 0)
				System.out.println("    at " + c.getStackTrace()[0]);
		}
	}
}

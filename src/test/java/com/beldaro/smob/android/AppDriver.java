package com.beldaro.smob.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedLooper;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.smob.android.tmpl10.app.StartupActivity;

import com.beldaro.smalc.app.ContactMeListActivity;

import standin.StandInServer;

/**
 * Drives the app in tests as the host does: starts it from its launcher against the stand-in
 * server, lets posted and background work finish, and starts the activities the app asks for.
 */
public final class AppDriver {

	private AppDriver() {
	}

	/** Starts the app from its launcher, with the stand-in's store as its data file has it. */
	public static Activity start() {
		freshProcess();
		Activity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		settle();
		return startup;
	}

	/**
	 * Puts back what a new process starts with: the stand-in's store as its data file has it, and
	 * the screens' count of the app's session and the Contact Me screen's tile, which Robolectric
	 * keeps from test to test.
	 */
	public static void freshProcess() {
		StandInServer.ensureStarted();
		StandInServer.reset();
		ContactMeListActivity.setExtraSbView(null);
		try {
			for (String f : new String[] { "startedActys", "inBg", "appAccessible" }) {
				Field field = AppSessionActivity.class.getDeclaredField(f);
				field.setAccessible(true);
				field.set(null, field.getType() == int.class ? (Object) 0 : (Object) f.equals("appAccessible"));
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main looper and waits for background work until all is quiet; delayed work runs as the clock goes on. */
	public static void settle() {
		ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long deadline = System.currentTimeMillis() + 30000;
		int quiet = 0;
		while (quiet < 5 && System.currentTimeMillis() < deadline) {
			looper.idle();
			if (pool.getTaskCount() > pool.getCompletedTaskCount() || !looper.isIdle()) {
				quiet = 0;
			} else {
				quiet++;
				looper.idleFor(Duration.ofSeconds(3));
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Runs the services the app started, as the device does: each is created and handed its
	 * intent; an IntentService's work runs on its own thread and is waited for. Then settles, and
	 * goes on while that started more.
	 */
	public static void services() {
		Application app = RuntimeEnvironment.getApplication();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			ServiceController<? extends Service> ctrl;
			try {
				ctrl = Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			ctrl.create().startCommand(0, 1);
			long deadline = System.currentTimeMillis() + 30000;
			while (ctrl.get() instanceof IntentService && shadowOf(ctrl.get()).getStopSelfId() != 1) {
				assertTrue(i + " did not finish", System.currentTimeMillis() < deadline);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
			ctrl.destroy();
			settle();
		}
	}

	/** Starts the activity that from asked for last, which must be of the given class. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity was started from " + from.getClass().getSimpleName(), intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T acty = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return acty;
	}

	/** The texts of the activity's text views, one a line. */
	public static String texts(Activity acty) {
		StringBuilder sb = new StringBuilder();
		collect(acty.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	/** Gives the finished activity's result to the one that started it. */
	public static void back(Activity to, Activity from) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		settle();
	}

	/** Clicks the first view whose text is the given one. */
	public static void tap(Activity acty, String text) {
		View v = find(acty.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, v);
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		settle();
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}

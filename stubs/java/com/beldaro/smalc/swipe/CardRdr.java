/*
 * Stand-in for the card reader, a device plugged into the phone that reads a card's magnetic
 * stripe and hands its tracks to the app. No reader is attached here: the host (or a test) passes
 * a card through the reader with swipeCard(tracks). The reader takes its configuration from the
 * stream it is made with (the app's raw idt_unimagcfg_default, key=value lines): swipeTimeoutSecs
 * is how long a swipe waits for a card.
 */
package com.beldaro.smalc.swipe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CardRdr {

	/** Told on the main thread what a swipe brought. */
	public interface Lstnr {
		void onCardData(String tracks);

		void onTimeout();
	}

	/** The reader waiting for a card, if any: the one a card passed through goes to. */
	private static CardRdr waitingRdr;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final long timeoutMs;
	private Lstnr lstnr;
	private final Runnable timeout = new Runnable() {
		@Override
		public void run() {
			Lstnr l = stopWaiting();
			if (l != null) {
				l.onTimeout();
			}
		}
	};

	public CardRdr(Context ctx, InputStream cfg) {
		Properties p = new Properties();
		try {
			p.load(cfg);
		} catch (IOException e) {
			throw new IllegalStateException("the card reader cannot read its configuration", e);
		}
		String t = p.getProperty("swipeTimeoutSecs");
		if (t == null) {
			throw new IllegalStateException("the card reader configuration has no swipeTimeoutSecs");
		}
		timeoutMs = Long.parseLong(t.trim()) * 1000;
	}

	/** Waits for a card; the listener hears of it, or of the timeout. A new swipe replaces a waiting one. */
	public void startSwipe(Lstnr l) {
		synchronized (CardRdr.class) {
			stopWaiting();
			lstnr = l;
			waitingRdr = this;
		}
		handler.postDelayed(timeout, timeoutMs);
	}

	/** The reader is let go: a waiting swipe ends without a word. */
	public void release() {
		stopWaiting();
	}

	private Lstnr stopWaiting() {
		synchronized (CardRdr.class) {
			handler.removeCallbacks(timeout);
			Lstnr l = lstnr;
			lstnr = null;
			if (waitingRdr == this) {
				waitingRdr = null;
			}
			return l;
		}
	}

	/**
	 * The device's side: a card with these tracks passes through the reader. False when no swipe
	 * is waiting (the reader ignores the card).
	 */
	public static boolean swipeCard(final String tracks) {
		final CardRdr rdr;
		synchronized (CardRdr.class) {
			rdr = waitingRdr;
		}
		if (rdr == null) {
			return false;
		}
		final Lstnr l = rdr.stopWaiting();
		if (l == null) {
			return false;
		}
		rdr.handler.post(new Runnable() {
			@Override
			public void run() {
				l.onCardData(tracks);
			}
		});
		return true;
	}
}

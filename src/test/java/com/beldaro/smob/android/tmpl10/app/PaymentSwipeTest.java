/*
 * Covers the card-swipe payment tile, opened from the home screen. Tapping Swipe Card arms the
 * reader. Data is then fed in through CardRdr.swipeCard, or the main looper is advanced past the
 * read timeout, and the status text is checked each time: the card's last digits, a read error, or
 * no card.
 */
package com.beldaro.smob.android.tmpl10.app;

import static com.beldaro.smob.android.AppDriver.next;
import static com.beldaro.smob.android.AppDriver.settle;
import static com.beldaro.smob.android.AppDriver.start;
import static com.beldaro.smob.android.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Looper;
import android.widget.TextView;

import com.beldaro.smalc.swipe.CardRdr;
import com.beldaro.smalc.swipe.PaymentSwipeActivity;
import com.beldaro.smob.android.R;

import host.DeviceShadowActivity;

/** The card-swipe payment tile: a card through the reader, or none. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class PaymentSwipeTest {

	@Test
	public void aSwipedCardIsShownByItsLastDigits() {
		PaymentSwipeActivity swipe = open();
		assertEquals("Swipe a Payment", swipe.getTitle().toString());

		tap(swipe, "Swipe Card");
		assertEquals("Swipe the card now.", status(swipe));
		// swipeCard returns true once the reader has taken the data; settle lets the result reach
		// the screen, which shows only the last four digits.
		assertTrue(CardRdr.swipeCard("%B4111111111111111^DOE/JOHN^2512101?;4111111111111111=2512101?"));
		settle();
		assertEquals("Card read: **** 1111", status(swipe));

		tap(swipe, "Swipe Card");
		// Data that cannot be parsed as a card gives a read error and a prompt to swipe again.
		CardRdr.swipeCard("%E?");
		settle();
		assertEquals("The card could not be read. Please swipe it again.", status(swipe));
	}

	@Test
	public void noCardWithinTheReadersTimeout() {
		PaymentSwipeActivity swipe = open();
		tap(swipe, "Swipe Card");
		// Moving the main looper's clock ahead 30 seconds without any swipe reaches the reader's
		// timeout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals("No card was swiped.", status(swipe));
	}

	private static PaymentSwipeActivity open() {
		Main_10 home = next(start(), Main_10.class);
		tap(home, "Swipe a Payment");
		return next(home, PaymentSwipeActivity.class);
	}

	/**
	 * Reads the status text, which each step of the swipe updates.
	 */
	private static String status(PaymentSwipeActivity swipe) {
		return ((TextView) swipe.findViewById(R.id.status_text)).getText().toString();
	}
}

/*
 * Turns touch events on a view into left and right swipe callbacks. onTouch passes each event to a
 * GestureDetector, whose listener checks a fling's horizontal distance, vertical drift and speed
 * before calling onSwipeLeft or onSwipeRight. Both hooks are empty here, for a subclass to
 * override.
 */
package com.beldaro.smalc.widget;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.beldaro.alc.app.LogUtil;

public class CstmOnTouchLstnr implements View.OnTouchListener {

	private static final String LOG_TAG = LogUtil.makeLogTag(CstmOnGestureLstnr.class);

	private final GestureDetector gestureDetector = new GestureDetector(new CstmOnGestureLstnr());

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d(LOG_TAG, "onTouch:" + event.getAction());
		return gestureDetector.onTouchEvent(event);
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}

	/**
	 * Non-static, so its calls reach the enclosing listener's overridable swipe hooks.
	 */
	private final class CstmOnGestureLstnr extends GestureDetector.SimpleOnGestureListener {

		private static final int SWIPE_MIN_DISTANCE = 120;
		private static final int SWIPE_MAX_OFF_PATH = 250;
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
					// too much vertical movement, not a horizontal swipe
				} else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Right to left
					onSwipeLeft();

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Left to right
					onSwipeRight();
				}
			} catch (Exception e) {
			}
			// Returns false whether or not a swipe was recognised.
			return false;
		}
	}
}

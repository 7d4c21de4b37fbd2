package com.beldaro.alc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
    
    /**
     * Initialize generation of view IDs below API level 17.
     * Note that IDs start at 1 as 0 means "no view ID".
     */
    private static final AtomicInteger nxtGenVwId = new AtomicInteger(1);
    
	/**
	 * Hide the soft keyboard if open.
	 */
	public static void hideSoftInputFromWindow(View v) {
		hideSoftInputFromWindow(v.getContext(), v.getWindowToken(), 0);
	}

	/**
	 * Hide the soft keyboard if open.
	 */
	public static void hideSoftInputFromWindow(View v, int showFlgs) {
		hideSoftInputFromWindow(v.getContext(), v.getWindowToken(), showFlgs);
	}

	/**
	 * Hide the soft keyboard if open.
	 */
	public static void hideSoftInputFromWindow(Context ctx, IBinder windowToken) {
		hideSoftInputFromWindow(ctx, windowToken, 0);
	}

	/**
	 * Hide the soft keyboard if open.
	 */
	public static void hideSoftInputFromWindow(Context ctx,
			IBinder windowToken, int showFlgs) {
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(windowToken, showFlgs);
	}
	
	/**
	 * Generate a value suitable for use in setId(int).
	 * This value will not collide with ID values generated at build time by aapt for R.id.
	 * Note: Hack for backward compatibility.
	 * 
	 * @return generated ID
	 */
	@SuppressLint("NewApi")
    public static int genVwId() {
	    int rzlt;
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
	        rzlt = View.generateViewId();
	    } else {
	        // Retries until compareAndSet wins, so concurrent callers never get the same value.
	        for (;;) {
	            rzlt = nxtGenVwId.get();
	            int newVal = rzlt + 1;
	            // Wraps back to 1 so IDs stay in 1..0x00FFFFFF with the high byte zero; after
	            // about 16.7 million calls, values repeat.
	            if (newVal > 0x00FFFFFF) newVal = 1; 
	            if (nxtGenVwId.compareAndSet(rzlt, newVal)) return rzlt;
	        }		    
		}
		// Reached only on API 17 and above; the loop returns directly.
		return rzlt;
	}
	
	/**
	 * Set background resource without losing existing padding.
	 * 
	 * @param vw view
	 * @param vwResId new background resource
	 */
	public static void updtBgResWithRetainedPadding(View vw, int vwResId) {
		// setBackgroundResource can replace padding with the drawable's own, so the four values
		// are saved first and reapplied after.
		int b = vw.getPaddingBottom();
		int t = vw.getPaddingTop();
		int r = vw.getPaddingRight();
		int l = vw.getPaddingLeft();
		vw.setBackgroundResource(vwResId);
		vw.setPadding(l,t,r,b);
	}
}

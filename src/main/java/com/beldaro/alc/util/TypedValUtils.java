package com.beldaro.alc.util;

import android.content.Context;
import android.util.TypedValue;

public class TypedValUtils {
	/**
	 * Converts density-independent pixels to pixels.
	 * 
	 * @param dp number of density-independent pixels
	 * @return converted integer
	 */
	public static int dpToPx(Context ctx, int dp) {
		// The cast truncates: 10 dp at density 1.5 gives 15, while 1 dp at density 0.75 gives 0.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, ctx.getResources().getDisplayMetrics());
		return px;
	}
}

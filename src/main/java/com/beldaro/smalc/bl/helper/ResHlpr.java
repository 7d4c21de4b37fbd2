/*
 * Maps an image id to the drawable named "img_id_<id>"; getIdentifier gives 0 when none exists.
 */
package com.beldaro.smalc.bl.helper;

import android.content.Context;

public class ResHlpr {

	public static int getCstmImgResId(Context cntxt, long imgId) {
		int resId = cntxt.getResources().getIdentifier("img_id_" + imgId, "drawable",
				cntxt.getApplicationInfo().packageName);
		return resId;
	}
}

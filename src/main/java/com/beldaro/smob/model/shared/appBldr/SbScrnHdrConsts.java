/*
 * Fixed names and sizes for a screen header and its first image.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface SbScrnHdrConsts {
	public static final String CL_FLD_TYPE = "type";
	public static final String CL_FLD_ID = "id";
	public static final String CL_FLD_IMG_0 = "img0";
	
	public static final int IMG_0_WIDTH = 2048;
	public static final double MIN_IMG_0_ASPECT_RATIO = (double)3;
	public static final int MIN_IMG_0_ASPECT_RATIO_W = 3;
	public static final int MIN_IMG_0_ASPECT_RATIO_H = 1;
	/**
	 * floor(2048 / 3) = 682, so a 2048-wide image is at most 682 high and its ratio stays at or
	 * above 3:1 (2048 / 682 ≈ 3.003).
	 */
	public static final int MAX_IMG_0_HEIGHT = (int)Math.floor(2048d / 3d);
}

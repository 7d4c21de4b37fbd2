package com.beldaro.alc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import com.beldaro.alc.app.LogUtil;

public class ImgUtil {
	/**
	 * Calculate inSample size for API images.
	 * @param options options
	 * @param reqWidth requested width
	 * @param reqHeight requested height
	 * @return inSample size
	 */
	public static int calcInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		// Only images larger than requested get downsampled; otherwise 1 keeps full resolution.
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			// Example: height 3000 and width 4000 with 1000x1000 requested give ratios 3 and 4, so
			// inSampleSize is 3.
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 * Deliver sampled bitmap for API images.
	 * @param pathName file path
	 * @param reqWidth requested width
	 * @param reqHeight requested height
	 * @return bitmap
	 */
	public static Bitmap decodeSampledBitmapFromFile(String pathName,
			int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this only fills outWidth and outHeight; no pixels are
		// allocated.
		BitmapFactory.decodeFile(pathName, opts);

		// Calculate inSampleSize
		opts.inSampleSize = calcInSampleSize(opts, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		opts.inJustDecodeBounds = false;
		// Returns null if the file can't be decoded.
		return BitmapFactory.decodeFile(pathName, opts);
	}

	/**
	 * Calculate scale size to fit image to max dimensions.
	 * @param currWidth current width
	 * @param currHeight current height
	 * @param maxWidth max width
	 * @param maxHeight max height
	 * @return scale size
	 */
	public static float calcScaleDown(int currWidth, int currHeight,
			int maxWidth, int maxHeight) {
		final float scaleDown;
		// Never scales up. Example: 2000x1000 into 1000x1000 gives min(0.5, 1.0) = 0.5, keeping
		// the aspect ratio.
		if (currWidth > maxWidth || currHeight > maxHeight) {
			final float widthRatio = (float) maxWidth / (float) currWidth;
			final float heightRatio = (float) maxHeight / (float) currHeight;
			scaleDown = Math.min(widthRatio, heightRatio);
		} else {
			scaleDown = 1;
		}
		return scaleDown;
	}

	/**
	 * Deliver orientation based on file path.
	 */
	public static Integer getOrntn(String absPath) {
		final Integer orntn;
		if (null != absPath) {
			ExifInterface ei;
			try {
				ei = new ExifInterface(absPath);
			} catch (Exception e) {
				Log.e(LogUtil.makeLogTag(ImgUtil.class), e.getMessage(), e);
				return null;
			}
			// Defaults to 1 when the tag is absent; null means no path or unreadable EXIF.
			orntn = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
		} else {
			orntn = null;
		}
		return orntn;
	}

	/**
	 * Create rotated bitmap.
	 * 
	 * @param bm bitmap
	 * @param orntn orientation
	 * @return bitmap if orntn is null, or rotated version of bitmap otherwise
	 */
	public static Bitmap crtRotated(Bitmap bm, Integer orntn) {
		Bitmap rzlt;
		if (null != orntn) {
			final Matrix m = new Matrix();
			// Only 3, 6 and 8 rotate, by 180, 90 and 270 degrees; any other value returns bm
			// itself, not a copy.
			switch (orntn) {
			case 3:
				m.postRotate(180);
				rzlt = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
						bm.getHeight(), m, true);
				break;
			case 6:
				m.postRotate(90);
				rzlt = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
						bm.getHeight(), m, true);
				break;
			case 8:
				m.postRotate(270);
				rzlt = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
						bm.getHeight(), m, true);
				break;
			default:
				rzlt = bm;
				break;
			}
		} else {
			rzlt = bm;
		}
		return rzlt;
	}
	
	/**
	 * Create resized bitmap.
	 * 
	 * @param bm source bitmap
	 * @param newWidth new width
	 * @param newHeight new height
	 * @return new bitmap
	 */
	public static Bitmap crtResized(Bitmap bm, int newWidth, int newHeight) {
		final int width = bm.getWidth();
		final int height = bm.getHeight();
		final float widthScale = (float) newWidth / width;
		final float heightScale = (float) newHeight / height;
		final Matrix matrix = new Matrix();
		// Width and height scale independently, so the aspect ratio is kept only if the new size
		// keeps it.
		matrix.postScale(widthScale, heightScale);
		final Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width,
				height, matrix, false);
		return resizedBitmap;
	}

	/**
	 * Scale image.
	 * 
	 * @param bm bitmap
	 * @param scale scale size
	 * @return bitmap if scale == 1, or scaled version of bitmap otherwise
	 */
	public static Bitmap crtScaled(Bitmap bm, float scale) {
		Bitmap rzlt;
		// Exact float compare: only exactly 1 returns bm itself, so callers must not recycle bm
		// assuming they got a copy.
		if(scale != 1) {
			final Matrix m = new Matrix();
			m.postScale(scale, scale);
			rzlt = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
					bm.getHeight(), m, false);
		} else {
			rzlt = bm;
		}
		return rzlt;
	}
}

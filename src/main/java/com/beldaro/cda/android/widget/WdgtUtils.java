package com.beldaro.cda.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.FileMetadataType;
import com.beldaro.acord.model.shared.PhotoDTO;
import com.beldaro.cda.android.R;

/**
 * Class to hold common widget utilities
 *
 */
public class WdgtUtils {
	/**
	 * These are photo sizes in dp, passed as the dp argument of updPhotoUriSz.
	 */
	public static final int PRFL_PHOTO_SZ_DP_1 = 48;
	public static final int PRFL_PHOTO_SZ_DP_2 = 58;
	
	/**
	 * get icon resource
	 * 
	 * @param fmd
	 *            the file to be displayed
	 * @return icon resource in drawable
	 */
	public static Drawable getIcoRes(Context ctx, FileMetadataDTO fmd) {
		// fmd must not be null, and its type must not be null either, because equals is called on
		// it.
		return getIcoRes(ctx, fmd.getType());
	}

	/**
	 * get icon by file type
	 * 
	 * @param type
	 *            file type
	 * @return file icon in drawable
	 */
	public static Drawable getIcoRes(Context ctx, String type) {
		// Matching is exact and case-sensitive. Enum names are checked first, then lowercase
		// extensions, so "PDF" or "JPG" falls through to the generic icon. CF and ACF share one
		// icon, and BF shares one with "pdf".
		if (type.equals(FileMetadataType.FOLD.name()))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_fold);
		else if (type.equals(FileMetadataType.CF.name()))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_pdf2);
		else if (type.equals(FileMetadataType.ACF.name()))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_pdf2);
		else if (type.equals(FileMetadataType.ESGN.name()))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_esgn_doc);
		else if (type.equals(FileMetadataType.ROF.name()))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_pdf3);
		else if (type.equals(FileMetadataType.BF.name()))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_pdf);
		else if (type.equals("pdf"))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_pdf);
		else if (type.equals("gif"))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_img);
		else if (type.equals("jpeg"))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_img);
		else if (type.equals("jpg"))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_img);
		else if (type.equals("doc"))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_doc);
		else if (type.equals("xls"))
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_xls);
		else
			return ctx.getResources().getDrawable(R.drawable.cda_file_ic_gnrc);
	}

	/**
	 * A null photo is ignored; otherwise its URI is rewritten in place.
	 */
	public static void updPhotoUriSz(PhotoDTO photo, int dp) {
		if (photo != null) {
			photo.setUriString(updPhotoUriSz(photo.getUriString(), dp));
		}
	}
	
	/**
	 * Updates (resizes) the photo value in the photoUri string.
	 */
	public static String updPhotoUriSz(String photoUri, int dp) {
		// A null URI is returned as null.
		if (photoUri != null) {
			// replace the values of the w and l size parameters
			photoUri = photoUri.replaceFirst("w=\\d*", "w=" + dp);
			// Only the first match of each pattern is replaced, and missing digits still match.
			// For example, "?w=100&l=" with dp 48 becomes "?w=48&l=48". The dp number is written
			// as is, with no density conversion.
			photoUri = photoUri.replaceFirst("l=\\d*", "l=" + dp);
		}
		return photoUri;
	}
}

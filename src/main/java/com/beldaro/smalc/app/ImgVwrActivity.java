/*
 * Displays a single image file in full screen, with the file passed through a static field rather
 * than the intent. setImgFile must be called before the activity starts. onCreate then decodes the
 * file, scales it down to fit within 2048 by 2048 pixels, rotates it to the orientation ImgUtil
 * reads from the file and shows it. If the field is null or decoding fails, the view is left
 * empty.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.beldaro.alc.util.ImgUtil;
import com.beldaro.smob.android.R;

import java.io.File;

public class ImgVwrActivity extends Activity {

	/**
	 * Static, so it is shared by every instance and keeps its value after the activity closes
	 * until it is set again.
	 */
	private static File imgFile = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.smalc_img_view);
		
		ImageView imgView = (ImageView)this.findViewById(R.id.imgView);
		
		if (imgFile != null) {
			
			Bitmap bm = BitmapFactory.decodeFile(imgFile.getPath());
			
			// the file may be missing or not decodable
			if (bm != null) {
				
				//resize to within max pixels
				
				int w = bm.getWidth();
				int h = bm.getHeight();
				// Scaling happens before rotation, so the full-size bitmap is never rotated.
				float scale = 
					ImgUtil.calcScaleDown(
						w, h, 
						2048, 
						2048
					);
				
				bm = ImgUtil.crtScaled(bm, scale);
					
				//re-orient
				bm = ImgUtil.crtRotated(bm, ImgUtil.getOrntn(imgFile.getPath()));

				imgView.setImageBitmap(bm);
			}
			
		}
	}
	
	public static File getImgFile() {
		return imgFile;
	}

	public static void setImgFile(File imgFile) {
		ImgVwrActivity.imgFile = imgFile;
	}
}

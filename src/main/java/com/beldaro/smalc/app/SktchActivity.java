/*
 * Lets the user draw on a canvas with pen and eraser tools and saves the drawing as a PNG in the
 * app's private storage. The caller passes a base name under "arg0". On OK the bitmap is written
 * to that name plus ".png", and the activity returns RESULT_OK with the base name in "arg0" and
 * the file name in "arg1". A default image can be supplied beforehand through the static
 * setDefImgFile, and every later instance picks it up.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.beldaro.smalc.widget.SktchView;
import com.beldaro.smob.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SktchActivity extends Activity {
	private String					fileBaseName	= null;
	private String					fileName		= null;
	private SktchView				sktchView;
	private Button					penBtn;
	private Button					ersrBtn;
	/**
	 * Static, so every instance shares it and it persists until replaced; setDefImgFile has to be
	 * called before the activity is created for the value to take effect.
	 */
	private static File		defImgFile	= null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fileBaseName = this.getIntent().getStringExtra("arg0");
		// For example, an "arg0" of "sig" gives the file name "sig.png".
		fileName = fileBaseName + ".png";
		LayoutInflater inflater = LayoutInflater.from(this);
		View contentView = inflater.inflate(R.layout.smalc_sktch_view, null);
		sktchView = (SktchView) contentView.findViewById(R.id.cnvsView);
		// When no default is set, the canvas is left as SktchView creates it.
		if (defImgFile != null) {
			sktchView.setDefImgFile(defImgFile);
		}
		this.setContentView(contentView);
		initOkBtn(contentView);
		initPenBtn(contentView);
		initErsrBtn(contentView);
		initClrBtn(contentView);
	}

	private void initOkBtn(View contentView) {
		Button okBtn = ((Button) contentView.findViewById(R.id.okBtn));
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// MODE_PRIVATE replaces any earlier file of the same name, so saving twice
					// under one base name keeps only the newest drawing.
					FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
					// PNG is lossless, so the quality value of 100 does not change the output.
					sktchView.mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.close();
					finishSuccess();
				} catch (FileNotFoundException e) {
					// Write failures are rethrown unchecked, so the screen does not return a
					// result in that case.
					throw new RuntimeException(e);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
				finish();
			}
		});
	}

	private void initPenBtn(View contentView) {
		penBtn = ((Button) contentView.findViewById(R.id.penBtn));
		penBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sktchView.usePen();
				// Each tool button disables itself and enables the other, so only the tool not in
				// use can be picked.
				penBtn.setEnabled(false);
				ersrBtn.setEnabled(true);
			}
		});
		// The pen button starts disabled while the eraser button stays enabled, so the first
		// choice offered is the eraser.
		penBtn.setEnabled(false);
	}

	private void initErsrBtn(View contentView) {
		ersrBtn = ((Button) contentView.findViewById(R.id.ersrBtn));
		ersrBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sktchView.useErsr();
				penBtn.setEnabled(true);
				ersrBtn.setEnabled(false);
			}
		});
	}

	private void initClrBtn(View contentView) {
		Button clrBtn = ((Button) contentView.findViewById(R.id.clrBtn));
		clrBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ask before clearing the entire canvas
				AlertDialog.Builder builder = new AlertDialog.Builder(
						SktchActivity.this);
				// Clearing asks for confirmation first; "No" only cancels the dialog and leaves
				// the drawing intact.
				builder.setMessage("Clear canvas?")
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										sktchView.clrCnvs();
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	/**
	 * Sends only the two names back to the caller, not the bitmap; the caller locates the saved
	 * file by those names.
	 */
	protected void finishSuccess() {
		Intent i = new Intent();
		i.putExtra("arg0", fileBaseName);
		i.putExtra("arg1", fileName);
		setResult(RESULT_OK, i);
		finish();
	}
	
public static void setDefImgFile(File f){
		defImgFile = f;
	}
}

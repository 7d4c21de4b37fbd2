package com.beldaro.smalc.app;

import android.os.Bundle;

/**
 * Takes a signature on the sketch canvas, starting blank, and returns its PNG file as the sketch
 * screen does: "arg0" is the base name, "arg1" the file name in the app's files directory.
 */
public class TouchSignActivity extends SktchActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setDefImgFile(null);
		super.onCreate(savedInstanceState);
	}
}

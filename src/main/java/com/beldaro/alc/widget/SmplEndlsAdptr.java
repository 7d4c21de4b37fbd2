/*
 * Endless adapter that uses a fixed pending-row layout and starts the frame animation of that
 * row's image each time the pending row is handed out.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.beldaro.alc.R;

public abstract class SmplEndlsAdptr<T> extends EndlsArrayAdptr<T> {

	public SmplEndlsAdptr(Context context, ArrayAdapter<T> wrapped) {
		super(context, wrapped, R.layout.alc_endls_adptr_pending_vw);
	}

	@Override
	protected View getPendingView(ViewGroup parent) {
		View v = super.getPendingView(parent);
		
		ImageView img = (ImageView) v.findViewById(R.id.img);
		// The image in the pending layout must hold an AnimationDrawable, or this cast fails.
		AnimationDrawable loadingIco = (AnimationDrawable) img.getDrawable();
		loadingIco.start();
		
		return v;
	}
}

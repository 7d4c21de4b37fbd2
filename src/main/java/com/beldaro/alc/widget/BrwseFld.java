/*
 * Pairs a typed value with an inflated layout that holds a text field, a browse button and a clear
 * button. Every constructor chains to the one that takes a view, which calls initVw to look up the
 * three widgets. No listeners are attached here, and val is kept apart from the text shown in
 * fld0.
 */
package com.beldaro.alc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.beldaro.alc.R;

public class BrwseFld<T> {
	protected Context ctx;
	protected View vw;
	protected EditText fld0;
	protected Button brwseBtn;
	protected Button clrBtn;
	protected T val;

	public BrwseFld(Context ctx) {
		this(ctx, R.layout.alc_brwse_fld);
	}
	
	public BrwseFld(Context ctx, int vwResId) {
		// Inflated with no parent, so the caller must add the returned view to a container.
		this(ctx, LayoutInflater.from(ctx).inflate(vwResId, null));
	}
	
	public BrwseFld(Context ctx, View vw) {
		this.ctx = ctx;
		this.vw = vw;
		initVw();
	}
	
	public Context getCtx() {
		return ctx;
	}

	public View getVw() {
		return vw;
	}

	/**
	 * Each widget has its own init method, so a subclass can override one lookup without touching
	 * the others.
	 */
	protected void initVw() {
		initFld0();
		initBrwseBtn();
		initClrBtn();
	}

	protected void initFld0() {
		fld0 = (EditText) vw.findViewById(R.id.fld0);
	}
	
	protected void initClrBtn() {
		clrBtn = (Button) vw.findViewById(R.id.clr_btn);
	}
	
	protected void initBrwseBtn() {
		brwseBtn = (Button) vw.findViewById(R.id.brwse_btn);
	}

	public EditText getFld0() {
		return fld0;
	}

	public Button getBrwseBtn() {
		return brwseBtn;
	}
	
	public T getVal() {
		return val;
	}
	
	public void setVal(T val) {
		this.val = val;
	}

	public Button getClrBtn() {
		return clrBtn;
	}
}

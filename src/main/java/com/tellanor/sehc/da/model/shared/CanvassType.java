package com.tellanor.sehc.da.model.shared;

public enum CanvassType {
	/**
	 * Field canvassing.
	 */
	FIELD/*=0*/,
	/**
	 * Phone canvassing.
	 */
	PHONE/*=1*/,
	/**
	 * The =N notes follow ordinal order. Inserting or reordering constants shifts those ordinals.
	 */
	DSTB_VIA_APP/*=2*/;
}

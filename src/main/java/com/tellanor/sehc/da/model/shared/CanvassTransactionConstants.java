/*
 * Property-name strings for canvass transactions. Each value equals a field name of
 * CanvassTransactionDTO, including both occurrence fields.
 */
package com.tellanor.sehc.da.model.shared;

public interface CanvassTransactionConstants {
	public static final String CL_FLD_ID="id";
	public static final String CL_FLD_AID="aid";
	public static final String CL_FLD_TARGET_PROFILE="targetProfile";
	public static final String CL_FLD_USER="user";
	public static final String CL_FLD_TYPE="type";
	public static final String CL_FLD_FORM_RESP="formResp";
	public static final String CL_FLD_ACCT="acct";
	public static final String CL_FLD_OCCURRENCE_DATE="occurrenceDate";
	public static final String CL_FLD_OCCURRENCE_DATE_CAL_TIME_IN_MILLIS="occurrenceDateCalTimeInMillis";
}

/*
 * Holds a 30-character feature-name limit and a label string, with no logic.
 */
package com.beldaro.smob.model.client.appBldr;

public class AppFtrCfgConstants {
	public static final int FTR_NAME_MAX_SIZE = 30;
	public static final String EXT_LINK_BTN_TXT_LBL = "External Links Button Text";
}

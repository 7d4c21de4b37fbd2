/*
 * Gathers field names, labels and maximum sizes for a text message action: an item name, a phone
 * number or short code, and a message body.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppTxtMsgActionConstants {

	public static final String ID_FIELD_NAME = "id";
	public static final String ITEM_NAME_FIELD_NAME = "itemName";
	public static final String PHONE_NUMBER_FIELD_NAME = "phoneNumber";
	public static final String TXT_MSG_BODY_FIELD_NAME = "txtMsgBody";

	public static final String ITEM_NAME_LBL = "Name";
	public static final String PHONE_NUMBER_LBL = "Phone Number/Short Code";
	public static final String TXT_MSG_BODY_LBL = "Text Message";

	public static final int ITEM_NAME_MAX_SIZE = 100;
	public static final int PHONE_NUMBER_MAX_SIZE = 20;
	/**
	 * The body limit is 160. The item name and phone number limits of 100 and 20 are the same
	 * values AppPhoneDialerActionConstants uses for name and phone number.
	 */
	public static final int TXT_MSG_BODY_MAX_SIZE = 160;

}

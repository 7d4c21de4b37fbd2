package com.beldaro.smob.model.client.appBldr;

/**
 * Classes implementing this inherit TXT_MSG_ACTIONS_MAX_SIZE, 40, as a public static final
 * constant.
 */
public interface AppDataConstants {
	// length of textMessage actions
	int TXT_MSG_ACTIONS_MAX_SIZE = 40;
}

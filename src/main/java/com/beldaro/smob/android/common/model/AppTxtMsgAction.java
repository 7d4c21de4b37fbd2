package com.beldaro.smob.android.common.model;

import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;

/**
 * Adds nothing to its superclass; it gives this app its own text-message action type.
 */
public class AppTxtMsgAction extends AppTxtMsgActionDTO {

	private static final long serialVersionUID = 1836847600744601360L;

}

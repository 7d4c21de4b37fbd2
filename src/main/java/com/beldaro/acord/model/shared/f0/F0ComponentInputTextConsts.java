/*
 * Display labels for the input-text settings of a component.
 */
package com.beldaro.acord.model.shared.f0;

public interface F0ComponentInputTextConsts {

	String LBL_MAX_LEN = "Max Length";

	String LBL_KYBRD_TYPE = "Keyboard Type";

	String LBL_NUM_OF_ROWS = "Number of Rows";
}

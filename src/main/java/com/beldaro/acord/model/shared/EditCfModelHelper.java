/*
 * Copies edit state between two EditCfDTO objects; the file itself is not copied.
 */
package com.beldaro.acord.model.shared;

public class EditCfModelHelper {
	public static void copy(EditCfDTO fromObj,EditCfDTO toObj) {
		toObj.setDoneUrl(fromObj.getDoneUrl());
		toObj.setPolicyId(fromObj.getPolicyId());
		toObj.setCfId(fromObj.getCfId());
		// Appends rather than replaces, so existing ids stay and duplicates are kept.
		toObj.getBfIds().addAll(fromObj.getBfIds());
	}
}

/*
 * Summary row for one canvass block: the block, the canvasser's profile, a stats string and a
 * form. Only accessors, no logic.
 */
package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;

import java.io.Serializable;

public class CanvassBlockSummaryDTO implements Serializable{

	private static final long serialVersionUID = 4388574366878189547L;
	private CanvassBlockDTO canvassBlock;
	private UserProfileDTO canvasserProfile;
	/**
	 * Defaults to an empty string, so getStats returns non-null unless setStats is given null.
	 */
	private String stats = "";
	/**
	 * This reference is held apart from canvassBlock.getForm(), and nothing here keeps the two the
	 * same.
	 */
	private F0FormDTO form;
	
	public CanvassBlockDTO getCanvassBlock() {
		return canvassBlock;
	}
	public void setCanvassBlock(CanvassBlockDTO canvassBlock) {
		this.canvassBlock = canvassBlock;
	}
	public UserProfileDTO getCanvasserProfile() {
		return canvasserProfile;
	}
	public void setCanvasserProfile(UserProfileDTO canvasserProfile) {
		this.canvasserProfile = canvasserProfile;
	}
	public String getStats() {
		return stats;
	}
	public void setStats(String stats) {
		this.stats = stats;
	}
	public F0FormDTO getForm() {
		return form;
	}
	public void setForm(F0FormDTO form) {
		this.form = form;
	}
	
}

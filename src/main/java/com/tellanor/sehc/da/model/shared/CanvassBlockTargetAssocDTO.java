/*
 * Join object linking one canvass block to one target profile, with its own id.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class CanvassBlockTargetAssocDTO implements Serializable {

	private static final long serialVersionUID = -718851792988412151L;
	/**
	 * Starts at -1 rather than null.
	 */
	private Long id = -1L;
	/**
	 * This back reference and the block's association list are set separately. Setting one does
	 * not update the other.
	 */
	private CanvassBlockDTO canvassBlock;
	private TargetProfileDTO targetProfile;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public CanvassBlockDTO getCanvassBlock() {
		return canvassBlock;
	}
	public void setCanvassBlock(CanvassBlockDTO canvassBlock) {
		this.canvassBlock = canvassBlock;
	}
	public TargetProfileDTO getTargetProfile() {
		return targetProfile;
	}
	public void setTargetProfile(TargetProfileDTO targetProfile) {
		this.targetProfile = targetProfile;
	}
	
	
}

/*
 * Carries one screen's settings between layers as a serializable bean: its screen type, its view
 * config, its header and body parts, and two profile-selection flags. The type can be set directly
 * or through its int id. The int form maps unknown ids to a null type instead of failing.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class SbScrnDTO implements Serializable {
	/**
	 * Whether this counts as saved is left to ModelHelper.isPersistentId, so a fresh object with
	 * id -1 is judged the same way as in the other DTOs.
	 */
	public boolean isHasPersistentId() {
		boolean retVal = ModelHelper.isPersistentId(id);
		return retVal;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public SbScrnType getType() {
		return type;
	}
	public void setType(SbScrnType type) {
		this.type = type;
	}
	/**
	 * A null type reads as -1, so callers of the int form never need a null check.
	 */
	public int getTypeInt() {
		return (type == null) ? -1 : type.getId();
	}
	/**
	 * SbScrnType.getById builds the constant name "TYPE_" + id, so 10 gives TYPE_10. An id such as
	 * 5 makes valueOf throw, and the catch stores null instead of passing the error on.
	 */
	public void setTypeInt(int typeInt) {
		try {
			this.type = SbScrnType.getById(typeInt);
		} catch (Exception e) {
			this.type = null;
		}
	}
	public SbViewCfgDTO getViewCfg() {
		return viewCfg;
	}
	public void setViewCfg(SbViewCfgDTO viewCfg) {
		this.viewCfg = viewCfg;
	}
	public SbScrnHdrDTO getHdr() {
		return hdr;
	}
	public void setHdr(SbScrnHdrDTO hdr) {
		this.hdr = hdr;
	}
	public SbScrnBodyDTO getBody() {
		return body;
	}
	public void setBody(SbScrnBodyDTO body) {
		this.body = body;
	}
	public boolean isShowSlctPrfl() {
		return showSlctPrfl;
	}
	public void setShowSlctPrfl(boolean showSlctPrfl) {
		this.showSlctPrfl = showSlctPrfl;
	}
	public boolean isShowSlctPrflApplyAll() {
		return showSlctPrflApplyAll;
	}
	public void setShowSlctPrflApplyAll(boolean showSlctPrflApplyAll) {
		this.showSlctPrflApplyAll = showSlctPrflApplyAll;
	}

	private static final long serialVersionUID = -262282989033279372L;
	private SbScrnType type;
	/**
	 * Starts at -1 until a saved id is assigned.
	 */
	private Long id = -1L;
	private SbViewCfgDTO viewCfg;
	private SbScrnHdrDTO hdr;
	private boolean showSlctPrfl;
	private boolean showSlctPrflApplyAll;
	private SbScrnBodyDTO body;
}

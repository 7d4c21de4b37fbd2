/*
 * Pairs a view type with a view config under one id, as a serializable bean. The type here is an
 * SbViewTypeDTO object, not one of the enums in this package.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class SbViewDefCfgDTO implements Serializable {
	public boolean isHasPersistentId() {
		// Uses the same ModelHelper.isPersistentId test as the other DTOs, starting from an id of
		// -1.
		boolean retVal = ModelHelper.isPersistentId(id);
		return retVal;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public SbViewTypeDTO getType() {
		return type;
	}
	public void setType(SbViewTypeDTO type) {
		this.type = type;
	}
	public SbViewCfgDTO getCfg() {
		return cfg;
	}
	public void setCfg(SbViewCfgDTO cfg) {
		this.cfg = cfg;
	}

	private static final long serialVersionUID = -9085923910535059564L;
	/**
	 * Starts at -1 until a saved id is assigned.
	 */
	private Long id = -1L;
	private SbViewTypeDTO type;
	private SbViewCfgDTO cfg;
}

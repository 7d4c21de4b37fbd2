/*
 * Holds a screen body: an id, its SbScrnBodyType and the screen it belongs to.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class SbScrnBodyDTO implements Serializable {

	private static final long serialVersionUID = -8710848694485999413L;

	private Long id = -1L;
	private SbScrnBodyType type;

	private SbScrnDTO scrn;

	public boolean isHasPersistentId() {
		boolean r = ModelHelper.isPersistentId(id);
		return r;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public SbScrnBodyType getType() {
		return type;
	}

	public void setType(SbScrnBodyType type) {
		this.type = type;
	}

	/**
	 * A null type maps to -1, and any other type maps to its enum id, so TYPE_10 gives 10.
	 */
	public int getTypeInt() {
		return type == null ? -1 : type.getId();
	}

	/**
	 * Unknown ids fall back to null. For example, 10 builds TYPE_10 and resolves, but 5 or -1
	 * makes valueOf throw, and the catch sets null. As a result, a null type round-trips through
	 * -1 back to null.
	 */
	public void setTypeInt(int type) {
		try {
			this.type = SbScrnBodyType.getById(type);
		} catch (Exception e) {
			this.type = null;
		}
	}

	public SbScrnDTO getScrn() {
		return scrn;
	}

	public void setScrn(SbScrnDTO scrn) {
		this.scrn = scrn;
	}

}

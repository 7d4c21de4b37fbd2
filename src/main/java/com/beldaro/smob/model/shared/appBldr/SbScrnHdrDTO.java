/*
 * Holds a screen header: its id, its header type, a link back to its owning screen, and one image.
 * The type can be set directly or through its int id, and an unknown int id leaves the type null.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class SbScrnHdrDTO implements Serializable {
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


	public SbScrnHdrType getType() {
		return type;
	}


	public void setType(SbScrnHdrType type) {
		this.type = type;
	}

	public int getTypeInt() {
		return (type == null) ? -1 : type.getId();
	}
	/**
	 * For example, 0 gives TYPE_0, while 3 fails in valueOf and is caught, so type becomes null.
	 */
	public void setTypeInt(int typeInt) {
		try {
			this.type = SbScrnHdrType.getById(typeInt);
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


	public ImageDTO getImg0() {
		return img0;
	}


	public void setImg0(ImageDTO img0) {
		this.img0 = img0;
	}


	private static final long serialVersionUID = -7770569417380798765L;
	/**
	 * Starts at -1 until a saved id is assigned.
	 */
	private Long id = -1L;
	private SbScrnHdrType type;
	/**
	 * Points back to the owning screen, which holds this object as its hdr, so the two refer to
	 * each other.
	 */
	private SbScrnDTO scrn;
	private ImageDTO img0;
}

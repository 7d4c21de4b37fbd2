/*
 * Holds a view's config: its type, title, subtitle, rich text, icon, and a link back to a screen.
 * The type can be set directly or through its int id, and an unknown int id leaves the type null.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class SbViewCfgDTO implements Serializable {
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
	public SbScrnDTO getScrn() {
		return scrn;
	}
	public void setScrn(SbScrnDTO scrn) {
		this.scrn = scrn;
	}
	public String getLbl() {
		return lbl;
	}
	public void setLbl(String lbl) {
		this.lbl = lbl;
	}
	public SbViewCfgType getType() {
		return type;
	}
	public void setType(SbViewCfgType type) {
		this.type = type;
	}
	
	/**
	 * A null type reads as -1.
	 */
	public int getTypeInt() {
		return (type == null) ? -1 : type.getId();
	}
	/**
	 * For example, 2 gives TYPE_2, while 7 has no TYPE_7, so valueOf throws and type becomes null.
	 */
	public void setTypeInt(int typeInt) {
		try {
			this.type = SbViewCfgType.getById(typeInt);
		} catch (Exception e) {
			this.type = null;
		}
	}
	public ImageDTO getIcon0() {
		return icon0;
	}
	public void setIcon0(ImageDTO icon0) {
		this.icon0 = icon0;
	}
	public String getRichTxt() {
		return richTxt;
	}
	public void setRichTxt(String richTxt) {
		this.richTxt = richTxt;
	}
	public String getTxt1() {
		return txt1;
	}
	public void setTxt1(String txt1) {
		this.txt1 = txt1;
	}
	
	
    private static final long serialVersionUID = 419313649785998622L;
    /**
     * Starts at -1 until a saved id is assigned.
     */
    private Long id = -1L;
    private SbScrnDTO scrn;
    private ImageDTO icon0;
    /**
     * Starts empty rather than null. richTxt and txt1 start null.
     */
    private String lbl = "";
    private String richTxt;
    private String txt1;
    private SbViewCfgType type;
}

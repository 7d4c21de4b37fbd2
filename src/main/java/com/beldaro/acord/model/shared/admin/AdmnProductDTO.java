/*
 * Pairs a Long id with a Product constant; descr can also be read or written as the constant's
 * name.
 */
package com.beldaro.acord.model.shared.admin;

import com.beldaro.acord.constants.AdminConstants;

import java.io.Serializable;

public class AdmnProductDTO implements Serializable {
	
	private static final long serialVersionUID = -519943433212217403L;
	
	private Long id;
	private AdminConstants.Product descr;
	
	public AdmnProductDTO() { }
	
	public AdmnProductDTO(Long id, AdminConstants.Product descr) {
		super();
		this.id = id;
		this.descr = descr;
	}

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public AdminConstants.Product getDescr() { return descr; }
	public void setDescr(AdminConstants.Product descr) { this.descr = descr; }
	/**
	 * Calls name() on descr, so it throws NullPointerException while descr is null; the setter
	 * passes its text straight to Product.valueOf.
	 */
	public String getDescrString() { return descr.name(); }
	public void setDescrString(String descr) { this.descr = AdminConstants.Product.valueOf(descr); }

}

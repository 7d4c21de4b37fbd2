/*
 * Carries one certificate description tied to a holder, with default and trash flags, and exposes
 * its id through the ILongId accessors.
 */
package com.beldaro.acord.model.shared.cert;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;

public class CertDescrDTO implements Serializable, ILongId {

	private static final long serialVersionUID = 2541454242486156720L;
	
	/**
	 * Starts at -1 instead of null, so getId returns a non-null value unless setId(null) is
	 * called.
	 */
	private Long id = -1L;
	private CertHolderDTO holder;
	private String descr;
	private boolean dfault;
	private boolean trash = false;
	
	@Override
	public Long getId() { return id; }
	@Override
	public void setId(Long id) { this.id = id; }
	public String getDescr() { return descr; }
	public void setDescr(String descr) { this.descr = descr; }
	public boolean isDfault() { return dfault; }
	public void setDfault(boolean dfault) { this.dfault = dfault; }
	public CertHolderDTO getHolder() { return holder; }
	public void setHolder(CertHolderDTO holder) { this.holder = holder; }
	public boolean isTrash() { return trash; }
	public void setTrash(boolean trash) { this.trash = trash; }
	
	
	

}

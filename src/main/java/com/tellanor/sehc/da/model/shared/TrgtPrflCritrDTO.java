/*
 * Bundles a name criterion of type C0CritrnDTO and an address criterion of type AddrCritrDTO under
 * a Long id exposed through ILongId; the accessors read and write the fields directly.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class TrgtPrflCritrDTO implements Serializable, ILongId {
	
	private static final long serialVersionUID = -5670291825067679444L;
	
	/**
	 * Starts at -1 rather than null, so getId returns a non-null value before any id is assigned.
	 */
	private Long id = -1L;
	private C0CritrnDTO nameCritrn;
	private AddrCritrDTO addrCritr;


	@Override
	public Long getId() {
		return this.id;
	}
	@Override
	public void setId(final Long id) {
		this.id = id;
	}
	public C0CritrnDTO getNameCritrn() {
		return this.nameCritrn;
	}
	public void setNameCritrn(final C0CritrnDTO nameCritrn) {
		this.nameCritrn = nameCritrn;
	}
	public AddrCritrDTO getAddrCritr() {
		return this.addrCritr;
	}
	public void setAddrCritr(final AddrCritrDTO addrCritr) {
		this.addrCritr = addrCritr;
	}
}

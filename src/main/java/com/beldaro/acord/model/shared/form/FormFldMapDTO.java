/*
 * Serializable mapping owned by an account, holding an ordered list of FormFldMapEntryDTO entries
 * and a Long id exposed through ILongId.
 */
package com.beldaro.acord.model.shared.form;

import com.beldaro.acord.model.shared.AccountDTO;
import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FormFldMapDTO implements Serializable, ILongId {
	private static final long serialVersionUID = 4960718172842282004L;
	/**
	 * Starts at -1, so getId is non-null on a new instance.
	 */
	private Long id				= Long.valueOf(-1);
	private AccountDTO acct; 
	
	private List<FormFldMapEntryDTO> fldMapEntries;
	
	/**
	 * The list starts as an empty ArrayList, so callers can add entries without a null check;
	 * setFldMapEntries can replace it with any list, including null.
	 */
	public FormFldMapDTO() { 
		fldMapEntries = new ArrayList<FormFldMapEntryDTO>();
	}
	
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public List<FormFldMapEntryDTO> getFldMapEntries() {
		return fldMapEntries;
	}
	public void setFldMapEntries(List<FormFldMapEntryDTO> fldMapEntries) {
		this.fldMapEntries = fldMapEntries;
	}


	public AccountDTO getAcct() {
		return acct;
	}


	public void setAcct(AccountDTO acct) {
		this.acct = acct;
	}
	
}

/*
 * Serializable record linking an AccountDTO to a Long id and two boolean flags, displayForAutofill
 * and fileSharing, all with plain accessors.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class AgentDTO implements Serializable, ILongId {
	private static final long serialVersionUID = -6031637274486401189L;
	/**
	 * Starts at -1 rather than null, as in AccountSettingDTO; acct starts null, and setAcct stores
	 * the reference it is given, so later changes made through that reference show here.
	 */
	private Long id = -1L;
	private AccountDTO acct;
	private boolean displayForAutofill;
	private boolean fileSharing;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public AccountDTO getAcct() {
		return acct;
	}

	public void setAcct(AccountDTO acct) {
		this.acct = acct;
	}

	public boolean isFileSharing() {
		return fileSharing;
	}

	public void setFileSharing(boolean fileSharing) {
		this.fileSharing = fileSharing;
	}

	public boolean isDisplayForAutofill() {
		return displayForAutofill;
	}

	public void setDisplayForAutofill(boolean displayForAutofill) {
		this.displayForAutofill = displayForAutofill;
	}
}

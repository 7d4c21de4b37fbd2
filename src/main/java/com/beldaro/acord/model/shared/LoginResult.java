package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * The reply to a login. Field names are the XML element names in LoginResultConstants, and Gson
 * uses them too when LoginRsltFileHlpr stores the result.
 */
public class LoginResult implements Serializable {

	private static final long serialVersionUID = -4419207365284617183L;

	private String userName;
	/**
	 * The password in its encrypted form, sent back by the server for later requests.
	 */
	private String pwde;
	private String accountId;
	private AccountStatus accountStatus;

	public LoginResult() {
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPwde() {
		return pwde;
	}

	public void setPwde(String pwde) {
		this.pwde = pwde;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public AccountStatus getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(AccountStatus accountStatus) {
		this.accountStatus = accountStatus;
	}

}

package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * What the mobile login returns: the user, the user's status and the encrypted password
 * (pwde). LoginResultConstants names its fields.
 */
public class LoginResult implements Serializable {

	private static final long serialVersionUID = -5759884094699679443L;

	private Long userId;
	private String userName;
	private UserStatus userStatus;
	private String pwde;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public UserStatus getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(UserStatus userStatus) {
		this.userStatus = userStatus;
	}

	public String getPwde() {
		return pwde;
	}

	public void setPwde(String pwde) {
		this.pwde = pwde;
	}

}

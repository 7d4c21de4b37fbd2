package com.tellanor.sehcalc.model;

import com.tellanor.sehc.da.model.shared.UserStatus;

/**
 * A checked exception for a login whose user status does not allow the user to act.
 */
public class UserStatusException extends Exception {

	private static final long serialVersionUID = 5266354873880804749L;

	public UserStatusException(Long userId, String userName, UserStatus userStatus) {
		super("User " + userName + " (" + userId + ") has status " + userStatus);
	}
}

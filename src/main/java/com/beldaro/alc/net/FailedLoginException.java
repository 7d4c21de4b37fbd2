/*
 * Checked exception for rejected credentials; its message shows the user name but not the
 * password.
 */
package com.beldaro.alc.net;

public class FailedLoginException extends Exception {

	private static final long serialVersionUID = 1774559047724347382L;

	public FailedLoginException(String userName, String password) {
		super("No matching UserName (" + userName + ")/Password");
	}

}

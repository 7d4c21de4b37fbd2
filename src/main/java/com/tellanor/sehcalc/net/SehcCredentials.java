/*
 * Extends HttpClient's username and password credentials with a flag recording whether the
 * password is already encrypted. It defaults to false and is set by the three-argument constructor
 * or setPasswordEncrypted.
 */
package com.tellanor.sehcalc.net;

import org.apache.http.auth.UsernamePasswordCredentials;

public class SehcCredentials extends UsernamePasswordCredentials {

	private boolean passwordEncrypted = false;

	public SehcCredentials(String username, String password) {
		super(username, password);
	}

	public SehcCredentials(String username, String password,
			boolean passwordEncrypted) {
		super(username, password);

		this.passwordEncrypted = passwordEncrypted;
	}

	public void setPasswordEncrypted(boolean passwordEncrypted) {
		this.passwordEncrypted = passwordEncrypted;
	}

	public boolean isPasswordEncrypted() {
		return passwordEncrypted;
	}
}

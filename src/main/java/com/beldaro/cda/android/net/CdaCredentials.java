package com.beldaro.cda.android.net;

import org.apache.http.auth.UsernamePasswordCredentials;

/**
 * Container for a CDA account user's credentials.
 *
 */
public class CdaCredentials extends UsernamePasswordCredentials
{
	private boolean passwordEncrypted = false;
	
	private String activationCode = "";
	
	/**
	 * Constructor.
	 * 
	 * @param username
	 * @param password
	 * @param activationCode
	 */
	public CdaCredentials(String username, String password, String activationCode)
	{
		super(username, password);
		
		this.activationCode = activationCode;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param username
	 * @param password
	 * @param passwordEncrypted indicates if the password is already encrypted.
	 * @param activationCode
	 */
	public CdaCredentials(String username, String password, boolean passwordEncrypted, String activationCode)
	{
		super(username, password);
		
		this.passwordEncrypted = passwordEncrypted;
		this.activationCode = activationCode;
	}

	public void setPasswordEncrypted(boolean passwordEncrypted)
	{
		this.passwordEncrypted = passwordEncrypted;
	}

	public boolean isPasswordEncrypted()
	{
		return passwordEncrypted;
	}

	public void setActivationCode(String activationCode)
	{
		this.activationCode = activationCode;
	}

	public String getActivationCode()
	{
		return activationCode;
	}	
}

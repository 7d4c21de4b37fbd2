/*
 * Serializable link between two AccountDTO objects, accnt and cnctngAccnt, under a Long id that
 * starts null. SBNCllbrtnMetadataDTO reads the email of cnctngAccnt's profile through this link.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SBNAccntCnnctnDTO implements Serializable
{
	private static final long serialVersionUID = 8202830290317166955L;
	private Long id;	
	private AccountDTO accnt;
	private AccountDTO cnctngAccnt;
		
	
	public Long getId()
	{
		return id;
	}
	public void setId(Long id)
	{
		this.id = id;
	}	
	public AccountDTO getAccnt()
	{
		return accnt;
	}
	public void setAccnt(AccountDTO accnt)
	{
		this.accnt = accnt;
	}
	public AccountDTO getCnctngAccnt()
	{
		return cnctngAccnt;
	}
	public void setCnctngAccnt(AccountDTO cnctngAccnt)
	{
		this.cnctngAccnt = cnctngAccnt;
	}
	
}

/*
 * Holds an int result code together with an SBNInvttnDTO and an SBNGuestPassDTO. The static
 * getCllbrtngEmlAddr reads the connecting account's contact email from whichever of the two is
 * set.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SBNCllbrtnMetadataDTO implements Serializable
{
	private static final long serialVersionUID = 2094224909345842128L;

	public static final int CNNCTN_OK = 1;
	public static final int CNNCTN_BAD_0 = 2;
	public static final int CNNCTN_BAD_1 = 3;
	
	/**
	 * Checks invttn first, so when both are set the pass is ignored, and it returns null when
	 * neither is set. It expects accntCnnctn, cnctngAccnt, profile and contact to be non-null
	 * along the chosen path.
	 */
	public static String getCllbrtngEmlAddr(SBNCllbrtnMetadataDTO dto)
	{
		String eml = null;
		
		if(dto.getInvttn() != null)
		{
			eml = dto.getInvttn().getAccntCnnctn().getCnctngAccnt().getProfile().getContact().getEmail();
		}
		else if(dto.getPass() != null)
		{
			eml = dto.getPass().getAccntCnnctn().getCnctngAccnt().getProfile().getContact().getEmail();
		}
		
		return eml;
	}

	/**
	 * The code starts at -1, which matches none of CNNCTN_OK (1), CNNCTN_BAD_0 (2) or CNNCTN_BAD_1
	 * (3).
	 */
	private int cnntcnRsltCode = -1;
	private SBNInvttnDTO invttn;
	private SBNGuestPassDTO pass;

	public int getCnntcnRsltCode()
	{
		return cnntcnRsltCode;
	}

	public void setCnntcnRsltCode(int cnntcnRsltCode)
	{
		this.cnntcnRsltCode = cnntcnRsltCode;
	}

	public SBNInvttnDTO getInvttn()
	{
		return invttn;
	}

	public void setInvttn(SBNInvttnDTO invttn)
	{
		this.invttn = invttn;
	}

	public SBNGuestPassDTO getPass()
	{
		return pass;
	}

	public void setPass(SBNGuestPassDTO pass)
	{
		this.pass = pass;
	}

	

}//SBNCllbrtnMetadataDTO

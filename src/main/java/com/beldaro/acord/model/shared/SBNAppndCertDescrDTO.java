/*
 * Serializable record pairing an SBNAccntCnnctnDTO with a CertHolderDTO and the text appended for
 * that pair. It is identified through the ILongId accessors.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.cert.CertHolderDTO;

import java.io.Serializable;

public class SBNAppndCertDescrDTO 
implements Serializable, ILongId
{
	private static final long serialVersionUID = 6532936831480335337L;
	
	/**
	 * id starts at -1L rather than null.
	 */
	private Long id = -1L;
	private SBNAccntCnnctnDTO conn;
	private CertHolderDTO certHldr;
	/**
	 * setAppndTxt stores text as given and does not check MAX_SZ_APPEND_TEXT from
	 * SBNAppndCertDescrConsts.
	 */
	private String appndTxt;
	
	@Override
	public Long getId()
	{
		return id;
	}

	@Override
	public void setId(Long id)
	{
		this.id = id;
	}

	public SBNAccntCnnctnDTO getConn()
	{
		return conn;
	}

	public void setConn(SBNAccntCnnctnDTO conn)
	{
		this.conn = conn;
	}

	public CertHolderDTO getCertHldr()
	{
		return certHldr;
	}

	public void setCertHldr(CertHolderDTO certHldr)
	{
		this.certHldr = certHldr;
	}

	public String getAppndTxt()
	{
		return appndTxt;
	}

	public void setAppndTxt(String appndTxt)
	{
		this.appndTxt = appndTxt;
	}

	
}//SBNAppndCertDescrDTO

/*
 * Serializable record linking one file's FileMetadataDTO to an SBNAccntCnnctnDTO with a single
 * SBNAction. Its id starts at -1L.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SBNCllbrtnFileDTO implements Serializable
{
	private static final long serialVersionUID = -8888844352945893975L;

	private Long id = -1L;	
	private SBNAccntCnnctnDTO conn;
	/**
	 * This field holds one action, not a list, so the list helpers in SBNActionModelHelper cannot
	 * take it directly.
	 */
	private SBNAction actn;
	private FileMetadataDTO file;
	public Long getId()
	{
		return id;
	}
	public void setId(Long id)
	{
		this.id = id;
	}
	public SBNAccntCnnctnDTO getConn()
	{
		return conn;
	}
	public void setConn(SBNAccntCnnctnDTO cnnctn)
	{
		this.conn = cnnctn;
	}
	public SBNAction getActn()
	{
		return actn;
	}
	public void setActn(SBNAction actn)
	{
		this.actn = actn;
	}
	public FileMetadataDTO getFile()
	{
		return file;
	}
	public void setFile(FileMetadataDTO file)
	{
		this.file = file;
	}	
}

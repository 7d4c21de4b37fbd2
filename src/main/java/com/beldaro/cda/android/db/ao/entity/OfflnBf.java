package com.beldaro.cda.android.db.ao.entity;

import com.beldaro.alc.database.DbObj;

/**
 * A row of offln_bf: a blank form file kept offline for an account. An id of -1 means the row is
 * not stored yet.
 */
public class OfflnBf extends DbObj
{
	private static final long serialVersionUID = -6343771904612519530L;

	private Long id = -1L;
	private String acctId;
	private FileMetadata file;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getAcctId()
	{
		return acctId;
	}

	public void setAcctId(String acctId)
	{
		this.acctId = acctId;
	}

	public FileMetadata getFile()
	{
		return file;
	}

	public void setFile(FileMetadata file)
	{
		this.file = file;
	}
}

package com.beldaro.cda.android.db.ao.entity;

import com.beldaro.acord.model.shared.f0.F0FormDTO;
import com.beldaro.alc.database.DbObj;

/**
 * A row of f0_form: the cached form of a file. An id of -1 means the row is not stored yet.
 */
public class F0Form extends DbObj
{
	private static final long serialVersionUID = 2418620533154470917L;

	private Long id = -1L;
	private Long ssId = -1L;
	private FileMetadata file;
	private F0FormDTO cachedForm;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public Long getSsId()
	{
		return ssId;
	}

	public void setSsId(Long ssId)
	{
		this.ssId = ssId;
	}

	public FileMetadata getFile()
	{
		return file;
	}

	public void setFile(FileMetadata file)
	{
		this.file = file;
	}

	public F0FormDTO getCachedForm()
	{
		return cachedForm;
	}

	public void setCachedForm(F0FormDTO cachedForm)
	{
		this.cachedForm = cachedForm;
	}
}

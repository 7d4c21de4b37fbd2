/*
 * Serializable note attached to one ProfileDTO, with a Long id exposed through the ILongId
 * accessors, the note text, and two long millisecond values in dateCrtdMillis and dateMdfdMillis.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class ProfileNoteDTO
implements Serializable, ILongId
{
	private static final long serialVersionUID = -7190652737548442344L;
	
	/**
	 * id starts as null, unlike several DTOs in this package that start at -1L.
	 */
	private Long id;	
	private ProfileDTO profile;
	private String note;
	private long dateCrtdMillis;
	private long dateMdfdMillis;
	
	//label
	public static final String LBL = "Label";	
	/**
	 * MAX_SZ (2000) is not applied by setNote, which stores text of any length.
	 */
	public static final int MAX_SZ = 2000;
	

	@Override
	public Long getId()
	{
		return id;
	}

	@Override
	public void setId(Long val)
	{
		this.id = val;		
	}

	public ProfileDTO getProfile()
	{
		return profile;
	}

	public void setProfile(ProfileDTO profile)
	{
		this.profile = profile;
	}

	public String getNote()
	{
		return note;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public long getDateCrtdMillis()
	{
		return dateCrtdMillis;
	}

	public void setDateCrtdMillis(long dateCrtdMillis)
	{
		this.dateCrtdMillis = dateCrtdMillis;
	}

	public long getDateMdfdMillis()
	{
		return dateMdfdMillis;
	}

	public void setDateMdfdMillis(long dateMdfdMillis)
	{
		this.dateMdfdMillis = dateMdfdMillis;
	}
}

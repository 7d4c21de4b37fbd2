/*
 * Holds one file_metadata row in memory and keeps the server copy of the file as a
 * FileMetadataDTO. The creation date is stored as a Date but can also be read and written as epoch
 * milliseconds. chkIntegrity checks the row's own fields against that cached DTO.
 */
package com.beldaro.cda.android.db.ao.entity;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.file.FormEntryDTO;
import com.beldaro.alc.database.DbObj;

import java.util.Date;

public class FileMetadata extends DbObj
{
	private static final long serialVersionUID = -5760208688782708968L;

	/**
	 * Builds a reference that carries only an id, with every other field left at its default.
	 * Calling chkIntegrity on it throws "cachedFile missing".
	 */
	public static FileMetadata newLazyInst(Long id)
	{
		FileMetadata r = new FileMetadata();
		r.setId(id);
		return r;
	}
	
	/**
	 * id and ssId start at -1 rather than null, so their getters return -1 until a value is set.
	 */
	private Long id = -1L;
	private String usrAcctId;
	private Long ssId = -1L;
	private String acctId;
	private String name;
	private String type;
	private Date dtCrt;
	private long srvVer;
	private boolean mdfd;
	private FormEntryDTO formEntry;
	private FileMetadataDTO cachedFile;
	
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

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public long getSrvVer()
	{
		return srvVer;
	}

	public void setSrvVer(long srvVer)
	{
		this.srvVer = srvVer;
	}

	public boolean isMdfd()
	{
		return mdfd;
	}

	public void setMdfd(boolean mdfd)
	{
		this.mdfd = mdfd;
	}

	public FileMetadataDTO getCachedFile()
	{
		return cachedFile;
	}

	public void setCachedFile(FileMetadataDTO cachedFile)
	{
		this.cachedFile = cachedFile;
	}

	public Date getDtCrt()
	{
		return dtCrt;
	}

	public void setDtCrt(Date dtCrt)
	{
		this.dtCrt = dtCrt;
	}
	
	/**
	 * A null date maps to null millis and back again. For example, setDtCrtMillis(1000L) gives a
	 * Date whose getTime() is 1000, and this getter then returns 1000.
	 */
	public Long getDtCrtMillis()
	{
		return dtCrt == null ? null : dtCrt.getTime();
	}
	
	public void setDtCrtMillis(Long millis)
	{
		if (millis == null)
		{
			dtCrt = null;
		}
		else
		{
			dtCrt = new Date(millis.longValue());
		}	
	}

	public FormEntryDTO getFormEntry()
	{
		return formEntry;
	}

	public void setFormEntry(FormEntryDTO formData)
	{
		this.formEntry = formData;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public Long getSsId()
	{
		return ssId;
	}

	public void setSsId(Long ssId)
	{
		this.ssId = ssId;
	}

	public String getUsrAcctId()
	{
		return usrAcctId;
	}

	public void setUsrAcctId(String usrAcctId)
	{
		this.usrAcctId = usrAcctId;
	}

	/**
	 * Compares acctId, name, type, creation millis and srvVer with cachedFile, in that order, and
	 * throws at the first difference. ssId, usrAcctId, mdfd and formEntry are not checked. A null
	 * acctId, name, type or dtCrt raises NullPointerException instead of a mismatch message.
	 */
	public void chkIntegrity() throws Exception
	{
		if (cachedFile == null)
		{
			throw new Exception("cachedFile missing");
		}
		else if (!acctId.equals(cachedFile.getAcct().getId()))
		{
			throw new Exception("acctId mismatch");
		}
		else if (!name.equals(cachedFile.getName()))
		{
			throw new Exception("name mismatch");
		}
		else if (!type.equals(cachedFile.getType()))
		{
			throw new Exception("type mismatch");
		}
		else if (dtCrt.getTime() != cachedFile.getCrtdDtMillis())
		{
			throw new Exception("dtCrt mismatch");
		}
		else if (srvVer != cachedFile.getVer())
		{
			throw new Exception("srvVer mismatch");
		}
	}
}

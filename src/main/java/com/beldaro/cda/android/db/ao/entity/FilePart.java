/*
 * Holds one part link: the file it belongs to, the FileMetadata used as the part, and seq, the
 * part's position within that file.
 */
package com.beldaro.cda.android.db.ao.entity;

import com.beldaro.alc.database.DbObj;

public class FilePart extends DbObj
{
	private static final long serialVersionUID = 7586187736607947752L;
	
	private FileMetadata file;
	private FileMetadata part;
	private int seq;
	
	public FileMetadata getFile()
	{
		return file;
	}
	
	public void setFile(FileMetadata file)
	{
		this.file = file;
	}
	
	public FileMetadata getPart()
	{
		return part;
	}
	
	public void setPart(FileMetadata part)
	{
		this.part = part;
	}
	
	public int getSeq()
	{
		return seq;
	}
	
	public void setSeq(int seq)
	{
		this.seq = seq;
	}
}

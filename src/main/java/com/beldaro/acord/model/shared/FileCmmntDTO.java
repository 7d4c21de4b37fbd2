/*
 * Represents one comment on a file: its text, the file, the creating account, creation and
 * modification dates as strings, and an archived flag. Its id is read and set through ILongId.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class FileCmmntDTO implements Serializable, ILongId{
	public FileCmmntDTO(){
	}
	private static final long serialVersionUID = -2949270162907084130L;
	/**
	 * Starts at -1 rather than null.
	 */
	private Long id=-1l;
	private String crtdDtStr;
	private String mdfdDtStr;
	private FileMetadataDTO file;
	private String comment;
	private AccountDTO crtdByAcct;
	/**
	 * Primitive, so a new comment is not archived until set.
	 */
	private boolean archived;

	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	
	public FileMetadataDTO getFile() {
		return file;
	}

	public void setFile(FileMetadataDTO file) {
		this.file = file;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public AccountDTO getCrtdByAcct() {
		return crtdByAcct;
	}
	public void setCrtdByAcct(AccountDTO crtdByAcct) {
		this.crtdByAcct = crtdByAcct;
	}
	public String getCrtdDtStr() {
		return crtdDtStr;
	}
	public void setCrtdDtStr(String crtdDtStr) {
		this.crtdDtStr = crtdDtStr;
	}
	public String getMdfdDtStr() {
		return mdfdDtStr;
	}
	public void setMdfdDtStr(String mdfdDtStr) {
		this.mdfdDtStr = mdfdDtStr;
	}
	public boolean isArchived() {
		return archived;
	}
	public void setArchived(boolean archived) {
		this.archived = archived;
	}
}

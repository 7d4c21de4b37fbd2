/*
 * Holds one note attached to a FileMetadataDTO, with its text, the creating AccountDTO, two date
 * strings and an archvd flag; the id starts at -1, as in FileMetadataDTO. setFile stores the
 * reference only and sets nothing on the file in return, unlike FileMetadataDTO's own setters for
 * its description and record node.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/**
 * A note on a file.
 *
 */
public class FileNoteDTO implements Serializable, ILongId {

	private static final long serialVersionUID = -723132580409758836L;

	private Long id = -1L;

	private boolean archvd;
	
	private String mdfdDt;
	
	private String crtdDt;
	
	private FileMetadataDTO file;
	
	private String note;
	
	private AccountDTO crtdByAcct;

	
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

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getCrtdDt() {
		return crtdDt;
	}

	public void setCrtdDt(String crtdDt) {
		this.crtdDt = crtdDt;
	}

	public String getMdfdDt() {
		return mdfdDt;
	}

	public void setMdfdDt(String mdfdDt) {
		this.mdfdDt = mdfdDt;
	}

	public boolean isArchvd() {
		return archvd;
	}

	public void setArchvd(boolean archvd) {
		this.archvd = archvd;
	}

	public AccountDTO getCrtdByAcct() {
		return crtdByAcct;
	}

	public void setCrtdByAcct(AccountDTO crtdByAcct) {
		this.crtdByAcct = crtdByAcct;
	}

}

/*
 * Holds one response to a DocSgnRqstDTO: its creation time, a FileMetadataDTO and a binDocUrl
 * string. All references start null and id starts at -1.
 */
package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;

public class DocSgnRespDTO implements Serializable, ILongId {
	
	private static final long serialVersionUID = -5075705288346310119L;
	
	private Long id = -1L;
	/**
	 * Primitive long, so an unset timestamp reads as 0 rather than null.
	 */
	private long crtTsMs;
	private DocSgnRqstDTO rqst;
	private FileMetadataDTO file;
	private String binDocUrl;
	
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public long getCrtTsMs() {
		return crtTsMs;
	}
	public void setCrtTsMs(long crtTsMs) {
		this.crtTsMs = crtTsMs;
	}
	public DocSgnRqstDTO getRqst() {
		return rqst;
	}
	public void setRqst(DocSgnRqstDTO rqst) {
		this.rqst = rqst;
	}
	public FileMetadataDTO getFile() {
		return file;
	}
	public void setFile(FileMetadataDTO file) {
		this.file = file;
	}
	public String getBinDocUrl() {
		return binDocUrl;
	}
	public void setBinDocUrl(String binDocUrl) {
		this.binDocUrl = binDocUrl;
	}
	
}

/*
 * Serializable photo record holding an id, raw bytes, a MIME type, a modification time and a URI
 * string, with field keys and id limits taken from PhotoDtoConstants. The modify methods stamp the
 * time, while the plain setters do not.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.Date;

public class PhotoDTO implements PhotoDtoConstants, Serializable {
    
	private static final long serialVersionUID = -8418437300632081022L;
	
	private Long id = null;
	private byte[] data = null;
	private String mime = "";
	/**
	 * Set to the construction time, so a new instance already carries a date.
	 */
	private Date dateModified = new Date();
	private String uriString = "";
	
	public PhotoDTO() {}
		
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getId() {
		return id;
	}	

	public void setMime(String mime) {
		this.mime = mime;
	}

	// *** UPDATE DATE MODIFIED WHEN SET MIME TYPE/DATA
	public void modifyMime(String mime) {
		this.mime = mime;
		setDateModified(new Date());
	}

	public String getMime() {
		return mime;
	}
	
	/**
	 * Stores the array reference it is given, so later writes to that array change this photo's
	 * data; dateModified is left as is.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}
	
	// *** UPDATE DATE MODIFIED WHEN SET MIME TYPE/DATA
	public void modifyData(byte[] data) {
		this.data = data;
		setDateModified(new Date());		
	}
	
	public byte[] getData() {
		return data;
	}

	/**
	 * True only for a non-null id below MIN_ID_SEQ: the default instance's id of 1 gives true,
	 * while 10000 or null gives false.
	 */
	public boolean isSystemPhoto() {
		boolean rslt = id != null && (id == null || id < MIN_ID_SEQ);
		return rslt;
	}

	public static PhotoDTO getDefaultInstance() {
		PhotoDTO rslt = new PhotoDTO();
		rslt.setId(ID_PROFILE_DEFAULT);
		return rslt;
	}

	public void setDateModified(Date dateModified) {
		this.dateModified = dateModified;
	}

	public Date getDateModified() {
		return dateModified;
	}

	public void setUriString(String uriString) {
		this.uriString = uriString;
	}

	public String getUriString() {
		return uriString;
	}

}

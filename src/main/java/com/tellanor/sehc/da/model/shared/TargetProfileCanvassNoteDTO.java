package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;
import java.util.Date;

/**
 * Canvass note attached to a target profile, with its last-modified time.
 */
public class TargetProfileCanvassNoteDTO implements Serializable {
	
	private static final long serialVersionUID = 8332931686653929027L;

	private Long id;
	
	private TargetProfileDTO profile;
	
	private String note;
	
	private Date dateModified;
	/**
	 * Held apart from dateModified. No setter keeps the two in step, so callers set both.
	 */
	private long dateModifiedCalTimeInMillis;
	
	public TargetProfileCanvassNoteDTO(){
		// id starts at -1 and the note starts empty. profile and dateModified start null, and the
		// millisecond time starts at 0.
		this.id = -1L;
		this.note = "";
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the profile
	 */
	public TargetProfileDTO getProfile() {
		return profile;
	}

	/**
	 * @param profile the profile to set
	 */
	public void setProfile(TargetProfileDTO profile) {
		this.profile = profile;
	}

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * @return the dateModified
	 */
	public Date getDateModified() {
		return dateModified;
	}

	/**
	 * @param dateModified the dateModified to set
	 */
	public void setDateModified(Date dateModified) {
		this.dateModified = dateModified;
	}

	/**
	 * @return the dateModifiedCalTimeInMillis
	 */
	public long getDateModifiedCalTimeInMillis() {
		return dateModifiedCalTimeInMillis;
	}

	/**
	 * @param dateModifiedCalTimeInMillis the dateModifiedCalTimeInMillis to set
	 */
	public void setDateModifiedCalTimeInMillis(long dateModifiedCalTimeInMillis) {
		this.dateModifiedCalTimeInMillis = dateModifiedCalTimeInMillis;
	}
	
	
}

/*
 * Holds one target's profile in memory: a name, a split address, contact details, and notes with
 * the time they were last modified, plus the same modified, createdLocally, remoteSaving and
 * editing flags that CanvassTransaction carries. The constructor sets both ids to -1 and every
 * String field to the empty string, so the only reference fields a fresh instance leaves null are
 * addressLine1Number and notesDateModified. newLazyInstance and isPersistentId work as in
 * CanvassTransaction, through DbObject's lazy-load flag and ModelHelper.
 */
package com.tellanor.sehcalc.db.model;

import com.tellanor.sehcalc.model.helper.ModelHelper;

import java.util.Calendar;

public class TargetFlattenedProfile extends DbObject {
	
	private Long id;
	private String name;
	private String addressLine1;
	private String addressLine2;
	private String addressCity;
	private String addressCounty;
	private String addressState;
	private String addressZip;
	private String notes;
	private boolean modified;
	private boolean createdLocally;
	private Long ssId;
	/**
	 * Stored apart from addressLine1 and addressLine1Name: setting addressLine1 leaves these two
	 * untouched, and setting either of them leaves addressLine1 untouched.
	 */
	private Integer addressLine1Number;
	private String addressLine1Name;
	private boolean remoteSaving;
	private boolean editing;
	private String phoneNumber;
	private String email;
	private Calendar notesDateModified;
	
	
	/**
	 * Because the instance comes from the constructor, its String fields read as "" rather than as
	 * the stored values until the full row is loaded, and isLazyLoad reports true in the meantime.
	 */
	public static TargetFlattenedProfile newLazyInstance(Long id) {
		
		TargetFlattenedProfile obj = new TargetFlattenedProfile();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}
	
	//the constructor generates a temporary Id when a new object is created, so 
	//to test if this new ID has been persisted (ie, we have an ID from the backing store)
	//we use this method
	public boolean isPersistentId() {
		return ModelHelper.isPersistentId(id);
	}
	
	/**
	 * -1 is the value both ids hold until a stored id is set through setId or setSsId.
	 */
	public TargetFlattenedProfile() {
		id = -1l;
		ssId = -1l;
		//Initialize these so that they are never null
		name = "";
		phoneNumber = "";
		email = "";
		addressLine1 = "";
		addressLine1Name = "";
		addressLine2 = "";
		addressCity = "";
		addressCounty = "";
		addressState = "";
		addressZip = "";
		notes = "";
	}
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public Long getSsId() {
		return ssId;
	}

	public void setSsId(Long ssId) {
		this.ssId = ssId;
	}

	public String getName() {
		return name;
	}

	/**
	 * A null passed here or to the other String setters replaces the constructor's empty string,
	 * so a field stays non-null only while callers pass non-null values.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String mailingAddressLine1) {
		this.addressLine1 = mailingAddressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String mailingAddressLine2) {
		this.addressLine2 = mailingAddressLine2;
	}

	public String getAddressCity() {
		return addressCity;
	}

	public void setAddressCity(String mailingCity) {
		this.addressCity = mailingCity;
	}

	public String getAddressState() {
		return addressState;
	}

	public void setAddressState(String mailingState) {
		this.addressState = mailingState;
	}

	public String getAddressZip() {
		return addressZip;
	}

	public void setAddressZip(String mailingZip) {
		this.addressZip = mailingZip;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public boolean isCreatedLocally() {
		return createdLocally;
	}

	public void setCreatedLocally(boolean createdLocally) {
		this.createdLocally = createdLocally;
	}

	public Integer getAddressLine1Number() {
		return addressLine1Number;
	}

	public void setAddressLine1Number(Integer mailingAddressLine1Number) {
		this.addressLine1Number = mailingAddressLine1Number;
	}

	public String getAddressLine1Name() {
		return addressLine1Name;
	}

	public void setAddressLine1Name(String mailingAddressLine1Name) {
		this.addressLine1Name = mailingAddressLine1Name;
	}

	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}

	public boolean isRemoteSaving() {
		return remoteSaving;
	}

	public void setRemoteSaving(boolean remoteSaving) {
		this.remoteSaving = remoteSaving;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddressCounty() {
		return addressCounty;
	}

	public void setAddressCounty(String addressCounty) {
		this.addressCounty = addressCounty;
	}

	public Calendar getNotesDateModified() {
		return notesDateModified;
	}

	public void setNotesDateModified(Calendar notesDateModified) {
		this.notesDateModified = notesDateModified;
	}

	
}

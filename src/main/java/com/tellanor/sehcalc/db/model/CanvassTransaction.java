/*
 * Holds one canvass transaction in memory: the TargetFlattenedProfile it concerns, the User, its
 * CanvassType, when it happened, a form-response string, and the modified, createdLocally,
 * remoteSaving and editing flags. It extends DbObject, so newLazyInstance can hand out a shell
 * that carries only an id with the lazy-load flag set. Both ids start at -1, and isPersistentId
 * passes the id to ModelHelper to tell whether it has been replaced by one from the store.
 */
package com.tellanor.sehcalc.db.model;

import com.tellanor.sehc.da.model.shared.CanvassType;
import com.tellanor.sehcalc.model.helper.ModelHelper;

import java.util.Calendar;

public class CanvassTransaction extends DbObject {
	
	private Long id;
	private TargetFlattenedProfile targetFlattenedProfile;
	private CanvassType type;
	private Calendar occurrenceDate;
	private boolean modified;
	private boolean createdLocally;
	private Long ssId;
	private boolean remoteSaving;
	private User user;
	private String formRespData;
	private boolean editing;
	
	/**
	 * Builds a placeholder that holds only the id. Every other field keeps its default (null
	 * references, false flags, ssId -1) until the caller loads the rest, and isLazyLoad reports
	 * true so callers can tell.
	 */
	public static CanvassTransaction newLazyInstance(Long id) {
		CanvassTransaction obj = new CanvassTransaction();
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
	 * An object that is never given a stored id reports -1 from both getId and getSsId; all other
	 * fields stay null or false.
	 */
	public CanvassTransaction() {
		id = -1l;
		ssId = -1l;
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public TargetFlattenedProfile getTargetFlattenedProfile() {
		return targetFlattenedProfile;
	}

	public void setTargetFlattenedProfile(
			TargetFlattenedProfile targetFlattenedProfile) {
		this.targetFlattenedProfile = targetFlattenedProfile;
	}

	public CanvassType getType() {
		return type;
	}

	public void setType(CanvassType type) {
		this.type = type;
	}

	public Calendar getOccurrenceDate() {
		return occurrenceDate;
	}

	public void setOccurrenceDate(Calendar occurrenceDate) {
		this.occurrenceDate = occurrenceDate;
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

	public Long getSsId() {
		return ssId;
	}

	public void setSsId(Long ssId) {
		this.ssId = ssId;
	}

	public boolean isRemoteSaving() {
		return remoteSaving;
	}

	public void setRemoteSaving(boolean remoteSaving) {
		this.remoteSaving = remoteSaving;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getFormRespData() {
		return formRespData;
	}

	public void setFormRespData(String formRespData) {
		this.formRespData = formRespData;
	}

	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}

}

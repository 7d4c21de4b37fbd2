package com.beldaro.smalc.db.model.cache0;

import com.beldaro.smalc.db.model.DbObject;

import java.util.Date;

/**
 * Cached row of cache0_f0_form_resp_local, written and read by Cache0F0FormRespLocalDbOps: a form response saved on the device.
 */
public class Cache0F0FormRespLocal extends DbObject {

	/**
	 * -1 means the row is not stored yet; insertOrUpdate inserts on -1 and updates otherwise.
	 */
	private int id = -1;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	private String groupId;
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	private long formId;
	public long getFormId() {
		return formId;
	}
	public void setFormId(long formId) {
		this.formId = formId;
	}

	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	private String cachedData;
	public String getCachedData() {
		return cachedData;
	}
	public void setCachedData(String cachedData) {
		this.cachedData = cachedData;
	}

	/**
	 * Defaults to the moment of construction, like Cache0SbView.
	 */
	private Date dateModified = new Date();
	public Date getDateModified() {
		return dateModified;
	}
	public void setDateModified(Date dateModified) {
		this.dateModified = dateModified;
	}
}

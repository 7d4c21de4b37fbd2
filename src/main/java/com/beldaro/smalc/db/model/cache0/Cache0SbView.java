/*
 * Holds a cached string payload keyed by a Long viewId, along with a local int id that starts at
 * -1 and a modification date.
 */
package com.beldaro.smalc.db.model.cache0;

import com.beldaro.smalc.db.model.DbObject;

import java.util.Date;

public class Cache0SbView extends DbObject {
	private int id = -1;
	private Long viewId = null;
	private String cachedData = null;
	/**
	 * Defaults to the moment the object is constructed, so a new instance has a date even if no
	 * setter is called.
	 */
	private Date dateModified = new Date();
	
	public static Cache0SbView newLazyInstance(int id) {
		Cache0SbView obj = new Cache0SbView();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public Long getViewId() {
		return viewId;
	}
	public void setViewId(Long viewId) {
		this.viewId = viewId;
	}
	
	public String getCachedData() {
		return cachedData;
	}
	public void setCachedData(String cachedData) {
		this.cachedData = cachedData;
	}
	
	public Date getDateModified() {
		return dateModified;
	}
	public void setDateModified(Date dateModified) {
		this.dateModified = dateModified;
	}
}

package com.beldaro.smalc.db.model.cache0;

import com.beldaro.smalc.db.model.DbObject;

/**
 * Cached row of cache0_f0_form, written and read by Cache0F0FormDbOps: one form's XML as served,
 * cached for a group.
 */
public class Cache0F0Form extends DbObject {

	/**
	 * Group of the forms cached outside any CDA account; grp_id is NOT NULL, so this stands for
	 * "no group".
	 */
	public static final String GRP_ID_NONE = "NONE";

	/**
	 * -1 means the row is not stored yet. Cache0F0FormDbOps.insertOrUpdate inserts on -1 and
	 * updates otherwise.
	 */
	private int id = -1;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	private String grpId;
	public String getGrpId() {
		return grpId;
	}
	public void setGrpId(String grpId) {
		this.grpId = grpId;
	}

	private Long formId;
	public Long getFormId() {
		return formId;
	}
	public void setFormId(Long formId) {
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
	 * The form version on the server when the data was cached.
	 */
	private long srvVer;
	public long getSrvVer() {
		return srvVer;
	}
	public void setSrvVer(long srvVer) {
		this.srvVer = srvVer;
	}

	/**
	 * Whether the form is listed for browsing; a new record is not until set.
	 */
	private Boolean bfEnbl = Boolean.FALSE;
	public Boolean isBfEnbl() {
		return bfEnbl;
	}
	public void setBfEnbl(Boolean bfEnbl) {
		this.bfEnbl = bfEnbl;
	}
}

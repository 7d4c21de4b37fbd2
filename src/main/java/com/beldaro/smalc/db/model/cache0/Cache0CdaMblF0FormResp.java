/*
 * Holds one row of the cache0_cda_mbl_f0_form_resp table as a mutable bean. It has a local int id
 * plus Long srvId and origSrvId, which default to -1. The table's DDL declares srv_id and
 * orig_srv_id NOT NULL and makes the pair (cda_acct_id, srv_id) unique, replacing the old row on
 * conflict.
 */
package com.beldaro.smalc.db.model.cache0;

import com.beldaro.smalc.db.model.DbObject;

public class Cache0CdaMblF0FormResp extends DbObject {
	
	/**
	 * Returns an instance with only the id set and the inherited lazy-load flag turned on. All
	 * other fields stay at their defaults.
	 */
	public static Cache0CdaMblF0FormResp newLazyInstance(int id) {
		Cache0CdaMblF0FormResp obj = new Cache0CdaMblF0FormResp();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}
	
	/**
	 * -1 is the value before a stored row id is assigned, and it matches the -1 default used for
	 * srvId and origSrvId.
	 */
	private int id = -1;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	private String serialMblFormResp;
	public String getSerialMblFormResp() {
		return serialMblFormResp;
	}
	public void setSerialMblFormResp(String serialMblFormResp) {
		this.serialMblFormResp = serialMblFormResp;
	}
	
	private Long formId = -1L;
	public Long getFormId() {
		return formId;
	}
	public void setFormId(Long formId) {
		this.formId = formId;
	}
	
	private String cdaAcctId;
	public String getCdaAcctId() {
		return cdaAcctId;
	}

	public void setCdaAcctId(String cdaAcctId) {
		this.cdaAcctId = cdaAcctId;
	}
	
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	private Long srvId = -1L;
	public Long getSrvId() {
		return srvId;
	}
	public void setSrvId(Long sid) {
		srvId = sid;
	}
	
	private String serialCmpnntFileMaps;
	public String getSerialCmpnntFileMaps() {
		return serialCmpnntFileMaps;
	}
	public void setSerialCmpnntFileMaps(String serialCmpnntFileMaps) {
		this.serialCmpnntFileMaps = serialCmpnntFileMaps;
	}
	
	private long srvVer;
	public long getSrvVer() {
		return srvVer;
	}
	public void setSrvVer(long srvVer) {
		this.srvVer = srvVer;
	}
	
	private boolean mdfd;
	public boolean isMdfd() {
		return mdfd;
	}
	public void setMdfd(boolean mdfd) {
		this.mdfd = mdfd;
	}
	
	private Long origSrvId = -1L;
	public Long getOrigSrvId() {
		return origSrvId;
	}
	public void setOrigSrvId(Long origSrvId) {
		this.origSrvId = origSrvId;
	}
	
}

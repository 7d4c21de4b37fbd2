/*
 * Holds one row of the cache0_cda_cf table as a mutable bean. The id and the Long keys default to
 * -1 until they are loaded or assigned. Cache0CdaCfDbOps copies every field except id into
 * ContentValues when it writes. When it reads, it fills every field from a cursor, and after an
 * insert it sets id from the new row id.
 */
package com.beldaro.smalc.db.model.cache0;

import com.beldaro.smalc.db.model.DbObject;

public class Cache0CdaCf extends DbObject {
	
	/**
	 * Builds an instance that carries only the given id and has the lazy-load flag inherited from
	 * DbObject switched on. Every other field keeps its default.
	 */
	public static Cache0CdaCf newLazyInstance(int id) {
		Cache0CdaCf obj = new Cache0CdaCf();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}
	
	/**
	 * -1 marks an instance that has not been stored yet. Cache0CdaCfDbOps.insertOrUpdate inserts
	 * when it sees -1 and otherwise updates the row with this id.
	 */
	private int id = -1;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	private String serialFileMetadata;
	public String getSerialFileMetadata() {
		return serialFileMetadata;
	}
	public void setSerialFileMetadata(String serialFileMetadata) {
		this.serialFileMetadata = serialFileMetadata;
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
	
	private Long cdaPlcyId = -1L;
	public Long getCdaPlcyId() {
		return cdaPlcyId;
	}
	public void setCdaPlcyId(Long cdaPlcyId) {
		this.cdaPlcyId = cdaPlcyId;
	}
	
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	private Long cdaFileId = -1L;
	public Long getCdaFileId() {
		return cdaFileId;
	}
	public void setCdaFileId(Long cdaFileId) {
		this.cdaFileId = cdaFileId;
	}
	
	private Long origCdaFileId = -1L;
	public Long getOrigCdaFileId() {
		return origCdaFileId;
	}
	public void setOrigCdaFileId(Long origCdaFileId) {
		this.origCdaFileId = origCdaFileId;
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
	
	private String serialCmpnntFileMaps;
	public String getSerialCmpnntFileMaps() {
		return serialCmpnntFileMaps;
	}
	public void setSerialCmpnntFileMaps(String serialCmpnntFileMaps) {
		this.serialCmpnntFileMaps = serialCmpnntFileMaps;
	}
}

/*
 * Carries cfId, a list of bfIds, a policyId and a doneUrl, plus the file metadata it was built
 * from, on top of the inherited context fields. Setting the file also copies its id into cfId, so
 * the file and cfId start out matching.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.file.CfCtxDTO;

import java.util.ArrayList;
import java.util.List;

public class EditCfDTO extends CfCtxDTO{
	private static final long serialVersionUID = -3593620093422910373L;

	/**
	 * Goes through setFile, so the new instance gets both the file and its id as cfId.
	 */
	public static EditCfDTO newInst(FileMetadataDTO file){
		EditCfDTO inst=new EditCfDTO();
		inst.setFile(file);
		return inst;
	}
	
	private Long cfId;
	/**
	 * Starts as an empty list rather than null, so callers such as EditCfModelHelper.copy can add
	 * to it directly.
	 */
	private List<Long> bfIds=new ArrayList<Long>();
	private Long policyId;
	private String doneUrl;

	public Long getCfId() {
		return cfId;
	}

	public void setCfId(Long cfId) {
		this.cfId = cfId;
	}

	public List<Long> getBfIds() {
		return bfIds;
	}

	public void setBfIds(List<Long> bfIds) {
		this.bfIds = bfIds;
	}

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public String getDoneUrl() {
		return doneUrl;
	}

	public void setDoneUrl(String doneUrl) {
		this.doneUrl = doneUrl;
	}

	private FileMetadataDTO file;

	public FileMetadataDTO getFile() {
		return file;
	}

	public void setFile(FileMetadataDTO file) {
		this.file = file;
		// A null file clears the file but leaves any earlier cfId in place.
		if(file!=null){
			setCfId(file.getId());
		}
	}
}

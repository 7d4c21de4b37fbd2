/*
 * Search criteria for canvass blocks: canvasser ids, a lock state and an account id. All three are
 * boxed or reference types that start null.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;
import java.util.List;

//canvass block search criteria, see also CanvassBlockDefineCriteria0DTO - for defining new canvass blocks criteria
public class CnvssBlckCritrDTO implements Serializable {

	private static final long serialVersionUID = -6587114570828151056L;
	/**
	 * Starts null, unlike the lists in the other DTOs here that begin empty.
	 */
	private List<Long> cnvsrIds;    
	/**
	 * A boxed Boolean, so it has three states: null, true and false.
	 */
	private	Boolean locked;
	private Long accntId;
	public List<Long> getCnvsrIds() {
		return cnvsrIds;
	}

	public void setCnvsrIds(List<Long> cnvsrIds) {
		this.cnvsrIds = cnvsrIds;
	}

	public Boolean getLocked() {
		return locked;
	}

	public void setLocked(Boolean locked) {
		this.locked = locked;
	}

	public Long getAccntId() {
		return accntId;
	}

	public void setAccntId(Long accntId) {
		this.accntId = accntId;
	}
	
	
}

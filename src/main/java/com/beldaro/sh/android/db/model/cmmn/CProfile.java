/*
 * A profile record holding two Long ids (id and sId), a name and a mailing address, on top of
 * DbObject's lazy-load flag. newLazyInstance creates a placeholder with only id set and lazyLoad
 * true.
 */
package com.beldaro.sh.android.db.model.cmmn;

public class CProfile extends DbObject {
	
	private Long sId;
	
	// *** Construction
	
	public static CProfile newLazyInstance(Long id) {
		CProfile obj = new CProfile();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}
	
	/**
	 * The name starts as an empty string rather than null; both ids and the address start null.
	 */
	public CProfile() {
		this.sId = null;
		this.id = null;
		this.name = "";
	}
	
	// *** Properties
	
	private Long id;
	private String name;
	private CProfileAddress mailingAddress;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public CProfileAddress getMailingAddress() {
		return mailingAddress;
	}
	public void setMailingAddress(CProfileAddress mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	public Long getsId() {
		return sId;
	}

	public void setsId(Long sId) {
		this.sId = sId;
	}
	
}

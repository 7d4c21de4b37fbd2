/*
 * Holds a stored address: an id plus two address lines, city, state and zip, each set and read on
 * its own. newLazyInstance builds one that carries only the id and is flagged for lazy loading.
 */
package com.beldaro.sh.android.db.model.cmmn;

public class CAddress extends DbObject {
	
	// *** Construction
	
	public static CAddress newLazyInstance(Long id) {
		// Only the id is set here; the address fields stay null until they are filled in.
		CAddress obj = new CAddress();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}
	
	public CAddress() {
	}
	
	// *** Properties
	
	private Long id;
	private String addressLine1;
	private String addressLine2;
	private String city;
	private String state;
	private String zip;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getAddressLine1() {
		return addressLine1;
	}
	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}
	public String getAddressLine2() {
		return addressLine2;
	}
	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	
}

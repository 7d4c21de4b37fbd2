package com.beldaro.sh.android.db.model.cmmn;

/**
 * Links a profile to one of its addresses. The type is stored by name() in c_prfl_address.
 */
public class CProfileAddress extends DbObject {
	
	public enum AddressType {
		MAILING
	}
	
	public CProfileAddress() {
	}
	
	// *** Properties
	
	private Long id;
	private CProfile profile;
	private CAddress address;
	private AddressType addressType;
	
	public void setId(Long id) {
		this.id = id;
	}
	public CProfile getProfile() {
		return profile;
	}
	public void setProfile(CProfile profile) {
		this.profile = profile;
	}
	public CAddress getAddress() {
		return address;
	}
	public void setAddress(CAddress address) {
		this.address = address;
	}
	public AddressType getAddressType() {
		return addressType;
	}
	public void setAddressType(AddressType addressType) {
		this.addressType = addressType;
	}
	
}

/*
 * Links a profile to an address with an address type, stored as one profile_address row keyed by
 * profile_address_id. ProfileAddressDbOperations reads and writes these rows through Cols and the
 * identity projection map, turning the held profile and address into their profile_id and
 * address_id columns.
 */
package com.beldaro.smalc.db.model;

import android.provider.BaseColumns;

import java.util.HashMap;

public class ProfileAddress extends DbObject {
	private Long id;
	private String addrType;
	private Address address;
	private Profile profile;
	
	public ProfileAddress(){}
	
	public static HashMap<String, String> getProjectMap() {
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		
		projectionMap.put(Cols.PROFILE_ADDRESS_ID, Cols.PROFILE_ADDRESS_ID);
		projectionMap.put(Cols.PROFILE_ID, Cols.PROFILE_ID);
		projectionMap.put(Cols.ADDRESS_ID, Cols.ADDRESS_ID);
		projectionMap.put(Cols.ADDR_TYPE, Cols.ADDR_TYPE);
		
		return projectionMap;
	}
	
	/**
	 * Returns an object holding only its id, flagged for lazy loading.
	 */
	public static ProfileAddress newLazyInstance(Long id) {
		ProfileAddress obj = new ProfileAddress();
		obj.setId(id);
		obj.setLazyLoad(true);
		return obj;
	}
	
	public Long getId() { return this.id; }
	public void setId(Long id) { this.id = id; }
	/**
	 * Parses a decimal string such as "7" to 7; non-numeric input throws NumberFormatException.
	 */
	public void setId(String id) { this.id = Long.parseLong(id); }
	
	public void setAddrType(String addrType) { this.addrType = addrType; }
	public String getAddrType(){ return this.addrType; }
	
	public void setAddress(Address address) { this.address = address; }
	public Address getAddress() { return this.address; }
	public void setProfile(Profile profile) { this.profile = profile; }
	public Profile getProfile() { return this.profile; }

	public static final class Cols implements BaseColumns {
		public static final String PROFILE_ADDRESS_ID = "profile_address_id";
		public static final String PROFILE_ID = "profile_id";
		public static final String ADDRESS_ID = "address_id";
		public static final String ADDR_TYPE = "addr_type";
	}
}

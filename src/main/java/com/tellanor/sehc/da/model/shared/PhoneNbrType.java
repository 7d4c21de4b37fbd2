/*
 * Three phone number kinds, each with a display string, and a helper that maps constant names to
 * those strings.
 */
package com.tellanor.sehc.da.model.shared;

import java.util.HashMap;
import java.util.Map;

public enum PhoneNbrType {

	HOME("Home"),
	MOBILE("Mobile"),
	OFFICE("Office");
	
	private String entity;
	
	private PhoneNbrType(String entity){
		this.entity = entity;
	}
	
	public String getUserFriendlyString(){
		return entity;
	}
	
	/**
	 * Returns a new map on each call, e.g. "MOBILE" maps to "Mobile"; entries are listed by hand,
	 * so a new constant needs its own put here.
	 */
	public static Map<String, String> getAsMap() {
		Map<String, String> reasonMap = new HashMap<String, String>();
		reasonMap.put(PhoneNbrType.HOME.name(), PhoneNbrType.HOME.getUserFriendlyString());
		reasonMap.put(PhoneNbrType.MOBILE.name(), PhoneNbrType.MOBILE.getUserFriendlyString());
		reasonMap.put(PhoneNbrType.OFFICE.name(), PhoneNbrType.OFFICE.getUserFriendlyString());
		return reasonMap;
	}
}

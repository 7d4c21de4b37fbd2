/*
 * Holds the settings for defining new canvass blocks, through the ICanvassBlockDefineCriteria
 * accessors plus setters for the group name and the unassigned-only flag. The address filter,
 * block name and group name start null. The transaction criteria object is created up front.
 */
package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

public class CanvassBlockDefineCriteria0DTO implements Serializable,ICanvassBlockDefineCriteria {
	private static final long serialVersionUID = -7805974662643721668L;
	
	/**
	 * Starts null, so none of ALL, ODD_EVEN or ALTERNATE is selected until the setter is called.
	 */
	private AddressFilterType addressFilterType;
	/**
	 * blockName is reached only through getCanvassBlockName and setCanvassBlockName, the names the
	 * interface declares.
	 */
	private String blockName, groupName;
	/**
	 * Defaults to true; the flag is cleared only by calling setUnassignedOnly(false).
	 */
	private boolean unassignedOnly = true;
	/**
	 * Created when the object is built, so the getter returns a non-null object unless the setter
	 * is given null. That object starts with NOT_CONTACTED and an empty form list.
	 */
	private CnvssTrnsctnCritrDTO cnvssTrnsctnCritr = new CnvssTrnsctnCritrDTO();  
	
	public boolean isUnassignedOnly() {
		return unassignedOnly;
	}
	public void setUnassignedOnly(boolean unassignedOnly) {
		this.unassignedOnly = unassignedOnly;
	}
	
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	public AddressFilterType getAddressFilterType() {
		return addressFilterType;
	}
	public void setAddressFilterType(AddressFilterType addressFilterType) {
		this.addressFilterType = addressFilterType;
	}
	public String getCanvassBlockName() {
		return blockName;
	}
	public void setCanvassBlockName(String value) {
		this.blockName = value;
	}
	public CnvssTrnsctnCritrDTO getCnvssTrnsctnCritr() {
		return cnvssTrnsctnCritr;
	}
	public void setCnvssTrnsctnCritr(CnvssTrnsctnCritrDTO cnvssTrnsctnCritr) {
		this.cnvssTrnsctnCritr = cnvssTrnsctnCritr;
	}

}

/*
 * Contract for canvass-block definition criteria, also declaring the address filter enum.
 */
package com.tellanor.sehc.da.model.shared;

public interface ICanvassBlockDefineCriteria {
	public enum AddressFilterType {
		ALL, ODD_EVEN, ALTERNATE;
	}
	public AddressFilterType getAddressFilterType();
	public String getCanvassBlockName();
	public CnvssTrnsctnCritrDTO getCnvssTrnsctnCritr();
	public String getGroupName();
	/**
	 * There is a getter here for unassigned-only and for the group name, but no setter for either.
	 */
	public boolean isUnassignedOnly() ;
	public void setAddressFilterType(AddressFilterType addressFilterType);
	public void setCanvassBlockName(String canvassBlockName);
	public void setCnvssTrnsctnCritr(CnvssTrnsctnCritrDTO cnvssTrnsctnCritr);
}

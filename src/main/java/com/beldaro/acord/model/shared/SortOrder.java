/*
 * Two constants, each holding a fixed description string returned by getDescr.
 */
package com.beldaro.acord.model.shared;

public enum SortOrder {
	ASC("Ascending"),
	DESC("Descending");
	
	private String descr;
	private SortOrder(String descr){
		this.descr = descr;
	}
	public String getDescr(){
		return descr;
	}
}

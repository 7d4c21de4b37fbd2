/*
 * One sort key for policy searches, made of a property and a direction that default to effective
 * date and ascending. Static helpers build single-entry sort lists and encode a list of sorts as a
 * URL query parameter.
 */
package com.beldaro.acord.model.shared.plcy;

import com.beldaro.acord.constants.CDAConstants.PolicyEntityProperty;
import com.beldaro.acord.constants.CDAConstants.SortOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlcySort implements Serializable {

	private static final long serialVersionUID = 5591946643840746183L;

	private PolicyEntityProperty property = PolicyEntityProperty.EFFECTIVE_DATE;

	private SortOrder sortOrder = SortOrder.ASCENDING;

	public PlcySort(){

	}

	public PlcySort(PolicyEntityProperty property){
		this.property = property;
	}

	/**
	 * Chains to the one-argument constructor to set the property, then overrides the ascending
	 * default.
	 */
	public PlcySort(PolicyEntityProperty property, SortOrder sortOrder){
		this(property);
		this.sortOrder = sortOrder;
	}


	public PolicyEntityProperty getProperty() {
		return property;
	}

	public void setProperty(PolicyEntityProperty property) {
		this.property = property;
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}


	/**
	 * Returns a list with the default sort settings
	 * @return list of {@link PlcySort}s with one sortModel
	 */
	public static List<PlcySort> getDefaultSortList(){
		List<PlcySort> l = new ArrayList<PlcySort>();
		l.add(new PlcySort());
		return l;
	}

	/**
	 * Only the property is chosen, so the sort order stays ascending.
	 */
	public static List<PlcySort> getSortList(PolicyEntityProperty property){
		List<PlcySort> l = new ArrayList<PlcySort>();
		l.add(new PlcySort(property));
		return l;
	}


	/**
	 * Writes each entry as PROPERTY|ORDER from enum names, separated by commas. The default list
	 * gives "psrchSortBy=EFFECTIVE_DATE|ASCENDING", and an empty list gives just "psrchSortBy=". A
	 * null property or order throws NullPointerException.
	 */
	public static String toUrlParam(List<PlcySort> l){
		StringBuilder sb = new StringBuilder("psrchSortBy=");
		for(int i =0; i<l.size(); i++){
			if(i>0){
				sb.append(",");//use comma to separate each item in the list
			}
			PlcySort m = l.get(i);
			sb.append(m.getProperty().name()).append("|").append(m.getSortOrder().name());
		}
		return sb.toString();
	}

}

/*
 * Ascending and descending sort directions, each with a display description.
 */
package com.tellanor.sehc.da.model.shared;

public enum SortOrder {
	
    ASC("Ascending"),
	DESC("Descending");
    
    private String descr;
    
    private SortOrder(String descr) {
    	this.descr = descr;
    }
    
    public String getDescr() {
    	return this.descr;
    }
    
    /**
     * Compares descriptions rather than constants, so it depends on the two descriptions staying
     * distinct; isDesc below works the same way.
     */
    public boolean isAsc() {
    	return this.descr.equals(SortOrder.ASC.getDescr());
    }
    
    public boolean isDesc() {
    	return this.descr.equals(SortOrder.DESC.getDescr());
    }
    
}

/*
 * Four job states, each carrying a readable description that getDescr returns, e.g. SUCCESS gives
 * "Completed Successfully".
 */
package com.tellanor.sehc.da.model.shared;

public enum JobStatus {

	QUEUE("In Queue"), PROCESSING("Processing"), SUCCESS("Completed Successfully"), FAILURE("Failed");
	
	private String descr;
	
	private JobStatus(String descr){
		this.descr = descr;
	}
	
	public String getDescr(){
		return this.descr;
	}
	
}

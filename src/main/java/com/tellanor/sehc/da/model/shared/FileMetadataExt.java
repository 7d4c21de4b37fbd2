/*
 * File extensions, each with its text form.
 */
package com.tellanor.sehc.da.model.shared;

public enum FileMetadataExt {
	ZIP("zip");
	
	private String descr;
	
	private FileMetadataExt(String descr){
		this.descr=descr;
	}
	
	public String getDescr(){
		return this.descr;
	}
}

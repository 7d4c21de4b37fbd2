/*
 * Holds an id property-name string and an enum of spreadsheet file extensions, each constant
 * carrying its lowercase extension text.
 */
package com.tellanor.sehc.da.model.shared;

public interface JobImportProfileVoterVaultConstants {
	
	public static final String CL_FLD_ID = "id";
	
	public enum SourceFileExt {
		
		XLS("xls"), XLSX("xlsx");
		
		private String descr;
		
		private SourceFileExt(String descr){
			this.descr = descr;
		}

		/**
		 * @return the descr
		 */
		public String getDescr() {
			return descr;
		}
		
		/**
		 * Scans the constants in declaration order and compares their text exactly and
		 * case-sensitively, returning null on no match, so "XLS" or a null argument yields null.
		 */
		public static SourceFileExt valueOfDescr(String descr){
			
			SourceFileExt result = null;
			for (int i=0; i < values().length; i++){
				if(values()[i].getDescr().equals(descr)){
					result = values()[i];
					break;
				}
			}
			
			return result;
		}
		
	}

}

/*
 * Property names, labels and size limits for the hhrec, hhm, rncid and party fields of
 * TargetProfileVoterVaultDTO, with limits of 20 for hhrec and rncid and 5 for hhm and party.
 */
package com.tellanor.sehc.da.model.shared;

public interface TargetProfileVoterVaultConstants {
	
	public static final String CL_FLD_ID = "id";
	
	public static final String CL_FLD_HHREC = "hhrec";
	public static final String LBL_HHREC = "HHREC";
	public static final int MAX_SIZE_HHREC = 20;
	
	public static final String CL_FLD_HHM = "hhm";
	public static final String LBL_HHM = "HHM";
	public static final int MAX_SIZE_HHM = 5;
	
	public static final String CL_FLD_RNCID = "rncid";
	public static final String LBL_RNCID = "RNCID";
	public static final int MAX_SIZE_RNCID = 20;
	
	public static final String CL_FLD_PARTY = "party";
	public static final String LBL_PARTY = "Party";
	public static final int MAX_SIZE_PARTY = 5;
	
	/**
	 * Identifier kinds whose descriptions equal the label constants LBL_HHREC and LBL_RNCID here
	 * and LBL_VOTER_ID "Voter ID" in TargetProfileConstants, so renaming a label means changing
	 * both places.
	 */
	public enum Identifier {
		
		HHREC("HHREC"),
		RNCID("RNCID"),
		VOTER_ID("Voter ID");
		
		private String descr;
		
		private Identifier(String descr){
			this.descr = descr;
		}

		/**
		 * @return the descr
		 */
		public String getDescr() {
			return descr;
		}
		
	}
	

}

package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Voter vault details for one target profile.
 */
public class TargetProfileVoterVaultDTO implements Serializable {
	
	private static final long serialVersionUID = 3580390898322240392L;

	private Long id;
	
	private TargetProfileDTO profile;
	
	private String hhrec;
	private String hhm;
	private String rncid;
	private String party;
	
	public TargetProfileVoterVaultDTO(){
		// id starts at -1 and all four strings start empty, so getters return non-null until a
		// setter passes null; only profile starts null.
		this.id = -1L;
		this.hhrec = "";
		this.hhm = "";
		this.rncid = "";
		this.party = "";
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the profile
	 */
	public TargetProfileDTO getProfile() {
		return profile;
	}

	/**
	 * @param profile the profile to set
	 */
	public void setProfile(TargetProfileDTO profile) {
		this.profile = profile;
	}

	/**
	 * @return the hhrec
	 */
	public String getHhrec() {
		return hhrec;
	}

	/**
	 * @param hhrec the hhrec to set
	 */
	public void setHhrec(String hhrec) {
		this.hhrec = hhrec;
	}

	/**
	 * @return the hhm
	 */
	public String getHhm() {
		return hhm;
	}

	/**
	 * @param hhm the hhm to set
	 */
	public void setHhm(String hhm) {
		this.hhm = hhm;
	}

	/**
	 * @return the rncid
	 */
	public String getRncid() {
		return rncid;
	}

	/**
	 * @param rncid the rncid to set
	 */
	public void setRncid(String rncid) {
		this.rncid = rncid;
	}

	/**
	 * @return the party
	 */
	public String getParty() {
		return party;
	}

	/**
	 * @param party the party to set
	 */
	public void setParty(String party) {
		this.party = party;
	}
	
	
}

/*
 * Serializable row for one golfer entry in a tournament. It holds name, division and residence,
 * plus tee time, start hole, round number, par and two scores, and links to its
 * AppGolfTournamentDTO. copyShallowValues builds a new row that shares the identity fields, par,
 * group and tournament, and leaves the time, hole, round and score fields null.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;
import java.util.Date;

public class AppGolfDataDTO implements Serializable {

	private static final long serialVersionUID = 8709798761962982379L;
	
	private Long id = -1L;
	/**
	 * Primitive, so it defaults to 0 and can never be null, unlike the Integer fields.
	 */
	private int groupId =0;
	/**
	 * teeTime and teeTimeInMillis are set independently, and nothing here keeps them in step.
	 */
	private Date teeTime;
	private Long teeTimeInMillis;
	private Integer startHole;
	private String name = "";
	private String division = "";
	private String residence = "";
	/**
	 * Null means no value has been set; unboxing a null into an int throws NullPointerException.
	 */
	private Integer frontScore;
	private Integer backScore;
	private Integer par;
	private Integer roundNbr;
	/**
	 * Reference to the owning tournament; copyShallowValues shares it rather than cloning it.
	 */
	private AppGolfTournamentDTO appGgolfTournament;
	
	public Long getId() {
		return id;
	}
	
	/**
	 * Copies id, tournament, name, division, residence, par and groupId; teeTime, teeTimeInMillis,
	 * startHole, frontScore, backScore and roundNbr stay null. The copy keeps the same id, so both
	 * objects refer to one stored row unless the caller resets the copy's id, for example with
	 * setId(-1L).
	 */
	public AppGolfDataDTO copyShallowValues() {
		AppGolfDataDTO temp = new AppGolfDataDTO();
		
		temp.setId(id);
		// The tournament object is shared, so a change made to it through either row is seen
		// through both.
		temp.setAppGgolfTournament(appGgolfTournament);
		temp.setName(name);
		temp.setDivision(division);
		temp.setResidence(residence);
		temp.setPar(par);
		temp.setGroupId(groupId);
		return temp;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public AppGolfTournamentDTO getAppGgolfTournament() {
		return appGgolfTournament;
	}

	public void setAppGgolfTournament(AppGolfTournamentDTO appGgolfTournament) {
		this.appGgolfTournament = appGgolfTournament;
	}

	public Date getTeeTime() {
		return teeTime;
	}

	public void setTeeTime(Date teeTime) {
		this.teeTime = teeTime;
	}

	public Integer getStartHole() {
		return startHole;
	}

	public void setStartHole(Integer startHole) {
		this.startHole = startHole;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getResidence() {
		return residence;
	}

	public void setResidence(String residence) {
		this.residence = residence;
	}

	public Integer getFrontScore() {
		return frontScore;
	}

	public void setFrontScore(Integer frontScore) {
		this.frontScore = frontScore;
	}

	public Integer getBackScore() {
		return backScore;
	}

	public void setBackScore(Integer backScore) {
		this.backScore = backScore;
	}

	public Integer getPar() {
		return par;
	}

	public void setPar(Integer par) {
		this.par = par;
	}

	public Integer getRoundNbr() {
		return roundNbr;
	}

	public void setRoundNbr(Integer roundNbr) {
		this.roundNbr = roundNbr;
	}

	public Long getTeeTimeInMillis() {
		return teeTimeInMillis;
	}

	public void setTeeTimeInMillis(Long teeTimeInMillis) {
		this.teeTimeInMillis = teeTimeInMillis;
	}

	/**
	 * Returns 0 unless setGroupId was called.
	 */
	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	
}

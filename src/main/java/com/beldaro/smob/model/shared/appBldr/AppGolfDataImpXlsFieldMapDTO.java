/*
 * Stores, for each imported data field, the column position where it is found, as one string per
 * field. It covers a player's name, division and residence, four identical groups of tee time,
 * start hole, front score and back score, and a par column. The class only stores and returns
 * these strings. It never parses or checks them, so turning a value into a usable column position
 * is left to the caller. Every field starts as null, so a caller must treat an unset mapping as
 * absent rather than as a column.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

public class AppGolfDataImpXlsFieldMapDTO implements Serializable {

	private static final long serialVersionUID = 9080468637623335469L;

	/**
	 * These three player-level columns appear once each, outside the numbered round groups below.
	 */
	private String nameColIndex;
	private String divisionColIndex;
	private String residenceColIndex;

	/**
	 * The first of four groups, and groups 1 to 4 have the same four members. Adding a fifth round
	 * means writing another block of fields plus their getter and setter pairs, because there is
	 * no list or array to extend.
	 */
	private String teeTime1ColIndex;
	private String startHole1ColIndex;
	private String frontScore1ColIndex;
	private String backScore1ColIndex;

	/**
	 * Groups 2 to 4 mirror group 1 field for field. Code that picks a group by round number has to
	 * branch over these names itself.
	 */
	private String teeTime2ColIndex;
	private String startHole2ColIndex;
	private String frontScore2ColIndex;
	private String backScore2ColIndex;

	private String teeTime3ColIndex;
	private String startHole3ColIndex;
	private String frontScore3ColIndex;
	private String backScore3ColIndex;

	private String teeTime4ColIndex;
	private String startHole4ColIndex;
	private String frontScore4ColIndex;
	private String backScore4ColIndex;

	/**
	 * The par column stands alone, with one mapping for the whole import rather than one per
	 * round.
	 */
	private String parColIndex;

	/**
	 * Every accessor in this class is a plain read or write with no copying or validation. A
	 * setter stores null or an empty string exactly as given.
	 */
	public String getNameColIndex() {
		return nameColIndex;
	}

	public void setNameColIndex(String nameColIndex) {
		this.nameColIndex = nameColIndex;
	}

	public String getDivisionColIndex() {
		return divisionColIndex;
	}

	public void setDivisionColIndex(String divisionColIndex) {
		this.divisionColIndex = divisionColIndex;
	}

	public String getResidenceColIndex() {
		return residenceColIndex;
	}

	public void setResidenceColIndex(String residenceColIndex) {
		this.residenceColIndex = residenceColIndex;
	}

	public String getTeeTime1ColIndex() {
		return teeTime1ColIndex;
	}

	public void setTeeTime1ColIndex(String teeTime1ColIndex) {
		this.teeTime1ColIndex = teeTime1ColIndex;
	}

	public String getStartHole1ColIndex() {
		return startHole1ColIndex;
	}

	public void setStartHole1ColIndex(String startHole1ColIndex) {
		this.startHole1ColIndex = startHole1ColIndex;
	}

	public String getFrontScore1ColIndex() {
		return frontScore1ColIndex;
	}

	public void setFrontScore1ColIndex(String frontScore1ColIndex) {
		this.frontScore1ColIndex = frontScore1ColIndex;
	}

	public String getBackScore1ColIndex() {
		return backScore1ColIndex;
	}

	public void setBackScore1ColIndex(String backScore1ColIndex) {
		this.backScore1ColIndex = backScore1ColIndex;
	}

	public String getTeeTime2ColIndex() {
		return teeTime2ColIndex;
	}

	public void setTeeTime2ColIndex(String teeTime2ColIndex) {
		this.teeTime2ColIndex = teeTime2ColIndex;
	}

	public String getStartHole2ColIndex() {
		return startHole2ColIndex;
	}

	public void setStartHole2ColIndex(String startHole2ColIndex) {
		this.startHole2ColIndex = startHole2ColIndex;
	}

	public String getFrontScore2ColIndex() {
		return frontScore2ColIndex;
	}

	public void setFrontScore2ColIndex(String frontScore2ColIndex) {
		this.frontScore2ColIndex = frontScore2ColIndex;
	}

	public String getBackScore2ColIndex() {
		return backScore2ColIndex;
	}

	public void setBackScore2ColIndex(String backScore2ColIndex) {
		this.backScore2ColIndex = backScore2ColIndex;
	}

	public String getTeeTime3ColIndex() {
		return teeTime3ColIndex;
	}

	public void setTeeTime3ColIndex(String teeTime3ColIndex) {
		this.teeTime3ColIndex = teeTime3ColIndex;
	}

	public String getStartHole3ColIndex() {
		return startHole3ColIndex;
	}

	public void setStartHole3ColIndex(String startHole3ColIndex) {
		this.startHole3ColIndex = startHole3ColIndex;
	}

	public String getFrontScore3ColIndex() {
		return frontScore3ColIndex;
	}

	public void setFrontScore3ColIndex(String frontScore3ColIndex) {
		this.frontScore3ColIndex = frontScore3ColIndex;
	}

	public String getBackScore3ColIndex() {
		return backScore3ColIndex;
	}

	public void setBackScore3ColIndex(String backScore3ColIndex) {
		this.backScore3ColIndex = backScore3ColIndex;
	}

	public String getTeeTime4ColIndex() {
		return teeTime4ColIndex;
	}

	public void setTeeTime4ColIndex(String teeTime4ColIndex) {
		this.teeTime4ColIndex = teeTime4ColIndex;
	}

	public String getStartHole4ColIndex() {
		return startHole4ColIndex;
	}

	public void setStartHole4ColIndex(String startHole4ColIndex) {
		this.startHole4ColIndex = startHole4ColIndex;
	}

	public String getFrontScore4ColIndex() {
		return frontScore4ColIndex;
	}

	public void setFrontScore4ColIndex(String frontScore4ColIndex) {
		this.frontScore4ColIndex = frontScore4ColIndex;
	}

	public String getBackScore4ColIndex() {
		return backScore4ColIndex;
	}

	public void setBackScore4ColIndex(String backScore4ColIndex) {
		this.backScore4ColIndex = backScore4ColIndex;
	}

	public String getParColIndex() {
		return parColIndex;
	}

	public void setParColIndex(String parColIndex) {
		this.parColIndex = parColIndex;
	}

}

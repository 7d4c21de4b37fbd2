/*
 * Holds one player's tournament score: name, division, front and back scores, total, rank and
 * score relative to par, each with a plain getter and setter.
 */
package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

public class AppGolfTrnyScoreDTO implements Serializable {

	private static final long serialVersionUID = 5450436362235609337L;

	private String name;
	private String division;
	/**
	 * The scores are boxed Integers, so any of them can be null when not yet known. The class
	 * never computes totalScore from frontScore and backScore, and never derives rank or score to
	 * par, so whoever fills it must keep these values consistent.
	 */
	private Integer frontScore;
	private Integer backScore;
	private Integer totalScore;
	private Integer trnyRank;
	private Integer trnyScoreToPar;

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

	public Integer getTrnyRank() {
		return trnyRank;
	}

	public void setTrnyRank(Integer trnyRank) {
		this.trnyRank = trnyRank;
	}

	

	public Integer getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(Integer totalScore) {
		this.totalScore = totalScore;
	}

	public Integer getTrnyScoreToPar() {
		return trnyScoreToPar;
	}

	public void setTrnyScoreToPar(Integer trnyScoreToPar) {
		this.trnyScoreToPar = trnyScoreToPar;
	}

}

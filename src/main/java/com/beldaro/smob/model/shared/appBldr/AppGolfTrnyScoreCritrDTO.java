/*
 * The round number and name are boxed and stay null until set, so either can be left out of a
 * search. Sort pairs a SortBy key with a SortOrder. Sort takes its key only at construction and
 * has no setters, so once built its key and ascending order stay fixed.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.SortOrder;

import java.io.Serializable;

/**
 * Criteria for a tournament score search: an optional round number and name, and one sort key.
 */
public class AppGolfTrnyScoreCritrDTO implements Serializable {

	private static final long serialVersionUID = 2289924405931733574L;

	private Integer roundNbr;
	private String name;
	private Sort sort;

	public Integer getRoundNbr() {
		return roundNbr;
	}

	public void setRoundNbr(Integer roundNbr) {
		this.roundNbr = roundNbr;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Sort getSort() {
		return sort;
	}

	public void setSort(Sort sort) {
		this.sort = sort;
	}

	public static class Sort implements Serializable {

		private static final long serialVersionUID = -1664226055734957884L;

		private SortBy sortBy;
		private SortOrder sortOrder;

		/**
		 * Defaults to ascending order.
		 */
		public Sort(SortBy sortBy) {
			this.sortBy = sortBy;
			sortOrder = SortOrder.ASCENDING;
		}

		public SortBy getSortBy() {
			return sortBy;
		}

		public SortOrder getSortOrder() {
			return sortOrder;
		}

	}

	/**
	 * POSITION is the only constant, so every Sort built here orders by position.
	 */
	public static enum SortBy {
		POSITION
	}

}

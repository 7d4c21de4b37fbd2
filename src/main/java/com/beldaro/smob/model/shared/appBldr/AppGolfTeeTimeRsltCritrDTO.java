/*
 * Carries filter and sort criteria for a tee time result query: an optional round number, a name
 * and a tee time, plus an ordered chain of sort keys. Each Sort pairs a SortBy column with a
 * SortOrder. The PARAM constants give string keys for passing these values as request parameters.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.SortOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppGolfTeeTimeRsltCritrDTO implements Serializable {

	private static final long serialVersionUID = -7320810753189661361L;

	private Integer roundNbr;
	private String name;
	private Date teeTime;
	/**
	 * Starts as an empty list so callers can append without a null check, although setSortChain
	 * can still replace it with null.
	 */
	private List<Sort> sortChain = new ArrayList<Sort>();

	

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

	

	public Date getTeeTime() {
		return teeTime;
	}

	public void setTeeTime(Date teeTime) {
		this.teeTime = teeTime;
	}

	public List<Sort> getSortChain() {
		return sortChain;
	}

	public void setSortChain(List<Sort> sortChain) {
		this.sortChain = sortChain;
	}

	public static class Sort implements Serializable {

		private static final long serialVersionUID = -859795523584060217L;

		private SortBy sortBy;
		private SortOrder sortOrder;

		/**
		 * When only the column is given, the order defaults to ascending.
		 */
		public Sort(SortBy sortBy) {
			this.sortBy = sortBy;
			sortOrder = SortOrder.ASCENDING;
		}

		public Sort(SortBy sortBy, SortOrder sortOrder) {
			this.sortBy = sortBy;
			this.sortOrder = sortOrder;
		}

		public SortBy getSortBy() {
			return sortBy;
		}

		public void setSortBy(SortBy sortBy) {
			this.sortBy = sortBy;
		}

		public SortOrder getSortOrder() {
			return sortOrder;
		}

		public void setSortOrder(SortOrder sortOrder) {
			this.sortOrder = sortOrder;
		}

	}

	/**
	 * The keys share the class name as a prefix and differ by numbered suffix. Only two sort
	 * levels, 0 and 1, have keys, so entries past the second in a longer chain have no parameter
	 * to travel in.
	 */
	public static final String PARAM_NAME = "AppGolfTeeTimeRsltCritrDTO_p0";
	public static final String PARAM_ROUND_NBR = "AppGolfTeeTimeRsltCritrDTO_p1";
	public static final String PARAM_TEE_TIME = "AppGolfTeeTimeRsltCritrDTO_p2";

	public static final String PARAM_SORT_BY_0 = "AppGolfTeeTimeRsltCritrDTO_p3";
	public static final String PARAM_SORT_ORDER_0 = "AppGolfTeeTimeRsltCritrDTO_p4";
	public static final String PARAM_SORT_BY_1 = "AppGolfTeeTimeRsltCritrDTO_p5";
	public static final String PARAM_SORT_ORDER_1 = "AppGolfTeeTimeRsltCritrDTO_p6";

	public static enum SortBy {

		/**
		 * Each constant carries a display description, which getDescr returns.
		 */
		NAME("Name"), TEE_TIME("Tee Time"), START_HOLE("Start Hole");

		private String descr;

		SortBy(String descr) {
			this.descr = descr;
		}

		public String getDescr() {
			return descr;
		}
	}

}

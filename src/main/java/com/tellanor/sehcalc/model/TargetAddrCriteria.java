package com.tellanor.sehcalc.model;

/**
 * How the list of target addresses is filtered (by visited state) and sorted (by street number).
 */
public class TargetAddrCriteria {

	public enum Filter {
		UNVISITED, VISITED
	};

	public enum Sort {
		ASC_ST_NBR, DESC_ST_NBR
	};

	private Filter filter;
	private Sort sort;

	public Filter getFilter() {
		return filter;
	}

	public Sort getSort() {
		return sort;
	}
}

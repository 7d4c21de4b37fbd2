package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: the rows from firstResult on, at most maxResults of them, out of
 * totalResults in all.
 */
public class PagingListLoadResult<T> implements Serializable {

	private static final long serialVersionUID = -2771006340582466312L;

	private int firstResult;
	private int maxResults;
	private long totalResults;
	private List<T> data;

	public PagingListLoadResult(int firstResult, int maxResults, long totalResults, List<T> data) {
		this.firstResult = firstResult;
		this.maxResults = maxResults;
		this.totalResults = totalResults;
		this.data = data;
	}

	public int getFirstResult() {
		return firstResult;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public long getTotalResults() {
		return totalResults;
	}

	public List<T> getData() {
		return data;
	}

}

package com.beldaro.alc.model;

import java.util.List;

/**
 * A page of data with its offset in the whole result set and the length of that set. The
 * one-argument constructor leaves both at 0.
 */
public class BasePagingLoadResult<T> extends BaseListLoadResult<T> implements PagingLoadResult<T> {
	protected int offset = 0;
	protected int totalLength = 0;

	public BasePagingLoadResult(List<T> data) {
		super(data);
	}

	public BasePagingLoadResult(List<T> data, int offset, int totalLength) {
		super(data);
		this.offset = offset;
		this.totalLength = totalLength;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public void setOffset(int offset) {
		this.offset = offset;
	}

	@Override
	public int getTotalLength() {
		return totalLength;
	}

	@Override
	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}
}

package com.beldaro.alc.model;

/**
 * Which page to load: offset is the index of the first row and limit the page size. The
 * no-argument constructor asks for the first 50 rows.
 */
public class BasePagingLoadConfig implements PagingLoadConfig {
	private int offset;
	private int limit;

	public BasePagingLoadConfig() {
		this(0, 50);
	}

	public BasePagingLoadConfig(int offset, int limit) {
		this.offset = offset;
		this.limit = limit;
	}

	@Override
	public int getLimit() {
		return limit;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public void setLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public void setOffset(int offset) {
		this.offset = offset;
	}
}

package com.beldaro.alc.model;

import java.util.List;

public class BaseListLoadResult<T> implements ListLoadResult<T> {
	protected List<T> data;

	/**
	 * The list is kept, not copied, so adding to getData() adds to it.
	 */
	public BaseListLoadResult(List<T> data) {
		this.data = data;
	}

	@Override
	public List<T> getData() {
		return data;
	}
}

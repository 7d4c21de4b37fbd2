package com.beldaro.smalc.bl.helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IteratorHelper<T> {

	/**
	 * Returns the first item, or null when the iterator has none.
	 */
	public T getFirstItem(Iterator<T> itr) {
		return itr.hasNext() ? itr.next() : null;
	}

	/**
	 * Returns the remaining items in iteration order.
	 */
	public List<T> toList(Iterator<T> itr) {
		List<T> result = new ArrayList<T>();
		while (itr.hasNext()) {
			result.add(itr.next());
		}
		return result;
	}
}

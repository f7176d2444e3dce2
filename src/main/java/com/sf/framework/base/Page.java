/*
 * Pairs the rows of one page with the count of all matching rows; findPageBy fills both from two
 * queries.
 */
package com.sf.framework.base;

import java.util.List;

public class Page<T> implements IPage<T> {
	private List<T> data;

	private long totalSize;

	public Page(List<T> data, long totalSize) {
		this.data = data;
		this.totalSize = totalSize;
	}

	public List<T> getData() {
		return data;
	}

	public long getTotalSize() {
		return totalSize;
	}
}

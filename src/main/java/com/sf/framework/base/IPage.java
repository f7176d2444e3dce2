package com.sf.framework.base;

import java.util.List;

/**
 * One page of a query.
 */
public interface IPage<T> {
	/**
	 * The rows of this page.
	 */
	List<T> getData();

	/**
	 * The count of all matching rows, on every page.
	 */
	long getTotalSize();
}

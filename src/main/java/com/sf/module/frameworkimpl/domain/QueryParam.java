package com.sf.module.frameworkimpl.domain;

import java.util.Map;

/**
 * The filters, paging and sort of a query, read from a request's parameter map.
 */
public class QueryParam {
	private Map<String, Object> parameters;

	public QueryParam(Map<String, Object> parameters) {
		this.parameters = parameters;
	}

	/**
	 * The first value of the request parameter, or null when it is absent.
	 */
	public String getQueryValue(String name) {
		String[] values = (String[]) parameters.get(name);
		return values == null || values.length == 0 ? null : values[0];
	}

	/**
	 * 0 when absent: all rows on one page.
	 */
	public int getPageSize() {
		String value = getQueryValue("pageSize");
		return value == null ? 0 : Integer.parseInt(value);
	}

	/**
	 * The first page is 0.
	 */
	public int getPageIndex() {
		String value = getQueryValue("pageIndex");
		return value == null ? 0 : Integer.parseInt(value);
	}

	public String getSortField() {
		return getQueryValue("sortField");
	}

	/**
	 * Ascending unless asc is given as something other than "1" or "true".
	 */
	public boolean isAsc() {
		String value = getQueryValue("asc");
		return value == null || "1".equals(value) || "true".equals(value);
	}
}

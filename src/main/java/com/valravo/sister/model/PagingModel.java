/*
 * Holds paging and sort settings and turns them into string request parameters. An instance comes
 * from getDefault, from the full constructor, or from the no-arg constructor plus setters and the
 * chaining with-methods, and is then read through toMap or toString. Fields are mutable and arrays
 * are kept by reference, so later changes to a passed array show up in the output.
 */
package com.valravo.sister.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PagingModel {

	public static final int DEFAULT_LENGTH = 20;

	private int start;
	private int length;
	private String[] sort;
	private int[] asc;

	public PagingModel() {
	}

	public static PagingModel getDefault(int pageIndex) {
		// Pages count from zero, so pageIndex 2 gives start 40 and length 20, with no sort or
		// order.
		return new PagingModel(pageIndex * DEFAULT_LENGTH, DEFAULT_LENGTH, null, null);
	}

	public int[] getAsc() {
		return asc;
	}

	public int getLength() {
		return length;
	}

	public String[] getSort() {
		return sort;
	}

	public int getStart() {
		return start;
	}

	public void setAsc(int[] asc) {
		this.asc = asc;
	}

	public PagingModel setLength(int length) {
		this.length = length;
		return this;
	}

	public void setSort(final String[] sort) {
		this.sort = sort;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public Map<String, String> toMap() {
		final Map<String, String> params = new HashMap<>(4);

		params.put("start", String.valueOf(start));
		params.put("length", String.valueOf(length));

		// Arrays.toString yields "[a, b]", the substring drops the brackets and the regex removes
		// whitespace, so {"name","date"} becomes "name,date"; an empty sort array adds no entry.
		if (sort != null && sort.length > 0) {
			String string = Arrays.toString(sort);
			params.put("sort", string.substring(1, string.length() - 1)
					.replaceAll("\\s+", ""));
		}
		// Unlike sort, an empty asc array still adds an entry, with an empty value; {1, 0} becomes
		// "1,0".
		if (asc != null) {
			String string = Arrays.toString(asc);
			params.put("asc", string.substring(1, string.length() - 1)
					.replaceAll("\\s+", ""));
		}
		return params;
	}

	@Override
	public String toString() {
		return "{\"start\":" + start + ", \"length\":" + length + ", \"sort\":"
				+ Arrays.toString(sort) + ", \"asc\":" + Arrays.toString(asc) + "}";
	}

	/**
	 * Varargs setters return this for chaining, for example
	 * getDefault(0).withSort("name").withAsc(1).
	 */
	public PagingModel withAsc(final int... asc) {
		this.asc = asc;
		return this;
	}

	public PagingModel withSort(final String... sort) {
		this.sort = sort;
		return this;
	}

	public PagingModel(final int start, final int length, final String[] sort,
			final int[] asc) {
		this.start = start;
		this.length = length;
		this.sort = sort;
		this.asc = asc;
	}
}

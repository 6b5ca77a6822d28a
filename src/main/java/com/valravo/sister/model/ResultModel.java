/*
 * Plain data object for a paged server reply, holding status fields plus draw, start, length and
 * record counts. Every field carries @Expose, so Gson reads and writes all of them when it is set
 * to honour that annotation. append copies another result's values into this one.
 */
package com.valravo.sister.model;

import com.google.gson.annotations.Expose;

public class ResultModel {
	@Expose
	public String msgCode;
	@Expose
	public long draw;
	@Expose
	public long length;
	@Expose
	public String reason;
	@Expose
	public long recordsFiltered;
	@Expose
	public long recordsTotal;
	@Expose
	public long start;
	@Expose
	public boolean succeeded;

	/**
	 * Overwrites, rather than adds to, seven fields with the argument's values; msgCode is not
	 * copied and keeps its current value. A null argument throws NullPointerException.
	 */
	public void append(final ResultModel resultModel) {
		this.setDraw(resultModel.getDraw());
		this.setLength(resultModel.getLength());
		this.setReason(resultModel.getReason());
		this.setRecordsFiltered(resultModel.getRecordsFiltered());
		this.setRecordsTotal(resultModel.getRecordsTotal());
		this.setStart(resultModel.getStart());
		this.setSucceeded(resultModel.isSucceeded());
	}

	public long getDraw() {
		return draw;
	}

	public long getLength() {
		return length;
	}

	public String getReason() {
		return reason;
	}

	public long getRecordsFiltered() {
		return recordsFiltered;
	}

	public long getRecordsTotal() {
		return recordsTotal;
	}

	public long getStart() {
		return start;
	}

	public boolean isSucceeded() {
		return succeeded;
	}

	public void setDraw(long draw) {
		this.draw = draw;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRecordsFiltered(long recordsFiltered) {
		this.recordsFiltered = recordsFiltered;
	}

	public void setRecordsTotal(long recordsTotal) {
		this.recordsTotal = recordsTotal;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public void setSucceeded(boolean succeeded) {
		this.succeeded = succeeded;
	}

	@Override
	public String toString() {
		// Builds JSON-like text by hand: reason is placed between quotes as is, and msgCode is not
		// included.
		return "{\"reason\":\"" + reason + "\", \"draw\":" + draw + ", \"start\":"
				+ start + ", \"length\":" + length + ", \"recordsTotal\":"
				+ recordsTotal + ", \"recordsFiltered\":" + recordsFiltered
				+ ", \"succeeded\":" + succeeded + "}";
	}
}

/*
 * Criteria for canvass transactions: a date range, a target contact status and a list of forms.
 * getFormIds builds a list of ids from those forms.
 */
package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CnvssTrnsctnCritrDTO implements Serializable {

	private static final long serialVersionUID = 8230892681127182134L;
	/**
	 * Both dates start null; nothing here checks that fromDate comes before toDate.
	 */
	private Date fromDate;
	private Date toDate;
	/**
	 * Defaults to NOT_CONTACTED rather than null.
	 */
	private TargetContactStatus trgtCntctStat = TargetContactStatus.NOT_CONTACTED;
	private List<F0FormDTO> forms = new ArrayList<F0FormDTO>();

	public List<F0FormDTO> getForms() {
		return forms;
	}

	/**
	 * Builds a new list on each call, in the same order as forms, one entry per form, with
	 * duplicates and null ids kept. It expects forms to be non-null.
	 */
	public List<Long> getFormIds() {
		List<Long> ids = new ArrayList<Long>();
		for (F0FormDTO f : this.forms) {
			ids.add(f.getId());
		}

		return ids;
	}

	public void setForms(List<F0FormDTO> forms) {
		this.forms = forms;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public TargetContactStatus getTrgtCntctStat() {
		return trgtCntctStat;
	}

	public void setTrgtCntctStat(TargetContactStatus trgtCntctStat) {
		this.trgtCntctStat = trgtCntctStat;
	}

}

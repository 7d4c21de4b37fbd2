/*
 * Holds one submitted response to a form: the F0FormDTO it answers, the list of F0CmpnntRespDTO
 * answers, the creation time in milliseconds, and a trash flag with its own time. Each
 * F0CmpnntRespDTO can point back here through its formResp field.
 */
package com.beldaro.acord.model.shared.f0;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0FormRespDTO implements Serializable, ILongId {

	private static final long serialVersionUID = -6441510061472078697L;

	private Long id = -1L;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	// The component responses making up the form response
	private List<F0CmpnntRespDTO> cmpnntResps = new ArrayList<F0CmpnntRespDTO>();

	public List<F0CmpnntRespDTO> getCmpnntResps() {
		return cmpnntResps;
	}

	public void setCmpnntResps(List<F0CmpnntRespDTO> cmpnntResps) {
		this.cmpnntResps = cmpnntResps;
	}

	private F0FormDTO form;

	public F0FormDTO getForm() {
		return form;
	}

	public void setForm(F0FormDTO form) {
		this.form = form;
	}

	/**
	 * This is a primitive long, so it reads 0 until it is set.
	 */
	private long dateCreatedCalTimeInMillis;

	public long getDateCreatedCalTimeInMillis() {
		return dateCreatedCalTimeInMillis;
	}

	public void setDateCreatedCalTimeInMillis(long dateCreatedCalTimeInMillis) {
		this.dateCreatedCalTimeInMillis = dateCreatedCalTimeInMillis;
	}

	private boolean trash;

	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

	/**
	 * Starts at -1 while trash starts false. setTrash does not touch this field, so the two values
	 * are set separately.
	 */
	private long dateTrashedCalTimeInMillis = -1;

	public long getDateTrashedCalTimeInMillis() {
		return dateTrashedCalTimeInMillis;
	}

	public void setDateTrashedCalTimeInMillis(long dateTrashedCalTimeInMillis) {
		this.dateTrashedCalTimeInMillis = dateTrashedCalTimeInMillis;
	}
}

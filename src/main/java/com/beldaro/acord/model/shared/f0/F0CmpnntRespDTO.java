package com.beldaro.acord.model.shared.f0;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One answer to one component. Free text goes in respVal, date input goes in dateInMillis, and
 * choices go in optnResps as one entry per selected option.
 */
public class F0CmpnntRespDTO implements Serializable, ILongId {

	private static final long serialVersionUID = -2065459803996014811L;

	/**
	 * Starts at -1 rather than null, so it is non-null until setId is called.
	 */
	private Long id = -1L;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	// The component
	private F0ComponentDTO cmpnnt;

	public F0ComponentDTO getCmpnnt() {
		return cmpnnt;
	}

	public void setCmpnnt(F0ComponentDTO cmpnnt) {
		this.cmpnnt = cmpnnt;
	}

	// optional
	private F0FormRespDTO formResp;

	public F0FormRespDTO getFormResp() {
		return formResp;
	}

	public void setFormResp(F0FormRespDTO formResp) {
		this.formResp = formResp;
	}

	// the actual response. Note calendar responses are stored in dateInMillis
	private String respVal;

	public String getRespVal() {
		return respVal;
	}

	public void setRespVal(String respVal) {
		this.respVal = respVal;
	}

	// If true, respVal holds encrypted data, which needs to be decrypted for
	// presentation.
	private boolean encrypted = false;

	/**
	 * Defaults to false, so respVal is read as plain text unless this is set.
	 */
	public boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	// The option selections in the response. E.g. for radio, a single option
	// can be selected, whereas for checkboxes, multiple options can be
	// selected.
	private List<F0CmpnntOptnRespDTO> optnResps = new ArrayList<F0CmpnntOptnRespDTO>();

	/**
	 * Returns the live list; adding or removing entries changes this response.
	 */
	public List<F0CmpnntOptnRespDTO> getOptnResps() {
		return optnResps;
	}

	/**
	 * Passing null makes F0CmpnntRespModelHelper.getCmpnntOptns throw.
	 */
	public void setOptnResps(List<F0CmpnntOptnRespDTO> optnResps) {
		this.optnResps = optnResps;
	}

	// Optional. If present, the component was submitted together with a binary
	// representation (e.g. the image of a signature, file attachment etc.).
	private F0CmpnntBinRespDTO binResp;

	public F0CmpnntBinRespDTO getBinResp() {
		return binResp;
	}

	public void setBinResp(F0CmpnntBinRespDTO binResp) {
		this.binResp = binResp;
	}

	// Used for input date
	private Long dateInMillis;

	/**
	 * Null when the component holds no date.
	 */
	public Long getDateInMillis() {
		return dateInMillis;
	}

	public void setDateInMillis(Long dateInMillis) {
		this.dateInMillis = dateInMillis;
	}

}

/*
 * Serializable model that extends CfCtxDTO with the choices for a new item. These are lists of bf,
 * associated and af policy ids, producer and client profile ids with the client's address and name
 * types, and source file, policy and parent ids. It also holds a file name, a done URL, a form
 * entry and a country/state. NewCfMdlHlpr turns seven of these fields into HTTP parameters; the
 * rest travel only inside the object.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.file.CfCtxDTO;
import com.beldaro.acord.model.shared.file.FormEntryDTO;

import java.util.ArrayList;
import java.util.List;

public class NewCfDTO extends CfCtxDTO {

	private static final long serialVersionUID = 3238804770009101114L;

	/**
	 * Negative marker ids; ModelHelper.isPersistentId reports -1 as unsaved but -2 as saved.
	 */
	public static final Long ID_MY_PROFILE = -1L;
	public static final Long ID_AGENCY = -2L;

	public static enum NameType {
		Person, Company
	}

	public static enum AddressType {
		Physical, Mailing
	}

	/**
	 * Starts as an empty list, so callers can add to it without a null check. The setter stores
	 * whatever reference it is given, so later changes to that list show through here.
	 */
	private List<Long> bfIds = new ArrayList<Long>();
	private Long prflId;
	private Long afProducerPrflId;
	private Long afClntPrflId;
	/**
	 * When NewCfMdlHlpr builds p4 and p5, both enums are written as their constant names, e.g.
	 * "Physical" or "Company".
	 */
	private AddressType afClntAddrType;
	private NameType afClntNmType;
	private List<Long> assocPlcyIds = new ArrayList<Long>();
	private List<Long> afPlcyIds = new ArrayList<Long>();
	private Long srcFileId;
	private Long plcyId;
	private Long prntId;
	private String fileNm;
	private String doneUrl;
	
	private FormEntryDTO formEntry;
	private GeoCntryStateDTO cntryState;

	public NewCfDTO() {
	}

	public List<Long> getBfIds() {
		return bfIds;
	}

	public void setBfIds(List<Long> bfIds) {
		this.bfIds = bfIds;
	}

	public Long getAfClntPrflId() {
		return afClntPrflId;
	}

	public void setAfClntPrflId(Long afClntPrflId) {
		this.afClntPrflId = afClntPrflId;
	}

	public AddressType getAfClntAddrType() {
		return afClntAddrType;
	}

	public void setAfClntAddrType(AddressType afClntAddrType) {
		this.afClntAddrType = afClntAddrType;
	}

	public String getDoneUrl() {
		return doneUrl;
	}

	public void setDoneUrl(String doneUrl) {
		this.doneUrl = doneUrl;
	}

	public NameType getAfClntNmType() {
		return afClntNmType;
	}

	public void setAfClntNmType(NameType afClntNmType) {
		this.afClntNmType = afClntNmType;
	}

	public Long getAfProducerPrflId() {
		return afProducerPrflId;
	}

	public void setAfProducerPrflId(Long afProducerPrflId) {
		this.afProducerPrflId = afProducerPrflId;
	}

	public String getFileNm() {
		return fileNm;
	}

	public void setFileNm(String fileNm) {
		this.fileNm = fileNm;
	}

	public Long getSrcFileId() {
		return srcFileId;
	}

	public void setSrcFileId(Long srcFileId) {
		this.srcFileId = srcFileId;
	}

	public Long getPlcyId() {
		return plcyId;
	}

	public void setPlcyId(Long plcyId) {
		this.plcyId = plcyId;
	}

	public Long getPrntId() {
		return prntId;
	}

	public void setPrntId(Long prntId) {
		this.prntId = prntId;
	}

	public FormEntryDTO getFormEntry() {
		return formEntry;
	}

	public void setFormEntry(FormEntryDTO formEntry) {
		this.formEntry = formEntry;
	}

	public Long getPrflId() {
		return prflId;
	}

	public void setPrflId(Long prflId) {
		this.prflId = prflId;
	}

	public List<Long> getAfPlcyIds() {
		return afPlcyIds;
	}

	public void setAfPlcyIds(List<Long> afPlcyIds) {
		this.afPlcyIds = afPlcyIds;
	}

	public List<Long> getAssocPlcyIds() {
		return assocPlcyIds;
	}

	public void setAssocPlcyIds(List<Long> assocPlcyIds) {
		this.assocPlcyIds = assocPlcyIds;
	}

	public GeoCntryStateDTO getCntryState() {
		return cntryState;
	}

	public void setCntryState(GeoCntryStateDTO cntryState) {
		this.cntryState = cntryState;
	}

}

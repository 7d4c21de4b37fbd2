/*
 * Describes one form component: its type, question label, required flag, position, input-text
 * settings, options, PDF field name and format, searchable and encryption flags, and field-map
 * entries. F0FormDTO.getCmpntsMap collects these objects from sections and keys them by id.
 * F0CmpnntRespDTO points to one of them for each answer.
 */
package com.beldaro.acord.model.shared.f0;

import com.beldaro.acord.model.shared.ILongId;
import com.beldaro.acord.model.shared.f0.F0ComponentConstants.Type;
import com.beldaro.acord.model.shared.form.FormFldMapEntryDTO;

import java.io.Serializable;
import java.util.List;

public class F0ComponentDTO implements Serializable, ILongId {

	private static final long serialVersionUID = 6014620292330055226L;

	/**
	 * Starts at -1L. F0FormDTO.getCmpntsMap keys components by this value, so components that
	 * still hold -1L share one map key.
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

	// Optional
	private F0SectionDTO section;

	public F0SectionDTO getSection() {
		return section;
	}

	public void setSection(F0SectionDTO section) {
		this.section = section;
	}

	private Type type;

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	private String label = "";

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	private boolean required;

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * This is an Integer, so the position can be null. This class does not implement IF0IntPos,
	 * whose position is a primitive int.
	 */
	private Integer position;

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	private F0ComponentInputTextDTO inputText;

	public F0ComponentInputTextDTO getInputText() {
		return inputText;
	}

	public void setInputText(F0ComponentInputTextDTO inputText) {
		this.inputText = inputText;
	}

	/**
	 * Unlike label, options and fldMapEntries start null rather than as empty lists, so callers
	 * must check them before iterating.
	 */
	private List<F0ComponentOptionDTO> options;

	public List<F0ComponentOptionDTO> getOptions() {
		return options;
	}

	public void setOptions(List<F0ComponentOptionDTO> options) {
		this.options = options;
	}

	// PDF interop
	private String xfdfFieldName;

	public String getXfdfFieldName() {
		return xfdfFieldName;
	}

	public void setXfdfFieldName(String xfdfFieldName) {
		this.xfdfFieldName = xfdfFieldName;
	}

	private String xfdfFieldFormat;

	public String getXfdfFieldFormat() {
		return xfdfFieldFormat;
	}

	public void setXfdfFieldFormat(String xfdfFieldFormat) {
		this.xfdfFieldFormat = xfdfFieldFormat;
	}

	private boolean searchable;

	public boolean isSearchable() {
		return searchable;
	}

	public void setSearchable(boolean searchable) {
		this.searchable = searchable;
	}

	private boolean cnfdntl;

	public boolean isCnfdntl() {
		return cnfdntl;
	}

	public void setCnfdntl(boolean cnfdntl) {
		this.cnfdntl = cnfdntl;
	}

	// mapping structure information from different structures (even external
	// ones) -- one component can be part of multiple "flat file" offerings.
	private List<FormFldMapEntryDTO> fldMapEntries;

	public List<FormFldMapEntryDTO> getFldMapEntries() {
		return fldMapEntries;
	}

	public void setFldMapEntries(List<FormFldMapEntryDTO> fldMapEntries) {
		this.fldMapEntries = fldMapEntries;
	}
}

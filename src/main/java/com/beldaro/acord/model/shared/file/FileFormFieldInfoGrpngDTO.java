/*
 * Serializable category-and-grouping pair whose Long id is exposed through ILongId; every field is
 * read and written by plain getters and setters.
 */
package com.beldaro.acord.model.shared.file;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;

public class FileFormFieldInfoGrpngDTO implements Serializable, ILongId {
	private static final long serialVersionUID = 3303289071822493653L;
	/**
	 * Starts at -1, so getId is non-null until setId is given null.
	 */
	private Long id						= Long.valueOf(-1);
	private String ctgry;
	private String grpng;
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getCtgry() {
		return ctgry;
	}

	public void setCtgry(String ctgry) {
		this.ctgry = ctgry;
	}

	public String getGrpng() {
		return grpng;
	}

	public void setGrpng(String grpng) {
		this.grpng = grpng;
	}
}

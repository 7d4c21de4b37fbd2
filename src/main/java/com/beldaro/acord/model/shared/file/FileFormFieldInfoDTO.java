/*
 * Serializable record for one form field. It holds the owning FileMetadataDTO, a name, a
 * description, an alias object and a grouping object. It also holds flags and names for primary,
 * exportable and payment-data use. It implements ILongId, so its id is read and set through the
 * interface methods. All state sits in plain fields behind getters and setters, with no checks or
 * derived values.
 */
package com.beldaro.acord.model.shared.file;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;

public class FileFormFieldInfoDTO implements Serializable, ILongId {
	private static final long serialVersionUID = -5701229509619655298L;
	/**
	 * The id starts at -1 rather than null, so getId on a new instance returns -1 until setId is
	 * called.
	 */
	private Long id							= Long.valueOf(-1);
	private FileMetadataDTO file;

	private String name;
	private String descr;
	private FileFormFieldInfoAliasDTO alias;
	private FileFormFieldInfoGrpngDTO grpng;
	private boolean prmry;
	private boolean exportable;
	private String osFileNm;
	/**
	 * pymtDataFld and pymtDataFldNm are stored independently, and nothing here ties the name to
	 * the flag being true.
	 */
	private boolean pymtDataFld;
	private String pymtDataFldNm;
	
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public FileMetadataDTO getFile() {
		return file;
	}

	public void setFile(FileMetadataDTO file) {
		this.file = file;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public FileFormFieldInfoAliasDTO getAlias() {
		return alias;
	}

	public void setAlias(FileFormFieldInfoAliasDTO alias) {
		this.alias = alias;
	}

	public FileFormFieldInfoGrpngDTO getGrpng() {
		return grpng;
	}

	public void setGrpng(FileFormFieldInfoGrpngDTO grpng) {
		this.grpng = grpng;
	}

	public boolean isPrmry() {
		return prmry;
	}

	public void setPrmry(boolean prmry) {
		this.prmry = prmry;
	}

	public boolean isExportable() {
		return exportable;
	}

	public void setExportable(boolean exportable) {
		this.exportable = exportable;
	}

	public String getOsFileNm() {
		return osFileNm;
	}

	public void setOsFileNm(String osFileNm) {
		this.osFileNm = osFileNm;
	}

	public boolean isPymtDataFld() {
		return pymtDataFld;
	}

	public void setPymtDataFld(boolean pymtDataFld) {
		this.pymtDataFld = pymtDataFld;
	}

	public String getPymtDataFldNm() {
		return pymtDataFldNm;
	}

	public void setPymtDataFldNm(String pymtDataFldNm) {
		this.pymtDataFldNm = pymtDataFldNm;
	}
	
}

/*
 * Serializable search criteria that pair a file with a field name.
 */
package com.beldaro.acord.model.shared.file;

import com.beldaro.acord.model.shared.FileMetadataDTO;

import java.io.Serializable;

public class FileFormFldCritrDTO implements Serializable {
	private static final long serialVersionUID = 2467118251144026248L;
	
	/**
	 * Resets both criteria to null in place; a null dto throws NullPointerException at the first
	 * setter.
	 */
	public static void clr(FileFormFldCritrDTO dto) {
		dto.setFile(null);
		dto.setFldNm(null);
	}
	
	private FileMetadataDTO file;
	private String fldNm;
	public FileMetadataDTO getFile() {
		return file;
	}
	public void setFile(FileMetadataDTO file) {
		this.file = file;
	}
	public String getFldNm() {
		return fldNm;
	}
	public void setFldNm(String fldNm) {
		this.fldNm = fldNm;
	}
}

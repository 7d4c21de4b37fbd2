package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class FileDescrDTO implements Serializable {

	private static final long serialVersionUID = -6107484265530998361L;

	/**
	 * Back link to the file this description belongs to; FileMetadataDTO.setFileDescr sets it.
	 */
	private FileMetadataDTO file;

	public void setFile(FileMetadataDTO file) {
		this.file = file;
	}

}

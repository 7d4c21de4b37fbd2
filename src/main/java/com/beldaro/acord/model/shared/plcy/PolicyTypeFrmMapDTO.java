/*
 * Serializable mapping from a policy type to a form file and a grouping of form field info,
 * identified through ILongId by a Long id that starts at -1. The three references start null and
 * are set independently. Nothing in this class checks that the form and the grouping belong
 * together.
 */
package com.beldaro.acord.model.shared.plcy;

import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.ILongId;
import com.beldaro.acord.model.shared.PolicyTypeDTO;
import com.beldaro.acord.model.shared.file.FileFormFieldInfoGrpngDTO;

import java.io.Serializable;

public class PolicyTypeFrmMapDTO implements Serializable, ILongId {

	private static final long serialVersionUID = 3457321231509902266L;

	private Long id = -1L;


	private PolicyTypeDTO type;

	private FileMetadataDTO frm;

	private FileFormFieldInfoGrpngDTO grpng;


	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public PolicyTypeDTO getType() {
		return type;
	}

	public void setType(PolicyTypeDTO type) {
		this.type = type;
	}

	public FileMetadataDTO getFrm() {
		return frm;
	}

	public void setFrm(FileMetadataDTO frm) {
		this.frm = frm;
	}

	public FileFormFieldInfoGrpngDTO getGrpng() {
		return grpng;
	}

	public void setGrpng(FileFormFieldInfoGrpngDTO grpng) {
		this.grpng = grpng;
	}

}

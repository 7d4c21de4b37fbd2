/*
 * Links one coverage limit field to one form field, with a Long id exposed through ILongId that
 * starts at -1 rather than null. Both linked objects are null until set.
 */
package com.beldaro.acord.model.shared.plcy;

import com.beldaro.acord.model.shared.ILongId;
import com.beldaro.acord.model.shared.file.FileFormFieldInfoDTO;

import java.io.Serializable;

public class PolicyCvrgLmtFldFrmMapDTO implements Serializable, ILongId {

	private static final long serialVersionUID = -1776535996165430394L;

	private Long id = -1L;


	private PolicyCvrgLmtFldDTO cvrgLmtFld;

	private FileFormFieldInfoDTO frmFld;


	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public PolicyCvrgLmtFldDTO getCvrgLmtFld() {
		return cvrgLmtFld;
	}

	public void setCvrgLmtFld(PolicyCvrgLmtFldDTO cvrgLmtFld) {
		this.cvrgLmtFld = cvrgLmtFld;
	}

	public FileFormFieldInfoDTO getFrmFld() {
		return frmFld;
	}

	public void setFrmFld(FileFormFieldInfoDTO frmFld) {
		this.frmFld = frmFld;
	}

}

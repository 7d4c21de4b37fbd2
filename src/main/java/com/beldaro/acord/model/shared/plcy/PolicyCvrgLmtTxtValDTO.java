/*
 * Serializable pairing of a policy and a coverage limit field with a string value, identified
 * through ILongId by an id that starts at -1; the policy, field and value all stay null until set.
 */
package com.beldaro.acord.model.shared.plcy;

import com.beldaro.acord.model.shared.ILongId;
import com.beldaro.acord.model.shared.PolicyDTO;

import java.io.Serializable;

/**
 * Holds the text value of a policy cvrg lmt fld for a policy.
 *
 */
public class PolicyCvrgLmtTxtValDTO implements Serializable, ILongId{

	private static final long serialVersionUID = -4442913460021011956L;

	private Long id = -1L;


	private PolicyDTO plcy;

	private PolicyCvrgLmtFldDTO fld;

	private String value;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public PolicyCvrgLmtFldDTO getFld() {
		return fld;
	}

	public void setFld(PolicyCvrgLmtFldDTO fld) {
		this.fld = fld;
	}

	public PolicyDTO getPlcy() {
		return plcy;
	}

	public void setPlcy(PolicyDTO plcy) {
		this.plcy = plcy;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

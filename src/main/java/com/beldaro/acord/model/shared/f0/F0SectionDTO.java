package com.beldaro.acord.model.shared.f0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One section of a form page. The field name is F0SctnConsts.CL_FLD_CMPNNT.
 */
public class F0SectionDTO implements Serializable {

	private static final long serialVersionUID = 4466010577413929352L;

	private List<F0ComponentDTO> components = new ArrayList<F0ComponentDTO>();

	public List<F0ComponentDTO> getComponents() {
		return components;
	}

}

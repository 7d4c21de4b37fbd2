/*
 * Serializable page holding a list of F0SectionDTO that starts empty; getSections returns that
 * same list, so changes made through it change the page.
 */
package com.beldaro.acord.model.shared.f0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0PageDTO implements Serializable {

	private static final long serialVersionUID = -7931305858263440178L;

	private List<F0SectionDTO> sections = new ArrayList<F0SectionDTO>();

	public List<F0SectionDTO> getSections() {
		return sections;
	}

}

package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named set of content pages. Field names are AppContentPageConstants' CL_FLD_ values.
 */
public class AppContentPageDTO implements Serializable {

	private static final long serialVersionUID = -2055773852093906395L;

	private Long id = -1L;
	private String name = "";
	/**
	 * Starts as an empty list rather than null. The setter stores the caller's list as given.
	 */
	private List<CntntPgDTO> cntntPgs = new ArrayList<CntntPgDTO>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CntntPgDTO> getCntntPgs() {
		return cntntPgs;
	}

	public void setCntntPgs(List<CntntPgDTO> cntntPgs) {
		this.cntntPgs = cntntPgs;
	}

}

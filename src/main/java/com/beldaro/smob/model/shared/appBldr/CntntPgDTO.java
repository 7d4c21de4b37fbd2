package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * One page of an AppContentPageDTO. Field names are CntntPgConsts' CL_FLD_ values; pos is the
 * page's position.
 */
public class CntntPgDTO implements Serializable {

	private static final long serialVersionUID = 6254743652183754635L;

	private Long id = -1L;
	private String name = "";
	private int pos;
	private String body = "";

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

}

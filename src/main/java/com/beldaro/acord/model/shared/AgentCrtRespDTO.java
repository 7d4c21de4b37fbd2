/*
 * Serializable response holder carrying an error message string and a redirect URL string, both
 * null until set, with plain accessors.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class AgentCrtRespDTO implements Serializable {
	private static final long serialVersionUID = -6622631538618753610L;
	private String err;
	private String rdrctUrl;

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public String getRdrctUrl() {
		return rdrctUrl;
	}

	public void setRdrctUrl(String rdrctUrl) {
		this.rdrctUrl = rdrctUrl;
	}
}

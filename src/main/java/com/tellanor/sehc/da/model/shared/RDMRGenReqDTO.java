package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Outcome of a general request: SUCCESS or FAIL with error text. RDMRGenReqConstants names its
 * fields.
 */
public class RDMRGenReqDTO implements Serializable {

	public enum Result {
		SUCCESS, FAIL
	};

	private static final long serialVersionUID = -7790268816746208426L;

	private Result result;

	private String err;

	public RDMRGenReqDTO() {
		err = "";
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public void setErr(String err) {
		this.err = err;
	}

}

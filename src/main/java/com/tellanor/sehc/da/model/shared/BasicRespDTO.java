package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope: an outcome, error texts and an untyped payload whose type depends on the
 * request.
 */
public class BasicRespDTO implements Serializable {

	public enum Rslt {
		OK
	};

	private static final long serialVersionUID = -7254025530791164473L;

	private Rslt rslt;

	private List<String> errs;

	private Object data;

	public Rslt getRslt() {
		return rslt;
	}

	public void setRslt(Rslt rslt) {
		this.rslt = rslt;
	}

	public void setErrs(List<String> errs) {
		this.errs = errs;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}

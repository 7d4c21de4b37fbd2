package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A string reply with the HTTP-like status code the server gives it (200 = ok).
 */
public class StringRespDTO implements Serializable {

	private static final long serialVersionUID = 6630851541306214917L;

	private int statusCode;
	private String data;
	private List<String> errs = new ArrayList<String>();

	public int getStatusCode() {
		return statusCode;
	}

	public String getData() {
		return data;
	}

	/**
	 * Returns null when there is no error.
	 */
	public String getFirstErr() {
		String rslt = null;
		if (errs != null && errs.size() > 0) {
			rslt = errs.get(0);
		}
		return rslt;
	}

}

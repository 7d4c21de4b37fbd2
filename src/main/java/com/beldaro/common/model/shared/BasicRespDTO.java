/*
 * A generic serializable response that carries an int result code, a list of error messages and an
 * optional payload of type T. The constructors set any subset of these three values. An unset code
 * stays -1, which matches none of the RSLT constants, and errs starts as an empty list until a
 * constructor or setErrs replaces it.
 */
package com.beldaro.common.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Basic Response DTO. 
 */
public class BasicRespDTO<T> implements Serializable {
	
	public static final int RSLT_CNCL = 0;

	public static final int RSLT_FAIL = 2;

	public static final int RSLT_OK = 1;
	
	private static final long serialVersionUID = -1863377854696651756L;
	
	// *** Construction
	
	public BasicRespDTO() {
		
	}
	
	public BasicRespDTO(int rsltCode) {
		this.rsltCode = rsltCode;
	}
	
	public BasicRespDTO(int rsltCode, T data) {
		this.rsltCode = rsltCode;
		this.data = data;
	}

	public BasicRespDTO(int rsltCode, T data, List<String> errs) {
		this.rsltCode = rsltCode;
		this.data = data;
		this.errs = errs;
	}
	
	public BasicRespDTO(int rsltCode, List<String> errs) {
		this.rsltCode = rsltCode;
		this.errs = errs;
	}
	
	// *** Properties
	
	private int rsltCode = -1;
	
	/**
	 * If a constructor or setErrs is given null here, getFirstErr throws NullPointerException,
	 * because it calls size() on this field.
	 */
	private List<String> errs = new ArrayList();
	
	private T data;

	public List<String> getErrs() {
		return errs;
	}

	public void setErrs(List<String> errs) {
		this.errs = errs;
	}

	public int getRsltCode() {
		return rsltCode;
	}

	public void setRsltCode(int rsltCode) {
		this.rsltCode = rsltCode;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	/**
	 * Returns the first message, or null when the list is empty.
	 */
	public String getFirstErr() {
		String rslt = null;
		if (errs.size() > 0) {
			rslt = errs.get(0);
		}
		return rslt;
	}

}

package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Carries a canvass transaction together with a SUCCESS or FAIL outcome and error text.
 */
public class RDMRCanvassTransactionDTO implements Serializable {

	public enum Result {
		SUCCESS, FAIL
	};

	private static final long serialVersionUID = 5677104564722770535L;

	private Result result;

	private CanvassTransactionDTO canvassTransaction;

	private String err;

	public RDMRCanvassTransactionDTO() {
		// As in RDMRTargetProfileDTO, err starts empty and result starts null.
		err = "";
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public void setCanvassTransaction(CanvassTransactionDTO canvassTransaction) {
		this.canvassTransaction = canvassTransaction;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

}

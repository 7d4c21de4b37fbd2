package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Carries a target profile together with a SUCCESS or FAIL outcome and error text.
 */
public class RDMRTargetProfileDTO implements Serializable {

	public enum Result {
		SUCCESS, FAIL
	};

	private static final long serialVersionUID = -7741152705496990864L;

	private Result result;

	private TargetProfileDTO targetProfile;

	private String err;

	public RDMRTargetProfileDTO() {
		
		// err starts empty rather than null. result starts null, so an unset result is neither
		// SUCCESS nor FAIL.
		err = "";
	}

	/**
	 * @return the result
	 */
	public Result getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * @return the target profile
	 */
	public TargetProfileDTO getTargetProfile() {
		return targetProfile;
	}

	/**
	 * @param target
	 *            the target profile to set
	 */
	public void setTargetProfile(TargetProfileDTO target) {
		this.targetProfile = target;
	}

	/**
	 * @return the err
	 */
	public String getErr() {
		return err;
	}

	/**
	 * @param err
	 *            the err to set
	 */
	public void setErr(String err) {
		this.err = err;
	}
	
	
}

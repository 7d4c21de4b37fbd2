/*
 * Names the id and type fields of a screen body, matching SbScrnBodyDTO.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface SbScrnBodyConsts {

	public static final String CL_FLD_ID = "id";
	public static final String CL_FLD_TYPE = "type";

}

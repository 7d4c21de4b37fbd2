/*
 * Entity field names for a section's position and its list of components.
 */
package com.beldaro.acord.model.shared.f0;

public interface F0SctnConsts {

	// entity field names
	String CL_FLD_POS = "position";
	String CL_FLD_CMPNNT = "components";

}

/*
 * Lists the field names of an app profile link (id, app, profile, def and sameAsAcctProfile),
 * matching the properties of AppProfileDTO.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppProfileConsts {

	public static final String CL_FLD_ID = "id";
	public static final String CL_FLD_APP = "app";
	public static final String CL_FLD_PROFILE = "profile";
	public static final String CL_FLD_DEF = "def";
	public static final String CL_FLD_SAME_AS_ACCT_PROFILE = "sameAsAcctProfile";

}

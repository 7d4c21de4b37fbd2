/*
 * Client field key for the view configuration of the contact-me settings; the shared model
 * constants are inherited from MdlConsts.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.shared.MdlConsts;

public interface AppCntctMeCfgConsts extends MdlConsts {

	// client consts ----------------------------------------------------------
	String CL_FLD_VIEW_CFG = "viewCfg";
	
}

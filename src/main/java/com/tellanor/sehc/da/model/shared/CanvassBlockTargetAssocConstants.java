/*
 * Property-name strings that match the fields of CanvassBlockTargetAssocDTO.
 */
package com.tellanor.sehc.da.model.shared;

public interface CanvassBlockTargetAssocConstants {
	public static final String CL_FLD_ID="id";
	public static final String CL_FLD_TARGET_PROFILE="targetProfile";
	public static final String CL_FLD_CANVASS_BLOCK="canvassBlock";
}

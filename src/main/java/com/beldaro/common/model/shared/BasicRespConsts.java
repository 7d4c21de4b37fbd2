/*
 * Constant key names matching the errs, rsltCode and data properties of BasicRespDTO.
 */
package com.beldaro.common.model.shared;

public interface BasicRespConsts {
   public static final String CL_FLD_ERRS = "errs";
   public static final String CL_FLD_RSLT_CODE = "rsltCode";
   public static final String CL_FLD_DATA = "data";
}

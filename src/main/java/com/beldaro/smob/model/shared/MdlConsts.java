/*
 * Holds the shared client field name for the id property.
 */
package com.beldaro.smob.model.shared;

public interface MdlConsts {
  public static final String CL_FLD_ID = "id";
}

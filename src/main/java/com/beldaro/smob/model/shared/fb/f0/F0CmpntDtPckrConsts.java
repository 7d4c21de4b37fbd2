/*
 * Labels and field-name keys for a date picker's minimum and maximum day offsets.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0CmpntDtPckrConsts {
  
  String LBL_MIN_DAY_OFST = "Min Date Offset";
  String LBL_MAX_DAY_OFST = "Max Date Offset";
  
  String FLD_ID = "id";
  String FLD_MIN_DAY_OFST = "minDayOfst";
  String FLD_MAX_DAY_OFST = "maxDayOfst";
  
}

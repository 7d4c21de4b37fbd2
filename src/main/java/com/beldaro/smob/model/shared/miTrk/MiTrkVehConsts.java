/*
 * Short size limit of 250 for a MiTrkVeh descr value.
 */
package com.beldaro.smob.model.shared.miTrk;

public interface MiTrkVehConsts {

  short MAX_SZ_DESCR = 250;
  
}

/*
 * A plain three-constant enum with no fields or methods; callers give each value its meaning.
 */
package com.beldaro.smob.model.shared.pn0;

public enum PN0AccessStatus {
  
  OK,
  NO_ACCESS,
  RQST_SUBMITTED

}

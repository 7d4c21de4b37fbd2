/*
 * Three mixed-case constants with no fields or methods of their own.
 */
package com.beldaro.acord.model.shared;

public enum SlfSrvCertHldrSlctOptn {
	Custom,
	DfltDescrs,
	AllDescrs
}

package com.beldaro.acord.model.shared.cert.ctb;

/**
 * Chooses which Certificate Descriptions a Profile-level request draws on.
 */
public enum CtbCertDescrFltrOptn {
	/**
	 * Certificate Descriptions where the Default Certificate Description checkbox is checked
	 */
	DfltDescr,
	/**
	 * All Certificate Descriptions, regardless of Default Certificate Description checkbox value.
	 */
	AllDescrs;
	
}

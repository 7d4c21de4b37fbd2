/*
 * Property names of AdmnAcctMobileFormAccessDTO kept as strings; the first four equal its field
 * names exactly.
 */
package com.beldaro.acord.model.shared.admin;

public interface AdmnAcctMobileFormAccessDtoConstants {
	public final String FLD_TIER = "tier";
	public final String FLD_PRODUCT = "product";
	public final String FLD_ALLOW_READ = "allowRead";
	public final String FLD_ALLOW_SUBMIT = "allowSubmit";
	public final String FLD_UNUSED_TCKT_COUNT = "unusedTcktCount";
}

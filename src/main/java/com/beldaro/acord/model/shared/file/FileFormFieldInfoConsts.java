/*
 * Defines a fixed set of enum constants, each bound to a string alias that its constructor stores
 * and getAlias returns.
 */
package com.beldaro.acord.model.shared.file;

public interface FileFormFieldInfoConsts {
	public static enum Alias {
		POLICY_NUMBER (
				"policy_number")
		, POLICY_TYPE (
				"policy_type")
		, POLICY_INSURANCE_COMPANY_NAME (
				"insurance_company_name")
		, plcy_ins_co_naic_cd(
				"plcy_ins_co_naic_cd")
		, POLICY_EFFECTIVE_DATE (
				"policy_effective")
		, POLICY_EXPIRATION_DATE (
				"policy_expiration")
		, POLICY_INSURER_LETTER (
				"insurer_letter")
		, CVRG_LMT (
				"coverage_limit")
		, signature ("signature")
		, date_signed ("date_signed")
		, pymt_amt("pymt_amt")
		, pymt_amt_optn("pymt_amt_optn")
		, certificate_number ("certificate_number")
		, prdcr_state_lcns_nbr ("prdcr_state_lcns_nbr")
		;
		
		private String alias;
		
		private Alias(String alias) {
			this.alias = alias;
		}
		
		/**
		 * The returned string can differ from the constant's name(): POLICY_EFFECTIVE_DATE yields
		 * "policy_effective", while constants such as signature match their alias.
		 */
		public String getAlias() {
			return alias;
		}
	}
	
}

/*
 * Holds one product and tier pairing together with a read flag and a three-level submit access. It
 * can be built empty and filled by setters, or given all four values at once through the full
 * constructor.
 */
package com.beldaro.acord.model.shared.admin;

import com.beldaro.acord.constants.AdminConstants;

import java.io.Serializable;

public class AdmnAcctMobileFormAccessDTO implements Serializable {
	
	private static final long serialVersionUID = -4061741890526565110L;
	
	public enum Access {
		N, PPU, Y
	}
	
	private AdminConstants.Product product;
	private AdminConstants.Tier tier;
	/**
	 * An instance built with no arguments grants no read and Access.N for submit until the setters
	 * change these values.
	 */
	private boolean allowRead = false;
	private Access allowSubmit = Access.N;
	
	public AdmnAcctMobileFormAccessDTO() { }
	
	public AdmnAcctMobileFormAccessDTO(AdminConstants.Product product, AdminConstants.Tier tier, boolean allowRead, Access allowSubmit) {
		super();
		this.product = product;
		this.tier = tier;
		this.allowRead = allowRead;
		this.allowSubmit = allowSubmit;
	}

	public AdminConstants.Tier getTier() { return tier; }
	public void setTier(AdminConstants.Tier tier) { this.tier = tier; }
	/**
	 * Tier is also exposed as its constant name. getTierString calls name() on the field, so it
	 * throws NullPointerException while tier is unset, and setTierString resolves the text through
	 * Tier.valueOf.
	 */
	public void setTierString(String tierString) { this.tier = AdminConstants.Tier.valueOf(tierString); }
	public String getTierString() { return this.tier.name(); }
	
	public AdminConstants.Product getProduct() { return product; }
	public void setProduct(AdminConstants.Product product) { this.product = product; }
	public boolean isAllowRead() { return allowRead; }
	public void setAllowRead(boolean allowRead) { this.allowRead = allowRead; }
	public Access getAllowSubmit() { return allowSubmit; }
	public void setAllowSubmit(Access allowSubmit) { this.allowSubmit = allowSubmit; }

	


}

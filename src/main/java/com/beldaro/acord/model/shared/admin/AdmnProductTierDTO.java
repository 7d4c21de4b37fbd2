/*
 * Describes one tier of a product: its parent AdmnProductDTO, its tier constant, short and long
 * descriptions, and a link to another tier. Following lowerProductTier from tier to tier walks a
 * chain that ends at the first null link.
 */
package com.beldaro.acord.model.shared.admin;

import com.beldaro.acord.constants.AdminConstants;

import java.io.Serializable;

public class AdmnProductTierDTO implements Serializable {
	
	private static final long serialVersionUID = 6704019349611051750L;
	
	private Long id;
	private AdmnProductDTO product;
	private AdminConstants.Tier tier;
	/**
	 * Holds another instance of this class, so setting it on each tier links the tiers into a
	 * chain that repeated getLowerProductTier calls read back.
	 */
	private AdmnProductTierDTO lowerProductTier;
	private String summaryDescr;
	private String detailDescr;
	
	public AdmnProductTierDTO() {}
	
	public AdmnProductTierDTO(Long id, AdmnProductDTO product, AdminConstants.Tier tier, AdmnProductTierDTO lowerProductTier, 
			String summaryDescr, String detailDescr) {
		super();
		this.id = id;
		this.product = product;
		this.tier = tier;
		this.lowerProductTier = lowerProductTier;
		this.summaryDescr = summaryDescr;
		this.detailDescr = detailDescr;
	}

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public AdmnProductDTO getProduct() { return product; }
	public void setProduct(AdmnProductDTO product) { this.product = product; }
	public AdminConstants.Tier getTier() { return tier; }
	public void setTier(AdminConstants.Tier tier) { this.tier = tier; }
	public void setTierString(String tierString) { this.tier = AdminConstants.Tier.valueOf(tierString); }
	/**
	 * Calls name() on tier, so it throws NullPointerException until a tier has been given by the
	 * setter or the constructor.
	 */
	public String getTierString() { return this.tier.name(); }
	public AdmnProductTierDTO getLowerProductTier() { return lowerProductTier; }
	public void setLowerProductTier(AdmnProductTierDTO lowerProductTier) { this.lowerProductTier = lowerProductTier; }
	public String getSummaryDescr() { return summaryDescr; }
	public void setSummaryDescr(String summaryDescr) { this.summaryDescr = summaryDescr; }
	public String getDetailDescr() { return detailDescr; }
	public void setDetailDescr(String detailDescr) { this.detailDescr = detailDescr; }
	

}

/*
 * Links a product tier to an entity and a unit setting, as one config record with a Long id. Each
 * of these also has a plain form beside the typed one: entity as its constant name, and units as
 * the Double that Unit.getVal returns.
 */
package com.beldaro.acord.model.shared.admin;

import com.beldaro.acord.constants.AdminConstants;

import java.io.Serializable;

public class AdmnProductTierConfigDTO implements Serializable {
	
	private static final long serialVersionUID = 8469806279319474436L;
	
	private Long id;
	private AdmnProductTierDTO productTier;
	private AdminConstants.Entity entity;
	private AdminConstants.Unit units;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public AdmnProductTierDTO getProductTier() { return productTier; }
	public void setProductTier(AdmnProductTierDTO productTier) { this.productTier = productTier; }
	public AdminConstants.Entity getEntity() { return entity; }
	public void setEntity(AdminConstants.Entity entity) { this.entity = entity; }
	public String getEntityString() { return entity.name(); }
	public void setEntityString(String entity) { this.entity = AdminConstants.Entity.valueOf(entity); }
	public AdminConstants.Unit getUnits() { return units; }
	public void setUnits(AdminConstants.Unit units) { this.units = units; }
	/**
	 * Throws NullPointerException while units is unset; setUnitsRawVal maps a raw Double back to a
	 * Unit through Unit.valueOf.
	 */
	public Double getUnitsRawVal() { return this.units.getVal(); }
	public void setUnitsRawVal(Double unitsRawVal) { this.units = AdminConstants.Unit.valueOf(unitsRawVal); }
	

}

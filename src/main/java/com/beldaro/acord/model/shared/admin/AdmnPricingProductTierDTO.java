/*
 * Describes one price for a product tier over a pay period, with a validity end date, a current
 * flag and an optional label. The enum fields also have string twins, so they can be read or set
 * as their constant names.
 */
package com.beldaro.acord.model.shared.admin;

import com.beldaro.acord.constants.AdminConstants;

import java.io.Serializable;
import java.util.Date;

public class AdmnPricingProductTierDTO implements Serializable {
	
	private static final long serialVersionUID = 1288752635486452365L;
	
	public static enum Label {
		None, GfPriceLevel
	}
	
	private Long id;
	private Label label;
	private AdmnProductTierDTO productTier;
	private AdminConstants.PayPeriod payPeriod;
	private double price;
	private Date validUntil;
	private boolean current;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public AdmnProductTierDTO getProductTier() { return productTier; }
	public void setProductTier(AdmnProductTierDTO productTier) { this.productTier = productTier; }
	public AdminConstants.PayPeriod getPayPeriod() { return payPeriod; }
	public void setPayPeriod(AdminConstants.PayPeriod payPeriod) { this.payPeriod = payPeriod; }
	public String getPayPeriodString() { return payPeriod.name(); }
	public void setPayPeriodString(String payPeriod) { this.payPeriod = AdminConstants.PayPeriod.valueOf(payPeriod); }
	public double getPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
	public Date getValidUntil() { return validUntil; }
	public void setValidUntil(Date validUntil) { this.validUntil = validUntil; }
	public boolean isCurrent() { return current; }
	public void setCurrent(boolean current) { this.current = current; }
	public Label getLabel() { return label; }
	public void setLabel(Label label) { this.label = label; }
	/**
	 * Label may be null, so this returns null instead of calling name(). getPayPeriodString has no
	 * such check and throws NullPointerException while payPeriod is unset.
	 */
	public String getLabelString() { return (label != null) ? label.name() : null; }
	public void setLabelString(String label) {
		// Null, empty or blank text, and names that match no Label, all leave the current label as
		// it was. For example, " None " passes the blank check, but Label.valueOf gets the
		// untrimmed text and throws IllegalArgumentException, which is caught and ignored.
		if (label != null && ! label.trim().equals("")) {
			try {
				this.label = Label.valueOf(label);
			} catch (IllegalArgumentException iae) { }
		}
	}
	
	
	

}

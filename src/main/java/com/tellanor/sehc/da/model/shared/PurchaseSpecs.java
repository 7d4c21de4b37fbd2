package com.tellanor.sehc.da.model.shared;

import java.io.Serializable;

/**
 * Options for one purchase. All three fields start null and no setter checks its argument, so
 * readers must allow for any of them being null.
 */
public class PurchaseSpecs implements Serializable {

	private static final long serialVersionUID = -840483600542511784L;
	
	private PurchaseActionCode purchaseActionCode;
	private BillingFrequency billingFrequency;
	private String promotionCode;
	
	public PurchaseSpecs(){
	}

	/**
	 * @return the purchaseActionCode
	 */
	public PurchaseActionCode getPurchaseActionCode() {
		return purchaseActionCode;
	}

	/**
	 * @param purchaseActionCode the purchaseActionCode to set
	 */
	public void setPurchaseActionCode(PurchaseActionCode purchaseActionCode) {
		this.purchaseActionCode = purchaseActionCode;
	}

	/**
	 * @return the billingFrequency
	 */
	public BillingFrequency getBillingFrequency() {
		return billingFrequency;
	}

	/**
	 * @param billingFrequency the billingFrequency to set
	 */
	public void setBillingFrequency(BillingFrequency billingFrequency) {
		this.billingFrequency = billingFrequency;
	}

	/**
	 * @return the promotionCode
	 */
	public String getPromotionCode() {
		return promotionCode;
	}

	/**
	 * @param promotionCode the promotionCode to set
	 */
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	

}

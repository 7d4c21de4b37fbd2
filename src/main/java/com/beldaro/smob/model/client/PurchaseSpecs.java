/*
 * Serializable bundle of the inputs for one purchase: external items, add-ons, an app template id,
 * a number of apps, billing frequency, promotion code, action code and a profile id string. Only
 * the two lists are initialized; every other field is null until its setter runs, so readers have
 * to allow for null.
 */
package com.beldaro.smob.model.client;

import com.beldaro.smob.model.shared.AppAddOn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseSpecs 
    implements Serializable
{
    private static final long serialVersionUID = -840483600542511784L;

    /**
     * Both lists start empty and mutable, so items can be added through the getters without
     * replacing the list.
     */
    private List<ExtPurchaseItem> extPurchaseItems;
    private List<AppAddOn> addOns;
    private Long appTmplId;
    /**
     * Boxed Long, so an unset count is null rather than zero.
     */
    private Long numberOfAppsToPurchase;
    private BillingFrequency billingFrequency;
    /**
     * Held as the raw code text, not as a PromotionDTO.
     */
    private String promotionCode;
    private PurchaseActionCode purchaseActionCode;
    private String sepClientProfileId;

    public PurchaseSpecs()
    {
        this.extPurchaseItems = new ArrayList<ExtPurchaseItem>();
        this.addOns = new ArrayList<AppAddOn>();
    }

    public PurchaseActionCode getPurchaseActionCode()
    {
        return purchaseActionCode;
    }

    public void setPurchaseActionCode(
        PurchaseActionCode purchaseActionCode)
    {
        this.purchaseActionCode = purchaseActionCode;
    }

    public BillingFrequency getBillingFrequency()
    {
        return billingFrequency;
    }

    public void setBillingFrequency(
        BillingFrequency billingFrequency)
    {
        this.billingFrequency = billingFrequency;
    }

    public String getPromotionCode()
    {
        return promotionCode;
    }

    public void setPromotionCode(
        String promotionCode)
    {
        this.promotionCode = promotionCode;
    }

    public Long getNumberOfAppsToPurchase()
    {
        return numberOfAppsToPurchase;
    }

    public void setNumberOfAppsToPurchase(
        Long numberOfAppsToPurchase)
    {
        this.numberOfAppsToPurchase = numberOfAppsToPurchase;
    }

    public Long getAppTmplId()
    {
        return appTmplId;
    }
 
    public void setAppTmplId(
        Long appTmplId)
    {
        this.appTmplId = appTmplId;
    }

    /**
     * Replaces the list reference; passing null would leave the getter returning null.
     */
    public void setExtPurchaseItems(
        List<ExtPurchaseItem> extPurchaseItems)
    {
        this.extPurchaseItems = extPurchaseItems;
    }

    public List<ExtPurchaseItem> getExtPurchaseItems()
    {
        return extPurchaseItems;
    }

    public List<AppAddOn> getAddOns()
    {
        return addOns;
    }
 
    /**
     * Replaces the add-on list reference, dropping the empty default list.
     */
    public void setAddOns(
        List<AppAddOn> addOns)
    {
        this.addOns = addOns;
    }

    public String getSepClientProfileId()
    {
        return sepClientProfileId;
    }
 
    public void setSepClientProfileId(
        String sepClientProfileId)
    {
        this.sepClientProfileId = sepClientProfileId;
    }
}

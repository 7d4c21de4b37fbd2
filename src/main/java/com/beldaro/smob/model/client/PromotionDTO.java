/*
 * Serializable promotion model: a code, a value type with a numeric value, an expiration date kept
 * as text, a description and a purchase action code. BeanModelTag marks it for GXT bean model
 * wrapping, so its getters serve as model properties.
 */
package com.beldaro.smob.model.client;

import com.beldaro.smob.model.client.helper.ModelHelper;
import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;

public class PromotionDTO
    implements Serializable, BeanModelTag
{
    /**
     * Size limits and the date pattern are published as constants; the setters in this class store
     * values without checking them.
     */
    public static final int CODE_MAX_SIZE = 10;
    public static final int TYPE_MAX_SIZE = 10;
    public static final int DESCR_MAX_SIZE = 250;
    /**
     * Two-digit month, two-digit day and four-digit year, separated by slashes.
     */
    public static final String EXP_DATE_PATTERN = "MM/dd/yyyy";

    private static final long serialVersionUID = -2134695000130593813L;

    private Long id; 
    private String code; 
    private ValType type; 
    /**
     * Primitive, so it starts at 0.00 rather than null, while code, type and the other object
     * fields stay null until set.
     */
    private double value; 
    private String expirationDateStr; 
    private String description; 
    private PurchaseActionCode purchaseActionCode; 

    public PromotionDTO()
    {
        this.id = Long.valueOf(-1L);
        this.value = 0.00d;
    }

    /**
     * Hands the id to ModelHelper.isPersistentId for the test; the id is -1 until setId is called.
     */
    public boolean isHasPersistentId()
    {
        boolean r = ModelHelper.isPersistentId(id);
        return r;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(
        Long id)
    {
        this.id = id;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(
        String code)
    {
        this.code = code;
    }

    public ValType getType()
    {
        return type;
    }

    public void setType(
        ValType type)
    {
        this.type = type;
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(
        double value)
    {
        this.value = value;
    }

    public String getExpirationDateStr()
    {
        return expirationDateStr;
    }

    public void setExpirationDateStr(
        String expirationDateStr)
    {
        this.expirationDateStr = expirationDateStr;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(
        String description)
    {
        this.description = description;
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

}

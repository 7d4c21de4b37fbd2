/*
 * Serializable sales rep model with a code, name, linked accounts, a trash flag and commission
 * settings stored as strings: an initial amount and type plus additional first- and second-year
 * amounts and types. isEligibleForCommission derives eligibility from those pairs, and
 * BeanModelTag marks the class for GXT bean model wrapping.
 */
package com.beldaro.smob.model.client;

import com.beldaro.gwt.common.client.util.StringUtils;
import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class SalesRepDTO
    implements Serializable, BeanModelTag
{
    private static final long serialVersionUID = -259287941405999731L;

    private Long id;
    private String salesRepCode;
    private String name;
    /**
     * HashSet, so accounts carry no stable order.
     */
    private Set<AccountDTO> accounts;
    private boolean trash;
    /**
     * Amounts and types are free text and are not parsed here; a pair counts only when both halves
     * are non-empty.
     */
    private String initAmount;
    private String initType;
    private String addlYr1Amount;
    private String addlYr1Type;
    private String addlYr2Amount;
    private String addlYr2Type;
    /**
     * Kept as text like the other commission fields and not consulted by isEligibleForCommission.
     */
    private String commissionYears;

    /**
     * Sets id to -1, an empty account set and trash false; commission fields stay null.
     */
    public SalesRepDTO()
    {
        this.id = Long.valueOf(-1L);
        this.accounts = new HashSet<AccountDTO>();
        this.trash = false;
    }

    /**
     * True when at least one of the three amount/type pairs has both parts non-empty per
     * StringUtils.isNullEmptyString; the pairs are checked in order and the first complete one
     * decides.
     */
    public boolean isEligibleForCommission()
    {
        boolean elig = false;

        // Example: initAmount "5" with a null initType fails here, but addlYr1Amount "3" with
        // addlYr1Type "flat" still makes the rep eligible below.
        if (!StringUtils.isNullEmptyString(initAmount) && !StringUtils.isNullEmptyString(initType))
        {
            elig = true;
        }
        else if 
        (
            !StringUtils.isNullEmptyString(addlYr1Amount) && 
            !StringUtils.isNullEmptyString(addlYr1Type)
        )
        {
            elig = true;
        }
        else if (!StringUtils.isNullEmptyString(addlYr2Amount) && !StringUtils.isNullEmptyString(addlYr2Type))
        {
            elig = true;
        }

        return elig;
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
 
    public String getSalesRepCode()
    {
        return salesRepCode;
    }
 
    public void setSalesRepCode(
        String salesRepCode)
    {
        this.salesRepCode = salesRepCode;
    }
 
    public String getName()
    {
        return name;
    }
 
    public void setName(
        String name)
    {
        this.name = name;
    }

    public Set<AccountDTO> getAccounts()
    {
        return accounts;
    }

    public void setAccounts(
        Set<AccountDTO> accounts)
    {
        this.accounts = accounts;
    }

    public boolean isTrash()
    {
        return trash;
    }

    public void setTrash(
        boolean trash)
    {
        this.trash = trash;
    }

    public String getInitAmount()
    {
        return initAmount;
    }

    public void setInitAmount(
        String initAmount)
    {
        this.initAmount = initAmount;
    }

    public String getInitType()
    {
        return initType;
    }

    public void setInitType(
        String initType)
    {
        this.initType = initType;
    }

    public String getAddlYr1Amount()
    {
        return addlYr1Amount;
    }

    public void setAddlYr1Amount(
        String addlYr1Amount)
    {
        this.addlYr1Amount = addlYr1Amount;
    }

    public String getAddlYr1Type()
    {
        return addlYr1Type;
    }

    public void setAddlYr1Type(
        String addlYr1Type)
    {
        this.addlYr1Type = addlYr1Type;
    }

    public String getAddlYr2Amount()
    {
        return addlYr2Amount;
    }

    public void setAddlYr2Amount(
        String addlYr2Amount)
    {
        this.addlYr2Amount = addlYr2Amount;
    }

    public String getAddlYr2Type()
    {
        return addlYr2Type;
    }

    public void setAddlYr2Type(
        String addlYr2Type)
    {
        this.addlYr2Type = addlYr2Type;
    }

    public String getCommissionYears()
    {
        return commissionYears;
    }

    public void setCommissionYears(
        String commissionYears)
    {
        this.commissionYears = commissionYears;
    }

}

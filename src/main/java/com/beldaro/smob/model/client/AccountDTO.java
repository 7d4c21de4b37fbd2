/*
 * Mutable, serializable bean grouping an account's related objects with its time zone, creation
 * time and trash flag. A new instance starts with id -1, creation time set at construction, an
 * empty time zone and trash false, while every object reference starts null. The GXT BeanModelTag
 * interface lets GXT wrap it as a bean model.
 */
package com.beldaro.smob.model.client;

import com.beldaro.smob.model.client.helper.ModelHelper;
import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;
import java.util.Date;

public class AccountDTO implements Serializable, BeanModelTag {

    private static final long serialVersionUID = 6801976587136600828L;
    /**
     * Starts at -1 rather than null; whether a given id counts as persistent is decided by
     * ModelHelper, not here.
     */
    private Long id = -1L;
    private ProfileDTO profile;
    private ProfileDTO profile2;

    private Date dateCreated = new Date();
    private UserDTO user;

    /**
     * AccountSubDTO keeps its own back-reference to an account that setAccountSub does not set, so
     * both sides must be linked separately.
     */
    private AccountSubDTO accountSub;
    private String timeZone = "";

    private PaymentMapDTO paymentMap;

    private SalesRepDTO salesRep;

    private boolean trash = false;

    public AccountDTO() {
    }

    /**
     * Computed on every call from the current id; the 'is' prefix exposes it as a read-only bean
     * property named hasPersistentId.
     */
    public boolean isHasPersistentId() {
        boolean r = ModelHelper.isPersistentId(id);
        return r;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ProfileDTO getProfile() {
        return profile;
    }

    public void setProfile(ProfileDTO profile) {
        this.profile = profile;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public UserDTO getUser() {
        return user;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public SalesRepDTO getSalesRep() {
        return salesRep;
    }

    public void setSalesRep(SalesRepDTO salesRep) {
        this.salesRep = salesRep;
    }

    public boolean isTrash() {
        return trash;
    }

    public void setTrash(boolean trash) {
        this.trash = trash;
    }

    public AccountSubDTO getAccountSub() {
        return accountSub;
    }

    public void setAccountSub(AccountSubDTO accountSub) {
        this.accountSub = accountSub;
    }

    public PaymentMapDTO getPaymentMap() {
        return paymentMap;
    }

    public void setPaymentMap(PaymentMapDTO paymentMap) {
        this.paymentMap = paymentMap;
    }

    public ProfileDTO getProfile2() {
        return profile2;
    }

    public void setProfile2(ProfileDTO profile2) {
        this.profile2 = profile2;
    }
}

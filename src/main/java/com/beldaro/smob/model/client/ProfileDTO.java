/*
 * Serializable client-side model of a profile: name fields, a website, and collections of
 * addresses, phone numbers, emails, descriptions, business-hours configs, custom fields and URLs.
 * The no-arg constructor fills every field, so no getter returns null on a fresh instance, and the
 * sets are LinkedHashSets, which keep insertion order so "first" lookups are stable. Getters hand
 * out the live collections, and the ProfileDTODeco returned by useDecorator reads and adds to them
 * directly. getFirstMainAddr delegates its search to ProfileAddressDTO.findByType.
 */
package com.beldaro.smob.model.client;

import com.beldaro.smob.model.client.helper.ModelHelper;
import com.beldaro.smob.model.shared.PrflBizHrsCfgDTO;
import com.beldaro.smob.model.shared.PrflCstmFldDTO;
import com.beldaro.smob.model.shared.prfl.PrflUrlDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProfileDTO
    implements Serializable
{
    private static final long serialVersionUID = -826915042649990638L;

    private Long id;
    private String name;

    private String firstName;
    private String lastName;

    private String website;
    /**
     * Address links; an entry whose type is "MAIN" is what getFirstMainAddr and ProfileDTODeco
     * look for.
     */
    private Set<ProfileAddressDTO> profileAddresses;
 
    private Set<ProfilePhoneNbrDTO> profilePhoneNbrs;

    /**
     * Email links; ProfileDTODeco treats the first element in iteration order as the profile's
     * single email.
     */
    private Set<ProfileEmailDTO> profileEmails; 
    private Set<ProfileDescriptionDTO> profileDescriptions; 
    private List<PrflBizHrsCfgDTO> bizHrsCfgs;
    private List<PrflCstmFldDTO> cstmFlds;
    private List<PrflUrlDTO> urls;
 
    /**
     * Ids start at -1 and strings at empty; the collections are empty and mutable, so callers can
     * add to them right away.
     */
    public ProfileDTO()
    {
        this.id = Long.valueOf(-1L);
        this.name = "";
        this.firstName = "";
        this.lastName = "";
        this.website = "";
        this.profileAddresses = new LinkedHashSet<ProfileAddressDTO>();
        this.profilePhoneNbrs = new LinkedHashSet<ProfilePhoneNbrDTO>();
        this.profileEmails = new LinkedHashSet<ProfileEmailDTO>();
        this.profileDescriptions = new LinkedHashSet<ProfileDescriptionDTO>();
        this.bizHrsCfgs = new ArrayList<PrflBizHrsCfgDTO>();
        this.cstmFlds = new ArrayList<PrflCstmFldDTO>();
        this.urls = new ArrayList<PrflUrlDTO>();
    }

    /**
     * Hands the current id to ModelHelper.isPersistentId for the test; the id stays -1 until setId
     * is called.
     */
    public boolean isHasPersistentId()
    {
        boolean r = ModelHelper.isPersistentId(id);
        return r;
    }

    /**
     * Creates a new wrapper on each call that shares this instance, so changes made through it,
     * such as setEmail, show up here.
     */
    public ProfileDTODeco useDecorator()
    {
        return new ProfileDTODeco(this);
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
 
    public String getName()
    {
        return name;
    }
 
    public void setName(
        String name)
    {
        this.name = name;
    }

    public String getFirstName()
    {
        return firstName;
    }
 
    public void setFirstName(
        String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }
 
    public void setLastName(
        String lastName)
    {
        this.lastName = lastName;
    }

    public String getWebsite()
    {
        return website;
    }

    public void setWebsite(
        String website)
    {
        this.website = website;
    }

    /**
     * Replaces the set wholesale; later "first" lookups then follow the iteration order of the set
     * passed in.
     */
    public void setProfileAddresses(
        Set<ProfileAddressDTO> profileAddresses)
    {
        this.profileAddresses = profileAddresses;
    }

    public Set<ProfileAddressDTO> getProfileAddresses()
    {
        return profileAddresses;
    }

    /**
     * Scans profileAddresses in iteration order and returns the first entry of type MAIN, or null
     * if there is none.
     */
    public ProfileAddressDTO getFirstMainAddr()
    {
        ProfileAddressDTO r = ProfileAddressDTO.findByType(
            profileAddresses.iterator(), AddressType.MAIN);
        return r;
    }

    public Set<ProfilePhoneNbrDTO> getProfilePhoneNbrs()
    {
        return profilePhoneNbrs;
    }

    public void setProfilePhoneNbrs(
        Set<ProfilePhoneNbrDTO> profilePhoneNbrs)
    {
        this.profilePhoneNbrs = profilePhoneNbrs;
    }

    public Set<ProfileEmailDTO> getProfileEmails()
    {
        return profileEmails;
    }

    public void setProfileEmails(
        Set<ProfileEmailDTO> profileEmails)
    {
        this.profileEmails = profileEmails;
    }

    public Set<ProfileDescriptionDTO> getProfileDescriptions()
    {
        return profileDescriptions;
    }

    public void setProfileDescriptions(
        Set<ProfileDescriptionDTO> profileDescriptions)
    {
        this.profileDescriptions = profileDescriptions;
    }

    public List<PrflBizHrsCfgDTO> getBizHrsCfgs()
    {
        return bizHrsCfgs;
    }

    public void setBizHrsCfgs(
        List<PrflBizHrsCfgDTO> bizHrsCfgs)
    {
        this.bizHrsCfgs = bizHrsCfgs;
    }

    public List<PrflCstmFldDTO> getCstmFlds()
    {
        return cstmFlds;
    }

    public void setCstmFlds(
        List<PrflCstmFldDTO> cstmFlds)
    {
        this.cstmFlds = cstmFlds;
    }

    public List<PrflUrlDTO> getUrls()
    {
        return urls;
    }

    public void setUrls(
        List<PrflUrlDTO> urls)
    {
        this.urls = urls;
    }
}

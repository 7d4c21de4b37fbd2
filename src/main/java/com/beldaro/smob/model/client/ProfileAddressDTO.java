/*
 * Serializable link between a ProfileDTO and an AddressDTO, tagged with a type string that holds
 * an AddressType constant name. The static findByType scans a sequence of these links for the
 * first one with a given type, and ProfileDTO.getFirstMainAddr relies on it to find the MAIN
 * address.
 */
package com.beldaro.smob.model.client;

import java.io.Serializable;
import java.util.Iterator;

public class ProfileAddressDTO
    implements Serializable
{
    private static final long serialVersionUID = -2533022670986027899L;

    /**
     * Returns the first element whose addrType equals addressType.name() exactly, case included,
     * or null when the iterator is null, empty or has no match; the iterator is consumed up to the
     * match.
     */
    public static ProfileAddressDTO findByType(
        Iterator<ProfileAddressDTO> i, 
        AddressType addressType)
    {
        ProfileAddressDTO r = null;

        if (i != null)
        {
            while (i.hasNext())
            {
                ProfileAddressDTO profileAddress = i.next();
                if (profileAddress.getAddrType().equals(addressType.name()))
                {
                    r = profileAddress;
                    break;
                }
            }
        }

        return r;
    }

    /**
     * Starts with id -1 and an empty type; the other constructors call this one first and then
     * overwrite fields.
     */
    public ProfileAddressDTO()
    {
        this.id = Long.valueOf(-1L);
        this.addrType = "";
    }

    public ProfileAddressDTO(
        AddressDTO address,
        ProfileDTO profile,
        String addrType)
    {
        this();
        this.address = address;
        this.profile = profile;
        this.addrType = addrType;
    }

    public ProfileAddressDTO(
        String addrType)
    {
        this();
        this.addrType = addrType;
    }

    private Long id;
    private AddressDTO address;
    private ProfileDTO profile; 
    private String addrType;
 
    public Long getId()
    {
        return id;
    }
 
    public void setId(
        Long id)
    {
        this.id = id;
    }

    public AddressDTO getAddress()
    {
        return address;
    }

    public void setAddress(
        AddressDTO address)
    {
        this.address = address;
    }

    public ProfileDTO getProfile()
    {
        return profile;
    }
 
    public void setProfile(
        ProfileDTO profile)
    {
        this.profile = profile;
    }

    public String getAddrType()
    {
        return addrType;
    }

    public void setAddrType(
        String addrType)
    {
        this.addrType = addrType;
    }

}

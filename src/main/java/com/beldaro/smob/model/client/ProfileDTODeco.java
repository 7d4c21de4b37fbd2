/*
 * Wraps a ProfileDTO to offer single-value views over its collections: one email, one main address
 * and one first phone number. Every method works on the profile's live sets, so reads see its
 * current state and writes add entries straight into it. "First" always means first in the set's
 * iteration order.
 */
package com.beldaro.smob.model.client;

import java.io.Serializable;
import java.util.Iterator;

public class ProfileDTODeco
    implements Serializable
{
    private static final long serialVersionUID = 550372077631234015L;

    private ProfileDTO profile;
 
    public ProfileDTODeco(
        ProfileDTO profile)
    {
        this.profile = profile;
    }

    /**
     * Returns the first email entry's address, or an empty string when the profile has no email
     * entries.
     */
    public String getEmail()
    {
        ProfileEmailDTO firstEmail = getFirstEmail();
        String r = firstEmail != null ? getFirstEmail().getEmail() : "";
        return r;
    }

    /**
     * With no email entry yet, creates one typed UNDEFINED, links it back to the profile and adds
     * it to the profile's set before setting the address; otherwise overwrites the first entry's
     * address.
     */
    public void setEmail(
        String email)
    {
        ProfileEmailDTO profileEmail = getFirstEmail();
        if (profileEmail == null)
        {
            profileEmail = new ProfileEmailDTO();
            profileEmail.setEmailType("UNDEFINED");
            profileEmail.setProfile(this.profile);
            profile.getProfileEmails().add(profileEmail);
        }

        profileEmail.setEmail(email);
    }

    public ProfileAddressDTO getMainProfileAddress()
    {
        ProfileAddressDTO r = null;

        for (Iterator<ProfileAddressDTO> i = profile.getProfileAddresses().iterator(); i.hasNext();)
        {
            ProfileAddressDTO pa = i.next();
            if (pa.getAddrType().equals(AddressType.MAIN.name()))
            {
                r = pa;
                break;
            }
        }

        return r;
    }

    /**
     * Adds an empty MAIN address only when none exists, so repeated calls add at most one.
     */
    public void defaultMainAddress()
    {
        ProfileAddressDTO mainAddr = getMainProfileAddress();
        if (mainAddr == null) // Create an empty main address
        {
            AddressDTO address = new AddressDTO();
            ProfileAddressDTO profileAddress =
                new ProfileAddressDTO(AddressType.MAIN.name());
            profileAddress.setAddress(address);
            profileAddress.setProfile(profile);
            profile.getProfileAddresses().add(profileAddress);
        }
    }

    public ProfilePhoneNbrDTO getFirstPhoneNbr()
    {
        ProfilePhoneNbrDTO r = null;

        for (Iterator<ProfilePhoneNbrDTO> i = profile.getProfilePhoneNbrs().iterator(); i.hasNext();)
        {
            r = i.next();
            break;
        }

        return r;
    }

    public ProfileEmailDTO getFirstEmail()
    {
        ProfileEmailDTO r = null;

        for (Iterator<ProfileEmailDTO> i = profile.getProfileEmails().iterator(); i.hasNext();)
        {
            r = i.next();
            break;
        }

        return r;
    }
    

}

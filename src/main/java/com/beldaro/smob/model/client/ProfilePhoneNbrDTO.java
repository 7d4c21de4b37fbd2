/*
 * Serializable link between a profile and one phone number, with a type string, a second type
 * field and a text-message flag. The static helpers turn free-form type text into a PhoneNbrType
 * constant, falling back to CUSTOM for unknown text.
 */
package com.beldaro.smob.model.client;

import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;

public class ProfilePhoneNbrDTO
    implements Serializable, ILongId
{
    private static final long serialVersionUID = 1160620039881234581L;

    /**
     * Null or empty input gives null; otherwise the text is upper-cased and matched to a constant
     * name, and a failed match yields CUSTOM. Example: "mobile" becomes MOBILE, "Pager" becomes
     * CUSTOM.
     */
    public static PhoneNbrType toPhoneNbrType(
        String type)
    {
        PhoneNbrType type1 = null;

        if (type != null && type.length() != 0)
        {
            try 
            {
                type1 = PhoneNbrType.valueOf(type.toUpperCase());
            }
            catch (Exception e)
            {
                type1 = PhoneNbrType.CUSTOM;
            }
        }

        return type1;
    }

    /**
     * Returns the same mapping as a constant name, such as "Fax" to "FAX"; null or empty input
     * gives null.
     */
    public static String toPhoneNbrTypeStr(
        String type)
    {
        PhoneNbrType enumType = toPhoneNbrType(type);
        String regEntityCodeStr = enumType != null ? enumType.name() : null;

        return regEntityCodeStr;
    }

    /**
     * Id starts at -1, strings empty and texting disabled; profile stays null until set.
     */
    public ProfilePhoneNbrDTO()
    {
        this.id = Long.valueOf(-1L);
        this.phoneNbr = "";
        this.phoneNbrType = "";
        this.enblTxtMsg = false;
        this.type = "";
    }

    public ProfilePhoneNbrDTO(
        ProfileDTO profile,
        String phoneNbrType,
        String phoneNbr)
    {
        this();
        this.profile = profile;
        this.phoneNbrType = phoneNbrType;
        this.phoneNbr = phoneNbr;
    }

    /**
     * Sets only the number type; the number keeps its empty default and profile stays null.
     */
    public ProfilePhoneNbrDTO(
        String phoneNbrType)
    {
        this();
        this.phoneNbrType = phoneNbrType;
    }

    private Long id;
    private String phoneNbr;
    private String phoneNbrType;
    private boolean enblTxtMsg; // Defaults to false by Constructor
    /**
     * Kept apart from phoneNbrType; both are plain strings and nothing in this class keeps them in
     * step.
     */
    private String type;
    private ProfileDTO profile; 

    @Override
    public Long getId()
    {
        return id;
    }

    @Override
    public void setId(
        Long id)
    {
        this.id = id;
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

    public String getPhoneNbr()
    {
        return phoneNbr;
    }

    public void setPhoneNbr(
        String phoneNbr)
    {
        this.phoneNbr = phoneNbr;
    }

    public String getPhoneNbrType()
    {
        return phoneNbrType;
    }

    public void setPhoneNbrType(
        String phoneNbrType)
    {
        this.phoneNbrType = phoneNbrType;
    }

    public boolean isEnblTxtMsg()
    {
        return enblTxtMsg;
    }

    public void setEnblTxtMsg(
        boolean enblTxtMsg)
    {
        this.enblTxtMsg = enblTxtMsg;
    }

    public String getType()
    {
        return type;
    }

    public void setType(
        String type)
    {
        this.type = type;
    }
}

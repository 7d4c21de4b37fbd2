/*
 * Serializable email entry of a profile, exposed through ILongId: the address, its type text and a
 * link to the owning ProfileDTO. Fields are read and written directly, with no checks.
 */
package com.beldaro.smob.model.client;

import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;

public class ProfileEmailDTO
    implements Serializable, ILongId
{
    private static final long serialVersionUID = 4912995224781619781L;

    /**
     * id starts at -1 and the strings start empty. profile stays null until set.
     */
    private Long id = Long.valueOf(-1L);
    private String email = "";
    private String emailType = "";
    /**
     * Has a setter but no getter here. It holds the very ProfileDTO instance the caller passes, so
     * both sides share that object rather than a copy.
     */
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

    public void setProfile(
        ProfileDTO profile)
    {
        this.profile = profile;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(
        String email)
    {
        this.email = email;
    }

    public String getEmailType()
    {
        return emailType;
    }

    public void setEmailType(
        String emailType)
    {
        this.emailType = emailType;
    }
}

/*
 * Shared label text, property names and maximum lengths for contact fields. Each FIELD_ value
 * equals the matching ContactDTO field name, so the two must change together.
 */
package com.beldaro.acord.model.shared;

public interface ContactDtoConstants
{
    public static final String LABEL_NAME = "Name";
    public static final String LABEL_EMAIL = "Email";
    public static final String LBL_TITLE = "Title";
    public static final String LBL_CMPNY = "Company";
    public static final String LBL_RSPNSBLTY = "Responsibility";
    /**
     * This Mobile Number label goes with the cellNumber field; there is no FIELD_ constant for
     * phoneExt, prefix, suffix, sameAsMainAddress or photo.
     */
    public static final String LBL_MBL_NMBR = "Mobile Number";
    public static final String LBL_FAX_NMBR = "Fax Number";
    public static final String LBL_WBST = "Website";

    public static final String LABEL_PHONE_NUMBER = "Phone Number";
    public static final String FIELD_ID = "id";
    public static final String FIELD_MAIN_ADDRESS = "mainAddress";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_MAILING_ADDRESS = "mailingAddress";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_PHONE_NUMBER = "phoneNumber";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_COMPANY = "company";
    public static final String FIELD_RESPONSIBILITY = "responsibility";
    public static final String FIELD_CELL_NUMBER = "cellNumber";
    public static final String FIELD_FAX_NUMBER = "faxNumber";
    public static final String FIELD_WEBSITE = "website";
    /**
     * The limits are plain ints; the ContactDTO setters do not check them.
     */
    public static final int MAX_NAME_SIZE = 100;
    public static final int MAX_EMAIL_SIZE = 100;
    public static final int MAX_PHONE_NUMBER_SIZE = 20;
    public static final int WEBSITE_MAX_SZ = 150;
    public static final int MAX_SZ_TITLE = 100;
    public static final int MAX_SZ_CELL_NMBR = 20;
    public static final int MAX_SZ_COMPANY = 100;
    public static final int MAX_SZ_RSPNSBLTY = 100;
    /**
     * MAX_SZ_FAX_NMBR and FAX_NMBR_MAX_SZ both hold 20, so either name gives the same limit today,
     * but changing one leaves the other as it is.
     */
    public static final int MAX_SZ_FAX_NMBR = 20;
    public static final int FAX_NMBR_MAX_SZ = 20;
}

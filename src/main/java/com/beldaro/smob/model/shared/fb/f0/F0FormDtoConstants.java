/*
 * Property names for F0FormDTO, the name label with its 100-character cap, and the label for the
 * HTML form post URL.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0FormDtoConstants {
    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PAGES = "pages";
    public static final String FIELD_VER = "ver";
    public static final String FIELD_FORM_EMAIL = "formEmail";
    public static final String FIELD_ALLOW_RESP_LOCAL = "allowRespLocal";
    public static final String LABEL_NAME = "Name";
    public static final int NAME_MAX_SIZE = 100;


    /**
     * Label for htmlFormSbmtUrl, which has no FIELD_ constant in this interface.
     */
    public static final String LBL_HTML_FORM_SBMT_URL = "Form Post URL";

}

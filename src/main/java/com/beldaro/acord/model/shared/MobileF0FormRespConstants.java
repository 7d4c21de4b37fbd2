/*
 * Names the fields of a mobile form response and its date format, and gives the download path for
 * the response as a PDF.
 */
package com.beldaro.acord.model.shared;

public interface MobileF0FormRespConstants {
    public enum ViewMode {
        FLATTENED, FILLABLE;
    }

    public String FIELD_ID = "id";

    public String FIELD_NAME = "name";

    public String FIELD_ICON_URL = "iconUrl";

    public static final String FIELD_CREATED_DT = "createdDt";
    /**
     * The pattern uses Java date-format letters: a two-digit month and day and a four-digit year,
     * separated by slashes.
     */
    public static final String CREATED_DT_PATTERN = "MM/dd/yyyy";

    public static final String MOBILE_F0_FORM_RESP_PDF_DWNLD_URL = "/srv/MobileF0FormRespPdfDwnldSrv";
}

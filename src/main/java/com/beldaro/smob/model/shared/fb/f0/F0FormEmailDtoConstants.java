/*
 * Property names, a 256-character subject cap and the RspFrmt enum for F0FormEmailDTO.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0FormEmailDtoConstants {
    public static final String FIELD_ID = "id";
    public static final String FIELD_FORM = "form";
    public static final String FIELD_TO_ADDRESSES = "toAddresses";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_RSP_FRMT = "rspFrmt";
    public static final int SUBJECT_MAX_SIZE = 256;

    /**
     * LNK describes an email with links to the response, and ATCH one that carries the response as
     * text and/or attachments.
     */
    public static enum RspFrmt {
        LNK("Links", "Email will provide links to form response."),
        ATCH("Text/Attachments",
                "Email will include form response as text and/or attachments.");

        private String name;
        private String descr;

        private RspFrmt(String name, String descr) {
            this.name = name;
            this.descr = descr;
        }

        /**
         * Returns the display name, such as "Links" for LNK. Enum.name() is final and still
         * returns "LNK", so both names coexist.
         */
        public String getName() {
            return this.name;
        }

        public String getDescr() {
            return this.descr;
        }
    }

}

/*
 * Field names, display labels and maximum sizes for a component option: the option label, plus
 * optional option values for a PDF form and an HTML form.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0ComponentOptionDtoConstants {

    public static final String FIELD_ID = "id";
    public static final String FIELD_LABEL = "label";
    public static final String FIELD_POSITION = "position";
    public static final String FIELD_COMPONENT = "component";


    /**
     * The label's cap of 100 is twice the 50 allowed for either optional option value below.
     */
    public static final String LABEL_LABEL = "Option Label";
    public static final int MAX_SIZE_LABEL = 100;

    public static final int MAX_SIZE_XFDF_FIELD_OPTION_VALUE = 50;
    /**
     * The two literals are joined at compile time into one constant label string.
     */
    public static final String LABEL_XFDF_FIELD_OPTION_VALUE = "PDF Form" +
            " Option Value (Optnl)";

    public static final int MAX_SZ_HTML_FLD_VAL = 50;
    public static final String LBL_HTML_FLD_VAL = "HTML Form Option Value (Optnl)";

}

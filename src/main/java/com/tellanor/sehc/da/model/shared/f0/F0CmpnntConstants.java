/*
 * Field-name strings, labels and a label size limit of 250 for form components. Also holds the
 * enum of component kinds, each with a display description, and the rule for which kinds take no
 * input.
 */
package com.tellanor.sehc.da.model.shared.f0;

import java.util.ArrayList;
import java.util.List;

public interface F0CmpnntConstants
{
    String CL_FLD_ID = "id";
    String CL_FLD_SCTN = "sctn";
    String CL_FLD_LABEL = "label";
    String LBL_LABEL = "Label";
    int MAX_SIZE_LABEL = 250;

    String CL_FLD_TYPE = "type";
    String CL_FLD_REQ = "req";
    String CL_FLD_POS = "pos";
    String CL_FLD_INPUT_TXT = "inputTxt";
    String CL_FLD_OPTNS = "optns";
    String LBL_TYPE = "Type";

    enum F0CmpnntType
    {
        TEXT("Text"),
        TEXTFIELD("Textfield"),
        TEXTAREA("Textarea"),
        CHECKBOX("Checkbox"),
        RADIO("Radio"),
        DROPDOWN_LIST("Drop-down List"),
        DATEPICKER("Date Picker");

        /**
         * Human-readable text returned by getDescr, e.g. DROPDOWN_LIST gives "Drop-down List". The
         * constant name, not this text, is what F0CmpnntDTO's string accessors use.
         */
        private String descr;

        F0CmpnntType(String descr)
        {
            this.descr = descr;
        }

        public String getDescr()
        {
            return descr;
        }

        /**
         * Builds a new list on each call holding only TEXT. F0CmpnntDTO.isInput treats every kind
         * missing from this list as an input, so adding a kind here makes components of that kind
         * non-input.
         */
        public static List<F0CmpnntType> getNonInputTypes()
        {
            List<F0CmpnntType> r = new ArrayList<F0CmpnntType>();
            r.add(F0CmpnntType.TEXT);
            return r;
        }
    }
}

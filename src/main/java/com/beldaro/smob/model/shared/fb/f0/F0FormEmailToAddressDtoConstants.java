/*
 * Same delimiters (";" as default, then ",") and the same 256 size cap as
 * F0EmailFormRespConstants, kept in a separate interface.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0FormEmailToAddressDtoConstants {

    /**
     * The qualified forward reference compiles because TO_ADDRESS_DEFAULT_DELIMITER is a
     * compile-time constant.
     */
    public static final String[] TO_ADDRESS_DELIMITERS =
            {F0FormEmailToAddressDtoConstants.TO_ADDRESS_DEFAULT_DELIMITER,
                    ","};

    public static final String TO_ADDRESS_DEFAULT_DELIMITER = ";";

    public static final int TO_ADDRESS_MAX_SIZE = 256;

}

/*
 * Delimiters and a size cap for a list of recipient addresses held in one string.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0EmailFormRespConstants {
    /**
     * Holds ";" then ",". The forward reference compiles because the default delimiter is a
     * compile-time constant.
     */
    public static final String[] TO_ADDRESS_DELIMITERS =
            {F0EmailFormRespConstants.TO_ADDRESS_DEFAULT_DELIMITER,
            ","};
    public static final String TO_ADDRESS_DEFAULT_DELIMITER = ";";
    public static final int TO_ADDRESS_MAX_SIZE = 256;
}

/*
 * Recognises free-text country names for the five countries of GeoCntry and maps them to enum
 * values. Each isX method lower-cases and trims the input, then accepts a two-letter code, a
 * three-letter code, the enum's description or the enum's constant name. Blank or null input is
 * rejected through isEmpty before any comparison. getCntryEnm chains these checks and falls back
 * to NONE.
 */
package com.beldaro.acord.model.shared;

public class GeoCntryUtil {

    public static boolean isUsa(final String cntry) {
        boolean r = false;
        if (!isEmpty(cntry)) {
            // Trimming and lower-casing make matching case- and padding-insensitive: " USA "
            // becomes "usa" and matches, and "United States" matches the lower-cased description.
            final String c = cntry.toLowerCase().trim();
            if ((c.equals("us")) || (c.equals("usa")) || (c.equals(GeoCntry.USA.getDescr().toLowerCase()))
                    || (c.equals(GeoCntry.USA.name().toLowerCase()))) {
                r = true;
            } else {
                r = false;
            }
        }
        return r;
    }

    public static boolean isCan(final String cntry) {
        boolean r = false;
        if (!isEmpty(cntry)) {
            final String c = cntry.toLowerCase().trim();
            if ((c.equals("ca")) || (c.equals("can")) || (c.equals(GeoCntry.CANADA.getDescr().toLowerCase()))
                    || (c.equals(GeoCntry.CANADA.name().toLowerCase()))) {
                r = true;
            } else {
                r = false;
            }
        }
        return r;
    }

    public static boolean isUk(final String cntry) {
        boolean r = false;
        if (!isEmpty(cntry)) {
            final String c = cntry.toLowerCase().trim();
            // The UK accepts three literal codes: "uk", "gb" and "gbr". Its constant name "UK"
            // lowers to "uk", so that code is accepted twice.
            if ((c.equals("uk")) || (c.equals("gb")) || (c.equals("gbr")) || (c.equals(GeoCntry.UK.getDescr().toLowerCase())) || (c.equals(GeoCntry.UK.name().toLowerCase()))) {
                r = true;
            } else {
                r = false;
            }
        }
        return r;
    }

    public static boolean isAus(final String cntry) {
        boolean r = false;
        if (!isEmpty(cntry)) {
            final String c = cntry.toLowerCase().trim();
            if ((c.equals("au")) || (c.equals("aus")) || (c.equals(GeoCntry.AUSTRALIA.getDescr().toLowerCase())) || (c.equals(GeoCntry.AUSTRALIA.name().toLowerCase()))) {
                r = true;
            } else {
                r = false;
            }
        }
        return r;
    }

    public static boolean isGer(final String cntry) {
        boolean r = false;
        if (!isEmpty(cntry)) {
            final String c = cntry.toLowerCase().trim();
            if ((c.equals("de")) || (c.equals("deu")) || (c.equals(GeoCntry.GERMANY.getDescr().toLowerCase())) || (c.equals(GeoCntry.GERMANY.name().toLowerCase()))) {
                r = true;
            } else {
                r = false;
            }
        }
        return r;
    }

    /**
     * Whitespace-only strings count as empty, so "   " is false for every country test and gives
     * NONE from getCntryEnm.
     */
    private static boolean isEmpty(final String value) {
        return value == null || value.trim().equals("");
    }

    /**
     * @param cntry
     * @return The matching country, or NONE if none matches.
     */
    public static GeoCntry getCntryEnm(final String cntry) {
        // The accepted spellings of the five countries do not overlap, so at most one test can
        // succeed. For example, "ca" gives CANADA, and an unknown value such as "fr" falls through
        // to NONE.
        return (isUsa(cntry)) ? GeoCntry.USA
                : (isCan(cntry)) ? GeoCntry.CANADA
                        : (isUk(cntry)) ? GeoCntry.UK
                                : (isAus(cntry)) ? GeoCntry.AUSTRALIA
                                        : (isGer(cntry)) ? GeoCntry.GERMANY
                                                : GeoCntry.NONE;
    }
}

/*
 * Treats an id as persistent when present and not -1; a string id must also be non-empty.
 */
package com.tellanor.sehcalc.model.helper;

public class ModelHelper {
    public static boolean isPersistentId(Long id) {
        return ((id != null) && (!id.equals(-1L)));
    }

    public static boolean isPersistentId(String id) {
        return ((id != null) && (id.length() != 0) && (!id.equalsIgnoreCase("-1")));
    }
}

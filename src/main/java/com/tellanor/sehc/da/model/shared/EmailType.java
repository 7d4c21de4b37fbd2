package com.tellanor.sehc.da.model.shared;

/**
 * UNDEFINED is the only constant, so no other value can occur.
 */
public enum EmailType {

    /**
     * Undefined email type.
     */
    UNDEFINED;
}

/*
 * Checked exception with no message or cause of its own.
 */
package com.tellanor.sehcalc.model;

public class CanvassBlockNotLockedException extends Exception {
    private static final long serialVersionUID = -7378606609184427857L;
}

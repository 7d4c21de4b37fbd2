/*
 * Checked exception for local database failures, built from a message or by wrapping a cause.
 */
package com.tellanor.sehcalc.model;

public class SyncLocalDatabaseException extends Exception {
    public SyncLocalDatabaseException(String message) {
        super(message);
    }

    public SyncLocalDatabaseException(Exception cause) {
        super(cause);
    }

    private static final long serialVersionUID = 6972862067761594094L;
}

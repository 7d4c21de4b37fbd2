/*
 * Serializable result of an account access check: a status plus an optional message for display,
 * both null until set by a constructor or setter.
 */
package com.beldaro.smob.model.client;

import java.io.Serializable;

public class AccountAccessResult implements Serializable {

    /**
     * Java serialization rejects stored objects whose class has a different value, so changing it
     * makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -3928938103491652214L;
    private AccountAccessStatus accessStatus;
    private String userFriendlyMessage;

    public AccountAccessResult() {
    }

    /**
     * Leaves the message null.
     */
    public AccountAccessResult(AccountAccessStatus accessStatus) {
        this.accessStatus = accessStatus;
    }

    public AccountAccessResult(AccountAccessStatus accessStatus, String userFriendlyMessage) {
        this.accessStatus = accessStatus;
        this.userFriendlyMessage = userFriendlyMessage;
    }

    public void setAccessStatus(AccountAccessStatus accessStatus) {
        this.accessStatus = accessStatus;
    }

    public AccountAccessStatus getAccessStatus() {
        return accessStatus;
    }

    public void setUserFriendlyMessage(String userFriendlyMessage) {
        this.userFriendlyMessage = userFriendlyMessage;
    }

    public String getUserFriendlyMessage() {
        return userFriendlyMessage;
    }
}

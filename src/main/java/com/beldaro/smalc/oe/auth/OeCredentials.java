package com.beldaro.smalc.oe.auth;

import org.apache.http.auth.UsernamePasswordCredentials;

/**
 * Username/password credentials model.
 *
 */
public class OeCredentials extends UsernamePasswordCredentials {
    /**
     * Stays false unless the four-argument constructor or setPasswordEncrypted sets it. This class
     * passes the password to UsernamePasswordCredentials unchanged, whatever the flag says.
     */
    private boolean passwordEncrypted = false;
    /**
     * The "" default is always overwritten by both constructors, so a null argument leaves null
     * here.
     */
    private String activationCode = "";

    /**
     * Constructor
     * @param username username
     * @param password password
     * @param activationCode activation code
     */
    public OeCredentials(String username, String password, String activationCode) {
        super(username, password);
        this.activationCode = activationCode;
    }

    /**
     * Constructor
     * @param username username
     * @param password password
     * @param passwordEncrypted password encryption flag
     * @param activationCode activation code
     */
    public OeCredentials(String username, String password, boolean passwordEncrypted, String activationCode) {
        super(username, password);
        this.passwordEncrypted = passwordEncrypted;

        this.activationCode = activationCode;
    }

    /**
     * Set password encryption flag
     * @param passwordEncrypted password encryption flag
     */
    public void setPasswordEncrypted(boolean passwordEncrypted) {
        this.passwordEncrypted = passwordEncrypted;
    }

    /**
     * Gets password encryption flag
     * @return password encryption flag
     */
    public boolean isPasswordEncrypted() {
        return passwordEncrypted;
    }

    /**
     * Set activation code
     * @param activationCode activation code
     */
    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    /**
     * Get activation code
     * @return activation code
     */
    public String getActivationCode() {
        return activationCode;
    }
}

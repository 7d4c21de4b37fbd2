package com.beldaro.acord.model.shared;

/**
 * Keys of login result fields. Interface fields are implicitly public, static and final.
 */
public interface LoginResultConstants {

    /**
     * Login result field for the users name.
     */
    public String FIELD_USER_NAME = "userName";

    /**
     * Login result field for the accounts id.
     */
    public String FIELD_ACCOUNT_ID = "accountId";

    /**
     * Login result field for the account status.
     */
    public String FIELD_ACCOUNT_STATUS = "accountStatus";

    public String FIELD_PWDE = "pwde";

}

/*
 * Integer ids for the app's dialogs. AppDialogUtil.createDialog switches on these values and
 * BasicDialogHandler keys its map on them, so each id must stay distinct.
 */
package com.beldaro.alc.app;

public interface AppDialogId {

    public static final int DIALOG_LOADING_ID = 10;

    public static final int DIALOG_DB_UPDATE_ID = 50;
    
    public static final int DIALOG_LOGIN_ID = 100;
    
    public static final int DIALOG_LOGIN_FAIL_ID = 101;
    
    public static final int DIALOG_NETWORK_CALL_ID = 200;

    public static final int DIALOG_NETWORK_ERROR_ID = 205;

}

/*
 * Dialog ids for this app, starting at 2101; the no-access id is 2102.
 */
package com.beldaro.cda.android.app;

public interface CdaAppDialogId
{
   int DIALOG_ACTIVATION_FAIL_ID =  2101;
   int DIALOG_ACCOUNT_NO_ACCESS_ID = DIALOG_ACTIVATION_FAIL_ID + 1;
}

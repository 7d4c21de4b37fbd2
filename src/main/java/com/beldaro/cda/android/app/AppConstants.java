/*
 * Holds an intent extra key and activity request codes; advanced search is 2, one above login.
 */
package com.beldaro.cda.android.app;

public interface AppConstants
{
   String INTENT_DATA_EXTRA_KEY1 = "1";

   int ACT_LOGIN_REQ_CODE = 1;
   int ACT_ADV_PROFILE_SEARCH_REQ_CODE = ACT_LOGIN_REQ_CODE + 1;
}

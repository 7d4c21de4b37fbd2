/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.beldaro.cda.android.app;

public class ProfileDetailActivity {
}

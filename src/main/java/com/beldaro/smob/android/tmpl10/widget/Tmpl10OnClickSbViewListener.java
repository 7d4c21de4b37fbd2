/*
 * Declares an empty class with no fields or methods.
 */
package com.beldaro.smob.android.tmpl10.widget;

public class Tmpl10OnClickSbViewListener
{
}

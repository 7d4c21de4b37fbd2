/*
 * Declares a class that has no fields, methods or declared supertype.
 */
package com.beldaro.cda.android.app;

public class AdvSearchProfileActivity
{
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.beldaro.smalc.bl.helper;

public class UpdateLocalDatabaseAsyncTask {}

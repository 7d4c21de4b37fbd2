/*
 * Adds no members to com.beldaro.alc.model.ListItem; it only gives this package its own item type.
 */
package com.beldaro.smob.android.common.model;

public class ListItem extends com.beldaro.alc.model.ListItem {

}

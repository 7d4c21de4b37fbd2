/*
 * Field keys, length limits and labels for a find-on-map entry, which has an entry name and a
 * search value.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface AppFndOnMapEntryConstants {
	
	public static final String FIELD_ID = "id";
	public static final String FIELD_SEARCH_VALUE = "searchValue";
	public static final String FIELD_ENTRY_NAME = "entryName";
	
	public static final int MAX_SIZE_ENTRY_NAME = 100;
	public static final int MAX_SIZE_SEARCH_VALUE = 100;
	
	public static final String LABEL_ENTRY_NAME = "Entry Name";
	/**
	 * Form label shown for the searchValue field.
	 */
	public static final String LABEL_SEARCH_VALUE = "Search";
	 			
}

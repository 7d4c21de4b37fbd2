/*
 * A checked exception for a view id that finds no view, with the id put into its message.
 */
package com.beldaro.smob.model.shared.appBldr;

public class SbViewNotFoundException extends Exception {
	/**
	 * For an id of 42, the message reads "View Id 42 not found."
	 */
	public SbViewNotFoundException(long viewId) {
		super("View Id " + viewId + " not found.");
	}

	private static final long serialVersionUID = 4167922080206974440L;

}

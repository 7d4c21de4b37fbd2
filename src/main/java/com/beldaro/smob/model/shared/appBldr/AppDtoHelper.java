/*
 * Static helper that checks an app's add-on list for a given AppAddOn.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDTO;
import com.beldaro.smob.model.shared.AppAddOn;

public class AppDtoHelper {

	/**
	 * Scans the list in order and returns true on the first entry whose string equals
	 * addOn.name(); an empty list gives false. A null list, or a null stored string, throws
	 * NullPointerException.
	 */
	public static boolean hasAddOn (AppDTO app, AppAddOn addOn) {
		for (AppConfigAddOnDTO i : app.getAddOns()) {
			if (i.getAddOn().equals(addOn.name())) {
				return true;
			}
		}
		
		return false;
	}
	
}

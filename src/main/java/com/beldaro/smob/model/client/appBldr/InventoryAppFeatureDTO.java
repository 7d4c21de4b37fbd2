package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

/**
 * Feature of the inventory that an app template offers. The app reads nothing from it.
 */
public class InventoryAppFeatureDTO implements Serializable {
	private static final long serialVersionUID = 1787491138860426745L;

}

package com.beldaro.smob.model.client;

import java.io.Serializable;

/**
 * One external purchase item of PurchaseSpecs. The app reads nothing from it.
 */
public class ExtPurchaseItem implements Serializable {

    private static final long serialVersionUID = 4145945930428964362L;

}

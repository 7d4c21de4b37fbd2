package com.beldaro.smob.model.client;

import java.io.Serializable;

/**
 * Payment map of an account or of an app's data. The app reads nothing from it.
 */
public class PaymentMapDTO implements Serializable {

    private static final long serialVersionUID = -1602886692893716548L;

}

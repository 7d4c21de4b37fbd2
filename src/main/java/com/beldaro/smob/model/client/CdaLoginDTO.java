package com.beldaro.smob.model.client;

import java.io.Serializable;

/**
 * CDA login of an app's CDA map. AppCdaMapDTO creates one up front; the app reads nothing from it.
 */
public class CdaLoginDTO implements Serializable {

    private static final long serialVersionUID = 6667771109298910755L;

}

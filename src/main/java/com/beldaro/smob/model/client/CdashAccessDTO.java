package com.beldaro.smob.model.client;

import java.io.Serializable;

/**
 * Dashboard access held by AppCdashAccessDTO. The app reads nothing from it.
 */
public class CdashAccessDTO implements Serializable {

    private static final long serialVersionUID = -8305690564197840092L;

}

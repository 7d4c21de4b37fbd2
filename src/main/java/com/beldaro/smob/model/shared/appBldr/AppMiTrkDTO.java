package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * Mileage tracker of an SbView action. The app reads nothing from it.
 */
public class AppMiTrkDTO implements Serializable {

	private static final long serialVersionUID = 5032201366857831922L;

}

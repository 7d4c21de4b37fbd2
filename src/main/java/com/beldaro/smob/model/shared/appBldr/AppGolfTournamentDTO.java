package com.beldaro.smob.model.shared.appBldr;

import java.io.Serializable;

/**
 * A golf tournament of an app. The app reads nothing from it.
 */
public class AppGolfTournamentDTO implements Serializable {

	private static final long serialVersionUID = 3299838645119646211L;

}

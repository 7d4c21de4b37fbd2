package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

/**
 * Customization of one optional app feature, kept by AppDTO per AppFeature. The app reads nothing
 * from it.
 */
public class AppFtrCfgDTO implements Serializable {
	private static final long serialVersionUID = 6710098639550656337L;

}

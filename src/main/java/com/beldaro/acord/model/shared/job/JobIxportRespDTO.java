/*
 * Empty serializable type; its explicit serialVersionUID keeps serialized instances readable
 * between builds.
 */
package com.beldaro.acord.model.shared.job;

import java.io.Serializable;

public class JobIxportRespDTO implements Serializable {

	private static final long serialVersionUID = -7209804139278347462L;

}

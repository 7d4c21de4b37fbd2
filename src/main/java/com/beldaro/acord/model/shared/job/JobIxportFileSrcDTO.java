/*
 * Serializable class with no instance fields; the fixed serialVersionUID pins its stream identity.
 */
package com.beldaro.acord.model.shared.job;

import java.io.Serializable;

public class JobIxportFileSrcDTO implements Serializable {

	private static final long serialVersionUID = 5338930355089177656L;

}

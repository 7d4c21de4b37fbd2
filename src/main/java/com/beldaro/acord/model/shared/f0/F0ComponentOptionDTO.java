/*
 * Serializable class without instance state, given a fixed serialVersionUID for compatible
 * serialization.
 */
package com.beldaro.acord.model.shared.f0;

import java.io.Serializable;

public class F0ComponentOptionDTO implements Serializable {

	private static final long serialVersionUID = 4975432408665806295L;

}

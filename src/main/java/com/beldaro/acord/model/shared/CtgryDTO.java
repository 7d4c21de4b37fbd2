/*
 * A Serializable class with no instance fields, only a fixed serialVersionUID.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class CtgryDTO implements Serializable {

	private static final long serialVersionUID = 5538549975501181857L;

}

/*
 * A Serializable class that carries no state, only its serialVersionUID.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class EmailLogAttmDTO implements Serializable {

	private static final long serialVersionUID = -162968596156538765L;

}

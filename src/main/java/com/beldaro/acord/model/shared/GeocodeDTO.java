/*
 * Its only member is a serialVersionUID, and no other state is declared.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class GeocodeDTO implements Serializable {

	private static final long serialVersionUID = -1333533130808527741L;

}

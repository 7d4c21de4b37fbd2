/*
 * It declares nothing but a serialVersionUID, so it holds no data when serialized.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class EmlDTO implements Serializable {

	private static final long serialVersionUID = 3199388490224573824L;

}

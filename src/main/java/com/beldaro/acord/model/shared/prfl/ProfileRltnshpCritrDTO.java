/*
 * Empty serializable type with a declared serialVersionUID for compatible serialization.
 */
package com.beldaro.acord.model.shared.prfl;

import java.io.Serializable;

public class ProfileRltnshpCritrDTO implements Serializable {

	private static final long serialVersionUID = 2697740548980757744L;

}

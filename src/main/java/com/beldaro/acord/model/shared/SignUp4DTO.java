/*
 * Declares only a serialVersionUID, so an instance carries no data of its own.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SignUp4DTO implements Serializable {

	private static final long serialVersionUID = -3885662293783552107L;

}

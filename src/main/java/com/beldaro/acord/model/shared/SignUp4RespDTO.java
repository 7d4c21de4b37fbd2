/*
 * A Serializable type whose only member is its serialVersionUID constant.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SignUp4RespDTO implements Serializable {

	private static final long serialVersionUID = -4557015436420702869L;

}

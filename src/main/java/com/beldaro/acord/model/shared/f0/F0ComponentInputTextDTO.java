/*
 * Empty serializable type; its explicit serialVersionUID keeps the serialized form stable.
 */
package com.beldaro.acord.model.shared.f0;

import java.io.Serializable;

public class F0ComponentInputTextDTO implements Serializable {

	private static final long serialVersionUID = 2546131032598936220L;

}

/*
 * A Serializable type whose only member is its serialVersionUID constant.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class EmailAddrDTO implements Serializable {

	private static final long serialVersionUID = 6219609812307622259L;

}

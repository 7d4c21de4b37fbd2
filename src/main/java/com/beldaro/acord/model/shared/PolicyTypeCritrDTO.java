/*
 * A Serializable type with no fields of its own, only its serialVersionUID.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class PolicyTypeCritrDTO implements Serializable {

	private static final long serialVersionUID = -7420113964486390205L;

}

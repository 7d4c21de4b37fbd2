/*
 * It has no fields or methods and only pins its serialVersionUID for Java serialization.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class DrmGetActivationCodeResponse implements Serializable {

	private static final long serialVersionUID = -3265457294889137913L;

}

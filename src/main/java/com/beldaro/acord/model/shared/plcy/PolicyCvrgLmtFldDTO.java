/*
 * Serializable class without instance state, given a fixed serialVersionUID for stable
 * serialization.
 */
package com.beldaro.acord.model.shared.plcy;

import java.io.Serializable;

public class PolicyCvrgLmtFldDTO implements Serializable {

	private static final long serialVersionUID = -225240086235127591L;

}

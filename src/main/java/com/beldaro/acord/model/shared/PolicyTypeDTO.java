/*
 * It declares only a serialVersionUID and holds no per-instance state.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class PolicyTypeDTO implements Serializable {

	private static final long serialVersionUID = -1581613436454513680L;

}

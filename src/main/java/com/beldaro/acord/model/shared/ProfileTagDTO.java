/*
 * A Serializable class with no fields except its serialVersionUID.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class ProfileTagDTO implements Serializable {

	private static final long serialVersionUID = 5789370995122937937L;

}

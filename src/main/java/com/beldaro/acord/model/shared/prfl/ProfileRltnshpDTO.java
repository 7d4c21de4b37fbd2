package com.beldaro.acord.model.shared.prfl;

import java.io.Serializable;

/**
 * A relationship type that a profile can have, such as a client, by name.
 */
public class ProfileRltnshpDTO implements Serializable {

	private static final long serialVersionUID = 1602353413707330853L;

	private String name;

	public String getName() {
		return name;
	}

}

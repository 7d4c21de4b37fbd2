/*
 * Serializable class without instance state, pinned to one declared serialVersionUID.
 */
package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

public class Cshbx0TrnsctnDTO implements Serializable {

	private static final long serialVersionUID = -6413794392050198278L;

}

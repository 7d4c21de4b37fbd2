/*
 * Empty serializable type; its explicit serialVersionUID keeps serialized instances readable
 * between builds.
 */
package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

public class Cshbx0LkpCmpnyDTO implements Serializable {

	private static final long serialVersionUID = -6795318561002066917L;

}

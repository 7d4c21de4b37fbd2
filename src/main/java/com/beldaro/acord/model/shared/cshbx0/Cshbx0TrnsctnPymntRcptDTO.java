/*
 * Empty serializable type with a fixed serialVersionUID for compatible serialization.
 */
package com.beldaro.acord.model.shared.cshbx0;

import java.io.Serializable;

public class Cshbx0TrnsctnPymntRcptDTO implements Serializable {

	private static final long serialVersionUID = 3939684008427569151L;

}

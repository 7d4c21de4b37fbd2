/*
 * A Serializable type that holds no fields beyond its serialVersionUID constant.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class AgencyDTO implements Serializable {

	private static final long serialVersionUID = -1015423438270075766L;

}

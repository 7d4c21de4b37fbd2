/*
 * A Serializable type with no instance fields beyond its serialVersionUID constant.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class FieldDTO implements Serializable {

	private static final long serialVersionUID = -1064703927610662068L;

}

/*
 * Empty serializable type; the explicit serialVersionUID keeps its stream form stable between
 * builds.
 */
package com.beldaro.acord.model.shared.cert;

import java.io.Serializable;

public class CertDescrCritrDTO implements Serializable {

	private static final long serialVersionUID = -3133313463722829575L;

}

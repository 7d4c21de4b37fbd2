/*
 * Empty serializable type whose declared serialVersionUID keeps its serialized form compatible.
 */
package com.beldaro.acord.model.shared.cert;

import java.io.Serializable;

public class CertJobDTO implements Serializable {

	private static final long serialVersionUID = 8791432133147989459L;

}

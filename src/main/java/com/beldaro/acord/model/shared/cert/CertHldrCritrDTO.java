/*
 * Serializable class without instance state, given a fixed serialVersionUID for stable
 * serialization.
 */
package com.beldaro.acord.model.shared.cert;

import java.io.Serializable;

public class CertHldrCritrDTO implements Serializable {

	private static final long serialVersionUID = 4557131703921832779L;

}

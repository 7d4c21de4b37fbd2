/*
 * Serializable class with no instance fields; the declared serialVersionUID fixes its stream
 * identity.
 */
package com.beldaro.acord.model.shared.f0;

import java.io.Serializable;

public class F0CmpnntBinRespDTO implements Serializable {

	private static final long serialVersionUID = 6079855727566725346L;

}

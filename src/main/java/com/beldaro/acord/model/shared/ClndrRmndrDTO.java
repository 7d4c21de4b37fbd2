/*
 * Declares only a serialVersionUID, so its instances carry no state of their own.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class ClndrRmndrDTO implements Serializable {

	private static final long serialVersionUID = 5088631538073881620L;

}

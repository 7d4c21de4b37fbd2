/*
 * Serializable holder with no instance fields; its fixed serialVersionUID keeps serialized forms
 * compatible.
 */
package com.beldaro.acord.model.shared.admin;

import java.io.Serializable;

public class AdmnItemPriceDTO implements Serializable {

	private static final long serialVersionUID = 2090844260578923288L;

}

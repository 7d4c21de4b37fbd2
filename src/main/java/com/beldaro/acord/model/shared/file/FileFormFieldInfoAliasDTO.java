/*
 * Empty serializable type whose declared serialVersionUID keeps its serialized form compatible.
 */
package com.beldaro.acord.model.shared.file;

import java.io.Serializable;

public class FileFormFieldInfoAliasDTO implements Serializable {

	private static final long serialVersionUID = 6195510278383620958L;

}

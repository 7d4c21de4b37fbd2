/*
 * Holds one shared size limit, MX_SZ_ALIAS, fixed at 255.
 */
package com.beldaro.acord.model.shared.file;

public interface FileFormFieldInfoAliasConsts {
	public static final int MX_SZ_ALIAS = 255;
}

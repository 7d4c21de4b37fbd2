/*
 * Holds float bounds for PDF_TO_IMG_ZM_FCTR: default 1.5, range 0.1 to 3, and step 0.25.
 */
package com.beldaro.acord.model.shared.docovl;

public class DocOvlDocConsts {
	
	public static final float PDF_TO_IMG_ZM_FCTR = 1.5f;
	public static final float PDF_TO_IMG_ZM_FCTR_MN = 0.1f;
	public static final float PDF_TO_IMG_ZM_FCTR_MX = 3;
	public static final float PDF_TO_IMG_ZM_FCTR_STEP = 0.25f;
	
}

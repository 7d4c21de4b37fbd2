/*
 * Gathers the entity name, the name length limit, field names and labels for a content page that
 * has a name, a position and a body.
 */
package com.beldaro.smob.model.shared.appBldr;

public interface CntntPgConsts {

	public static final String ENTITY_NAME = "CntntPg";

	public static final int MAX_SIZE_NAME = 100;

	public static final String CL_FLD_ID = "id";
	public static final String CL_FLD_NAME = "name";
	public static final String CL_FLD_POS = "pos";
	public static final String CL_FLD_BODY = "body";

	/**
	 * bodyPlain is a separate field from body, and it has no label or size limit here.
	 */
	public static final String CL_FLD_BODY_PLAIN = "bodyPlain";

	public static final String LBL_BODY = "Page Content";
	public static final String LBL_NAME = "Page Name";

}

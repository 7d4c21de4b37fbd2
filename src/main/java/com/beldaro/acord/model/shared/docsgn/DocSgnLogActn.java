/*
 * Lists the six action codes a DocSgnLogEntryDTO can record in its actn field.
 */
package com.beldaro.acord.model.shared.docsgn;

public enum DocSgnLogActn {
	RQST_CRT, RQST_SENT, RQST_CMPL, RQST_WTHDRW, DOC_SGN, DOC_VW;
}

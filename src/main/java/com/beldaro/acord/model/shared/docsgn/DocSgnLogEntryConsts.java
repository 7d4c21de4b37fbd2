/*
 * Declares no members, so DocSgnLogEntryDTO gains no constants or methods by implementing it.
 */
package com.beldaro.acord.model.shared.docsgn;

public interface DocSgnLogEntryConsts {
	
}

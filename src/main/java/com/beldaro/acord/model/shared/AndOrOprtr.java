/*
 * Four operators, each carrying a display label that getLbl returns.
 */
package com.beldaro.acord.model.shared;

public enum AndOrOprtr
{
	AND("And"),
	OR("Or"),
	IN("In"),
	NOT_IN("Not In");

	private String lbl;

	private AndOrOprtr(String lbl)
	{
		this.lbl = lbl;
	}

	public String getLbl()
	{
		return lbl;
	}
}

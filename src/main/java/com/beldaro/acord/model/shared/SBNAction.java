/*
 * Four actions, each with a label equal to its constant name, e.g. Sign is "Sign".
 */
package com.beldaro.acord.model.shared;

public enum SBNAction
{
	View("View")
	,Modify("Modify")
	,Template("Template")
	,Sign("Sign");
	
	private String lbl;
	
	private SBNAction(String lbl)
	{
		this.lbl = lbl;
	}

	public String getLbl()
	{
		return lbl;
	}
	
}//SBNAction

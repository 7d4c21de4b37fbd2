/*
 * Read-only contract for report entries: id, label, description and a has-children flag.
 */
package com.beldaro.acord.model.shared;

public interface RprtMetadataIntf
{
	public String getId();
	public String getLbl();
	public String getDescr();
	public boolean isHasChldrn();
	
}//RprtMetadataIntf

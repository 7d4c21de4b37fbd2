/*
 * Contract for getting and setting a logo URL string and an RtFldr FileMetadataDTO value.
 */
package com.beldaro.acord.model.shared;

public interface AppVwCfgIntf
{
	void setLogoUrl(String val);
	void setRtFldr(FileMetadataDTO val);
	String getLogoUrl();
	FileMetadataDTO getRtFldr();
}

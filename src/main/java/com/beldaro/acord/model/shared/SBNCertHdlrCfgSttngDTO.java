/*
 * Serializable group of three settings: a view-only flag, a default description string and an
 * allow-append flag. On a fresh instance they hold false, null and false.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SBNCertHdlrCfgSttngDTO implements Serializable
{
	private static final long serialVersionUID = -3006248978240302931L;
	
	/**
	 * This class has no id field; SBNCertHldrDTO holds an instance in its sttng field.
	 */
	private boolean vwOnlyCertDescr;
	private String dfltCertDescr;
	private boolean allwAppndCertDescr;
	

	public boolean isVwOnlyCertDescr()
	{
		return vwOnlyCertDescr;
	}

	public void setVwOnlyCertDescr(boolean vwOnlyCertDescr)
	{
		this.vwOnlyCertDescr = vwOnlyCertDescr;
	}

	public String getDfltCertDescr()
	{
		return dfltCertDescr;
	}

	public void setDfltCertDescr(String dfltCertDescr)
	{
		this.dfltCertDescr = dfltCertDescr;
	}

	public boolean isAllwAppndCertDescr()
	{
		return allwAppndCertDescr;
	}

	public void setAllwAppndCertDescr(boolean allwAppndCertDescr)
	{
		this.allwAppndCertDescr = allwAppndCertDescr;
	}

	
}

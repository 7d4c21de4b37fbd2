/*
 * Bundles the label list, the field mappings and the header cells in one serializable object, and
 * every list is null until it is set. The mappings and headers are the two inputs that
 * SS2PrflFldMapDTO.Util.updFldMap takes.
 */
package com.beldaro.acord.model.shared.prfl.ss;

import com.beldaro.acord.model.shared.SSCell;

import java.io.Serializable;
import java.util.List;

public class SS2PrflVwCfgDTO implements Serializable
{
	private static final long serialVersionUID = 2571308419681025191L;

	private List<SS2PrflFldLblDTO> fldLbls;
	private List<SS2PrflFldMapDTO> fldMaps;
	private List<SSCell> hdrs;
	
	
	public List<SS2PrflFldLblDTO> getFldLbls()			{return fldLbls;}
	public void setFldLbls(List<SS2PrflFldLblDTO> fldLbls)	{this.fldLbls = fldLbls;}

	
	public List<SSCell> getHdrs()						{return hdrs;}
	public void setHdrs(List<SSCell> hdrs)				{this.hdrs = hdrs;}

	
	public List<SS2PrflFldMapDTO> getFldMaps()			{return fldMaps;}
	public void setFldMaps(List<SS2PrflFldMapDTO> fldMaps)	{this.fldMaps = fldMaps;}

}

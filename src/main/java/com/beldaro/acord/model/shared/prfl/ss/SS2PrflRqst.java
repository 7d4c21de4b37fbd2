/*
 * Carries the field-to-cell mappings for a request; the list starts empty rather than null, but
 * setFldMaps can replace it with any list, null included.
 */
package com.beldaro.acord.model.shared.prfl.ss;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SS2PrflRqst implements Serializable
{
	private static final long serialVersionUID = 7932843193967739335L;

	private List<SS2PrflFldMapDTO> fldMaps = new ArrayList<SS2PrflFldMapDTO>();
	
	
	public List<SS2PrflFldMapDTO> getFldMaps()						{return fldMaps;}
	public void setFldMaps(List<SS2PrflFldMapDTO> fldMaps)			{this.fldMaps = fldMaps;}

}

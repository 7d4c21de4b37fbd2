/*
 * Bundles what a mapping view needs: the field labels, the sheet's header cells and the current
 * field-to-cell maps. All three lists start null and must be set by the caller.
 */
package com.beldaro.acord.model.shared.plcy.ss;

import com.beldaro.acord.model.shared.SSCell;

import java.io.Serializable;
import java.util.List;

public class SS2PlcyVwCfgDTO implements Serializable {
	private static final long serialVersionUID = 5542318169586710565L;
	private List<SS2PlcyFldLblDTO> fldLbls;
	private List<SSCell> hdrs;
	/**
	 * The cells in these maps can be rebound to entries of hdrs through
	 * SS2PlcyFldMapDTO.Util.updFldMap.
	 */
	private List<SS2PlcyFldMapDTO> fldMaps;
	
	public SS2PlcyVwCfgDTO() { }
	
	public List<SS2PlcyFldLblDTO> getFldLbls() {
		return fldLbls;
	}
	public void setFldLbls(List<SS2PlcyFldLblDTO> fldLbls) {
		this.fldLbls = fldLbls;
	}
	public List<SSCell> getHdrs() {
		return hdrs;
	}
	public void setHdrs(List<SSCell> hdrs) {
		this.hdrs = hdrs;
	}

	public List<SS2PlcyFldMapDTO> getFldMaps() {
		return fldMaps;
	}

	public void setFldMaps(List<SS2PlcyFldMapDTO> fldMaps) {
		this.fldMaps = fldMaps;
	}
}

package com.beldaro.acord.model.shared.cert;

import java.io.Serializable;

/**
 * DTO for checking permissions related to Cert Self Service.
 * 
 *
 */
public class CertSlfSrvPermsDTO implements Serializable {
	
	private static final long serialVersionUID = 1513322943038333773L;
	
	// For Extract
	private boolean allwOvrwrtFormDt;
	
	// For Certs Create
	private boolean allwAppndCertDescr;

	
	/**
	 * Both flags default to false, so an instance grants neither permission until each is set.
	 */
	public boolean isAllwOvrwrtFormDt() { return allwOvrwrtFormDt; }
	public void setAllwOvrwrtFormDt(boolean allwOvrwrtFormDt) { this.allwOvrwrtFormDt = allwOvrwrtFormDt; }
	
	public boolean isAllwAppndCertDescr() { return allwAppndCertDescr; }
	public void setAllwAppndCertDescr(boolean allwAppndCertDescr) { this.allwAppndCertDescr = allwAppndCertDescr; }

}

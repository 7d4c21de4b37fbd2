package com.beldaro.acord.model.shared.cert.ctb;

import java.io.Serializable;

/**
 *	This object defines request elements which are contract generic.  
 */
public class CtbRqstDTO implements Serializable {

	/**
	 * Base for both the CertHolder and Profile request types, which add the target ids. Kept fixed
	 * so existing serialized forms still load.
	 */
	private static final long serialVersionUID = -3063401152724718508L;

	// Used to name the Certificate
	private String name;
	
	// Identifies the CertForm to be used for Certificate creation
	private Long cfId;
	
	// When true, indicates the Form for each Certificate should be populated with the Certificate Creation Date
	private boolean overwriteFormDateFld;

	// When CertNmbrFldPrfx is non-null, each Certificate Form will be populated with a certificate number,
	// accomplished by prfx + last-built-cert-nmbr.
	private String certNmbrFldPrfx;

	// Starting value for the populated certificate number.
	private Integer certNmbrFldStartIncrNmbr;

	// When true, the Certificate Description is appended to the Certificate Holder Name on the Certificate Form
	private boolean appendCertDescr;
	
	public String getName() {
		return this.name;
	}
	
	public Long getCfId() {
		return this.cfId;
	}
	
	public String getCertNmbrFldPrfx() {
		return this.certNmbrFldPrfx;
	}
	
	/**
	 * Boxed, so null means no starting number was supplied. Numbers are only written when
	 * getCertNmbrFldPrfx is non-null.
	 */
	public Integer getCertNmbrFldStartIncrNmbr() {
		return this.certNmbrFldStartIncrNmbr;
	}
		
	/**
	 * Both boolean options default to false, so date overwrite and description append stay off
	 * unless set.
	 */
	public boolean isOverwriteFormDateFld() {
		return overwriteFormDateFld;
	}
	
	public boolean isAppendCertDescr() {
		return appendCertDescr;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setCfId(Long cfId) {
		this.cfId = cfId;
	}
	
	public void setCertNmbrFldPrfx(String certNmbrFldPrfx) {
		this.certNmbrFldPrfx = certNmbrFldPrfx;
	}
	
	public void setCertNmbrFldStartIncrNmbr(Integer certNmbrFldStartIncrNmbr) {
		this.certNmbrFldStartIncrNmbr = certNmbrFldStartIncrNmbr;
	}
	
	public void setOverwriteFormDateFld(boolean overwriteFormDateFld) {
		this.overwriteFormDateFld = overwriteFormDateFld;
	}
	
	public void setAppendCertDescr(boolean appendCertDescr) {
		this.appendCertDescr = appendCertDescr;
	}
	
	
	
	
}

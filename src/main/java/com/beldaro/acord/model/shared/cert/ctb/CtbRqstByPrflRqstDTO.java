package com.beldaro.acord.model.shared.cert.ctb;

/**
 *   This DTO extends the CtbRqstDto, providing additional fields specific to Profile workflow.
 *   The prflId field identifies the Profile Certificates will be created FOR, and the descrFltr 
 *   specifies the set of CertDescr that will be used to determine the Policies to create
 *   Certificate(s) for.
 *  <p> 
 *  This object is used when the user is logged in at the Profile level, and a call is made
 *  to the CtbService to create one or more Certifcates  FOR that Profile. The object 
 *  specifies options for Certifcate(s) to create.
 */
public class CtbRqstByPrflRqstDTO extends CtbRqstDTO {
	
	private static final long serialVersionUID = -2713348324187676859L;
	
	/**
	 * Primitive, so an unset Profile id reads as 0.
	 */
	private long prflId;
	/**
	 * Null until set; DfltDescr or AllDescrs picks which CertDescr drive Policy selection.
	 */
	private CtbCertDescrFltrOptn descrFltr;
	

	/**
	 * Boxed, unlike prflId, so it can be null when no activity-log Profile association is given.
	 */
	private Long actyLogAsscPrflId;
	
	public long getPrflId() {
		return prflId;
	}
	
	public CtbCertDescrFltrOptn getDescrFltr() {
		return descrFltr;
	}
	
	public void setPrflId(long prflId) {
		this.prflId = prflId;
	}
	
	public void setDescrFltr(CtbCertDescrFltrOptn descrFltr) {
		this.descrFltr = descrFltr;
	}

	public Long getActyLogAsscPrflId() {
		return actyLogAsscPrflId;
	}

	public void setActyLogAsscPrflId(Long actyLogAsscPrflId) {
		this.actyLogAsscPrflId = actyLogAsscPrflId;
	}
	
	
}

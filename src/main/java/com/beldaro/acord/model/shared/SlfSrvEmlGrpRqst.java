/*
 * Serializable request object carrying a SlfSrvCertHldrSlctOptn choice, several boolean flags, a
 * profile id, two id lists, a file id, an EmlDlvryRqst and a fax service domain string. Every
 * field is set and read through plain accessors, and no method checks one field against another,
 * so which fields must be filled for a given flag combination is left to the code that builds and
 * reads the request.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.List;

public class SlfSrvEmlGrpRqst implements Serializable {
	private static final long serialVersionUID = -1700780830926139109L;
	private boolean overwrtFrmDt;
	private SlfSrvCertHldrSlctOptn certHldrSlctOptn;
	/**
	 * Boxed, unlike the other flags, so it can be null, which is also its default; code that
	 * unboxes getAppendCertDescr must handle null.
	 */
	private Boolean appendCertDescr;
	private boolean emlInsured;
	private boolean emlCertHldrs;
	private boolean faxCertHldrs;
	private Long prflId;
	/**
	 * Both id lists start null, not empty, and the setters keep the caller's list reference, so
	 * later changes to that list show here.
	 */
	private List<Long> certHldrIds;
	private List<Long> certDescrIds;
	private Long fileId;
	/**
	 * Created eagerly so getEmlRqst returns an object on a new instance; setEmlRqst can replace
	 * it, including with null.
	 */
	private EmlDlvryRqst emlRqst = new EmlDlvryRqst(); 
	private String internetFaxSrvcDomain;
	private Long actyLogAsscPrflId;
	
	public boolean isOverwrtFrmDt() {
		return overwrtFrmDt;
	}
	public void setOverwrtFrmDt(boolean overwrtFrmDt) {
		this.overwrtFrmDt = overwrtFrmDt;
	}
	public SlfSrvCertHldrSlctOptn getCertHldrSlctOptn() {
		return certHldrSlctOptn;
	}
	public void setCertHldrSlctOptn(SlfSrvCertHldrSlctOptn certHldrSlctOptn) {
		this.certHldrSlctOptn = certHldrSlctOptn;
	}
	public Boolean getAppendCertDescr() {
		return appendCertDescr;
	}
	public void setAppendCertDescr(Boolean appendCertDescr) {
		this.appendCertDescr = appendCertDescr;
	}
	public boolean isEmlInsured() {
		return emlInsured;
	}
	public void setEmlInsured(boolean emlInsured) {
		this.emlInsured = emlInsured;
	}
	public boolean isEmlCertHldrs() {
		return emlCertHldrs;
	}
	public void setEmlCertHldrs(boolean emlCertHldrs) {
		this.emlCertHldrs = emlCertHldrs;
	}
	public Long getPrflId() {
		return prflId;
	}
	public void setPrflId(Long prflId) {
		this.prflId = prflId;
	}
	public List<Long> getCertHldrIds() {
		return certHldrIds;
	}
	public void setCertHldrIds(List<Long> certHldrIds) {
		this.certHldrIds = certHldrIds;
	}
	public List<Long> getCertDescrIds() {
		return certDescrIds;
	}
	public void setCertDescrIds(List<Long> certDescrIds) {
		this.certDescrIds = certDescrIds;
	}
	public Long getFileId() {
		return fileId;
	}
	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}
	public EmlDlvryRqst getEmlRqst() {
		return emlRqst;
	}
	public void setEmlRqst(EmlDlvryRqst emlRqst) {
		this.emlRqst = emlRqst;
	}
	public boolean isFaxCertHldrs() {
		return faxCertHldrs;
	}
	public String getInternetFaxSrvcDomain() {
		return internetFaxSrvcDomain;
	}
	public void setFaxCertHldrs(boolean faxCertHldrs) {
		this.faxCertHldrs = faxCertHldrs;
	}
	public void setInternetFaxSrvcDomain(String internetFaxSrvcDomain) {
		this.internetFaxSrvcDomain = internetFaxSrvcDomain;
	}
	public Long getActyLogAsscPrflId() {
		return actyLogAsscPrflId;
	}
	public void setActyLogAsscPrflId(Long actyLogAsscPrflId) {
		this.actyLogAsscPrflId = actyLogAsscPrflId;
	}
}

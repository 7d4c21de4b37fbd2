/*
 * Carries one certificate activity log entry as serializable data: issuer, file name, date string,
 * action text, holder name, email and description, a sequence number and a URL. Only accessors are
 * defined. A new instance has id -1, sequence 0 and every other field null.
 */
package com.beldaro.acord.model.shared.cert.log;

import java.io.Serializable;

public class CertActyLgDTO implements Serializable {

	private static final long serialVersionUID = 36751182097567438L;
	
	private Long id; 
	protected String issuerNm;
	protected String fileNm;
	protected String dtStr; 
	/**
	 * Plain text rather than CertActyLgActn, so any string can be stored here, including an
	 * action's description.
	 */
	protected String actn; 
	private String certHldrEml;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	private String certHldrNm;
	
	private String certDescr; 
	
	private int sequence; 
	
	private String url;
	
	/**
	 * Sets id to -1 so that a fresh entry has a non-null id that differs from any positive key.
	 */
	public CertActyLgDTO() {
		id = Long.valueOf(-1);
	}
	
	public String getIssuerNm() {
		return issuerNm;
	}
	public void setIssuerNm(String issuerNm) {
		this.issuerNm = issuerNm;
	}
	public String getFileNm() {
		return fileNm;
	}
	public void setFileNm(String fileNm) {
		this.fileNm = fileNm;
	}
	public String getDtStr() {
		return dtStr;
	}
	public void setDtStr(String dtStr) {
		this.dtStr = dtStr;
	}
	public String getActn() {
		return actn;
	}
	public void setActn(String actn) {
		this.actn = actn;
	}
	public String getCertHldrNm() {
		return certHldrNm;
	}
	public void setCertHldrNm(String certHldrNm) {
		this.certHldrNm = certHldrNm;
	}
	public String getCertDescr() {
		return certDescr;
	}
	public void setCertDescr(String certDescr) {
		this.certDescr = certDescr;
	}
	public int getSequence() {
		return sequence;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	
	public String getCertHldrEml() {
		return certHldrEml;
	}

	public void setCertHldrEml(String certHldrEml) {
		this.certHldrEml = certHldrEml;
	}
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}

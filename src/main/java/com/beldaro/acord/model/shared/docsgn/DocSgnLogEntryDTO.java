/*
 * Records one log entry: the DocSgnRqstDTO and DocSgnSgnrDTO it concerns, an ipAddr string, a
 * creation timestamp and the DocSgnLogActn taken. Every reference is null and id is -1 until set.
 */
package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;

public class DocSgnLogEntryDTO implements Serializable, ILongId, DocSgnLogEntryConsts {
	
	private static final long serialVersionUID = -4021272216682805962L;
	
	private Long id = -1L;
	private DocSgnRqstDTO sgnRqst;
	private DocSgnSgnrDTO sgntr;
	private String ipAddr;
	/**
	 * Boxed Long, so it is null until set, unlike the primitive crtTsMs in DocSgnRespDTO, which
	 * starts at 0.
	 */
	private Long crtTsMs;
	private DocSgnLogActn actn;
	
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public DocSgnRqstDTO getSgnRqst() {
		return sgnRqst;
	}
	public void setSgnRqst(DocSgnRqstDTO sgnRqst) {
		this.sgnRqst = sgnRqst;
	}
	public DocSgnSgnrDTO getSgntr() {
		return sgntr;
	}
	public void setSgntr(DocSgnSgnrDTO sgntr) {
		this.sgntr = sgntr;
	}
	public String getIpAddr() {
		return ipAddr;
	}
	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}
	public Long getCrtTsMs() {
		return crtTsMs;
	}
	public void setCrtTsMs(Long crtTsMs) {
		this.crtTsMs = crtTsMs;
	}
	public DocSgnLogActn getActn() {
		return actn;
	}
	public void setActn(DocSgnLogActn actn) {
		this.actn = actn;
	}
}

/*
 * Represents one logged email: sender address and name, sending account name, subject, body, sent
 * date both as a Date and as a string, a read flag, the owning account, recipient and blind-copy
 * address lists and attachments. It implements ILongId so its id can be read and set through that
 * interface.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EmailLogDTO implements Serializable,ILongId{
	private static final long serialVersionUID = 8179684961731246321L;
	private Long id;
	
	/**
	 * String fields and lists start empty, so a new instance returns no nulls from those getters;
	 * id, sntDtStr and acct start null.
	 */
	private String fromAddr="";
	private String fromName="";
	private String fromAccntName="";
	private String subject="";
	private String body="";
	/**
	 * sentDate and sntDtStr are set separately, and nothing here keeps them in step.
	 */
	private Date sentDate=null;
	private String sntDtStr;
	/**
	 * Primitive, so a new entry reads as false until set.
	 */
	private boolean tlRead;
	private AccountDTO acct;
	private List<EmailAddrDTO> toAddrs=new ArrayList<EmailAddrDTO>();
	private List<EmailAddrDTO> bccAddrs=new ArrayList<EmailAddrDTO>();
	private List<EmailLogAttmDTO> attms=new ArrayList<EmailLogAttmDTO>();
	
	public String getFromAddr() {
		return fromAddr;
	}
	public void setFromAddr(String fromAddr) {
		this.fromAddr = fromAddr;
	}
	public String getFromName() {
		return fromName;
	}
	public void setFromName(String fromName) {
		this.fromName = fromName;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	@Override
	public Long getId() {
		return id;
	}
	public void setFromAccntName(String fromAccntName) {
		this.fromAccntName = fromAccntName;
	}
	public String getFromAccntName() {
		return fromAccntName;
	}
	public void setTlRead(boolean tlRead) {
		this.tlRead = tlRead;
	}
	public boolean isTlRead() {
		return tlRead;
	}
	public Date getSentDate() {
		return sentDate;
	}
	public void setSentDate(Date sentDate) {
		this.sentDate = sentDate;
	}
	public String getSntDtStr() {
		return sntDtStr;
	}
	public void setSntDtStr(String sntDtStr) {
		this.sntDtStr = sntDtStr;
	}
	public AccountDTO getAcct() {
		return acct;
	}
	public void setAcct(AccountDTO acct) {
		this.acct = acct;
	}
	public List<EmailLogAttmDTO> getAttms() {
		return attms;
	}
	/**
	 * These setters replace the list reference outright, so passing null makes the matching getter
	 * return null.
	 */
	public void setAttms(List<EmailLogAttmDTO> attms) {
		this.attms = attms;
	}
	public List<EmailAddrDTO> getToAddrs() {
		return toAddrs;
	}
	public void setToAddrs(List<EmailAddrDTO> toAddrs) {
		this.toAddrs = toAddrs;
	}
	public List<EmailAddrDTO> getBccAddrs() {
		return bccAddrs;
	}
	public void setBccAddrs(List<EmailAddrDTO> bccAddrs) {
		this.bccAddrs = bccAddrs;
	}

}

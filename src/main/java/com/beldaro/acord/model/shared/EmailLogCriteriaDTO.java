/*
 * Bundles optional filters and a sort for searching email log entries: trash, attachment and
 * unread flags, text to match in subject, message and recipient, and a date-time range.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class EmailLogCriteriaDTO implements Serializable{
	private static final long serialVersionUID = 3851717403574946089L;
	
	/**
	 * Boxed rather than primitive, so each flag can also be left null as well as true or false.
	 */
	private Boolean trash;
	private Boolean attachments;
	/**
	 * Null unless set; an EmailLogSort built without arguments sorts ascending by sent date.
	 */
	private EmailLogSort sort;
	private Boolean unread;
	private String subj;
	private String msg;
	private String toAddr;
	private DateTimeStrRngCritr dtRngCritr;
	
	public Boolean getTrash() {
		return trash;
	}
	public void setTrash(Boolean trash) {
		this.trash = trash;
	}
	public Boolean getAttachments() {
		return attachments;
	}
	public void setAttachments(Boolean attachments) {
		this.attachments = attachments;
	}
	public EmailLogSort getSort() {
		return sort;
	}
	public void setSort(EmailLogSort sort) {
		this.sort = sort;
	}
	public Boolean getUnread() {
		return unread;
	}
	public void setUnread(Boolean unread) {
		this.unread = unread;
	}
	public String getSubj() {
		return subj;
	}
	public void setSubj(String subj) {
		this.subj = subj;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getToAddr() {
		return toAddr;
	}
	public void setToAddr(String toAddr) {
		this.toAddr = toAddr;
	}
	public DateTimeStrRngCritr getDtRngCritr() {
		return dtRngCritr;
	}
	public void setDtRngCritr(DateTimeStrRngCritr dtRngCritr) {
		this.dtRngCritr = dtRngCritr;
	}
}

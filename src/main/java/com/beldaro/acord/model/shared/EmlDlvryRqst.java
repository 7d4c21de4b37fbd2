/*
 * Describes an outgoing email: sender name and address, recipient addresses and groups, blind-copy
 * addresses, attachments, subject, message, and whether to blind-copy the sender. The nested Util
 * turns one typed address string into a list of addresses.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmlDlvryRqst implements Serializable{
	public static class Util{
		public static List<String> splitAddrs(String val){
			List<String> rslt=new ArrayList<String>();
			// A null or blank input gives an empty list, never null.
			if(val!=null && !val.trim().equals("")){
				String[] addrs=val.split(";|,");
				rslt.addAll(Arrays.asList(addrs));
			}
			return rslt;
		}
	}

	private static final long serialVersionUID = 7544855322807700730L;
	
	/**
	 * Strings start empty and lists start empty, so a new request has no null fields apart from
	 * what a setter puts there.
	 */
	private String fromNm="";
	private String fromAddr="";
	private List<String> toAddrs=new ArrayList<String>();
	private List<CtgryDTO> toGrps=new ArrayList<CtgryDTO>();
	private List<String> bccAddrs=new ArrayList<String>();
	private List<EmlDlvryRqstAttm> attms=new ArrayList<EmlDlvryRqstAttm>();
	private String subject="";
	private String message="";
	/**
	 * Primitive, so the sender is not blind-copied unless this is set.
	 */
	private boolean bccSndr;
	
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getFromNm() {
		return fromNm;
	}
	public void setFromNm(String fromNm) {
		this.fromNm = fromNm;
	}
	public String getFromAddr() {
		return fromAddr;
	}
	public void setFromAddr(String fromAddr) {
		this.fromAddr = fromAddr;
	}
	public List<String> getToAddrs() {
		return toAddrs;
	}
	public void setToAddrs(List<String> toAddrs) {
		this.toAddrs = toAddrs;
	}
	public List<EmlDlvryRqstAttm> getAttms() {
		return attms;
	}
	public void setAttms(List<EmlDlvryRqstAttm> attms) {
		this.attms = attms;
	}
	public List<String> getBccAddrs() {
		return bccAddrs;
	}
	public void setBccAddrs(List<String> bccAddrs) {
		this.bccAddrs = bccAddrs;
	}
	public List<CtgryDTO> getToGrps() {
		return toGrps;
	}
	public void setToGrps(List<CtgryDTO> toGrps) {
		this.toGrps = toGrps;
	}
	public boolean isBccSndr() {
		return bccSndr;
	}
	public void setBccSndr(boolean bccSndr) {
		this.bccSndr = bccSndr;
	}
}

/*
 * Static helpers that read or set the recipient addresses on an EmlDlvryRqst and build a reply
 * request from a logged email.
 */
package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.List;

public class EmlDlvryRqstMdlHlpr {
	/**
	 * Joins recipients with semicolons, so [a, b] gives "a;b"; a null list gives the empty string.
	 */
	public static String getToAddrs(EmlDlvryRqst rqst){
		String rslt="";
		if(rqst.getToAddrs()!=null){
			for(String toAddr:rqst.getToAddrs()){
				if(rslt.length()>0){
					rslt=rslt+";";
				}
				rslt=rslt+toAddr;
			}
		}
		return rslt;
	}
	public static void setToAddr(EmlDlvryRqst rqst,ProfileDTO prfl){
		// Any exception, such as from a null profile or contact, is swallowed, and the request is
		// left unchanged.
		try {
			String toAddr=prfl.getContact().getEmail();
			setToAddr(rqst,toAddr);
		} catch (Exception e) {
			//ignore
		}
	}
	public static void setToAddr(EmlDlvryRqst rqst,String toAddr){
		List<String> toAddrs=new ArrayList<String>();
		// A null or blank address gives an empty recipient list, which still replaces any earlier
		// list.
		if(toAddr!=null && !toAddr.trim().equals("")){
			toAddrs.add(toAddr);
		}
		rqst.setToAddrs(toAddrs);
	}
	public static EmlDlvryRqst bldReply(EmailLogDTO eml){
		EmlDlvryRqst rqst=new EmlDlvryRqst();
		setToAddr(rqst,eml.getFromAddr());
		// The prefix is added every time, so replying to "RE: Hi" gives "RE: RE: Hi".
		rqst.setSubject("RE: "+eml.getSubject());
		rqst.setMessage("<br /><br /><hr>"+eml.getBody());
		return rqst;
	}
}

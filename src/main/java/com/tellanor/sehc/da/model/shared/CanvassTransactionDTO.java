/*
 * Record of one canvass transaction: ids, when it happened, the user and target, the canvass type,
 * the form response and the account. Only accessors, no logic.
 */
package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;

import java.io.Serializable;
import java.util.Date;

public class CanvassTransactionDTO implements Serializable{

	private static final long serialVersionUID = 7546360979141476210L;
	/**
	 * Both id and aid start at -1 rather than null.
	 */
	private Long id = -1L;
	private Long aid = -1L;
	/**
	 * occurrenceDate and occurrenceDateCalTimeInMillis are stored separately. Setting one never
	 * updates the other, so a caller that uses both must set both.
	 */
	private Date occurrenceDate;
	private UserDTO user;
	private TargetProfileDTO targetProfile;
	private CanvassType type;
	private F0FormRespDTO formResp;
	private AccountDTO acct;
	/**
	 * A primitive long, so it reads 0 until it is set, even while occurrenceDate is null.
	 */
	private long occurrenceDateCalTimeInMillis;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getAid() {
		return aid;
	}
	public void setAid(Long aid) {
		this.aid = aid;
	}
	public Date getOccurrenceDate() {
		return occurrenceDate;
	}
	public void setOccurrenceDate(Date occurrenceDate) {
		this.occurrenceDate = occurrenceDate;
	}
	public long getOccurrenceDateCalTimeInMillis() {
		return occurrenceDateCalTimeInMillis;
	}
	public void setOccurrenceDateCalTimeInMillis(long occurrenceDateCalTimeInMillis) {
		this.occurrenceDateCalTimeInMillis = occurrenceDateCalTimeInMillis;
	}
	
	public UserDTO getUser() {
		return user;
	}
	public void setUser(UserDTO user) {
		this.user = user;
	}
	public TargetProfileDTO getTargetProfile() {
		return targetProfile;
	}
	public void setTargetProfile(TargetProfileDTO targetProfile) {
		this.targetProfile = targetProfile;
	}
	public CanvassType getType() {
		return type;
	}
	public void setType(CanvassType type) {
		this.type = type;
	}
	public F0FormRespDTO getFormResp() {
		return formResp;
	}
	public void setFormResp(F0FormRespDTO formResp) {
		this.formResp = formResp;
	}
	public AccountDTO getAcct() {
		return acct;
	}
	public void setAcct(AccountDTO acct) {
		this.acct = acct;
	}
	
	
}

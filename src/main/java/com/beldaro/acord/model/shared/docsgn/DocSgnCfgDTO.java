/*
 * Holds per-account settings: an AccountDTO, an EmlDTO under rqstEml, the aftrSbmtSigMsg text, and
 * the strings wbhkUrl and wbhkHsKey. Every reference is null and id is -1 until set.
 */
package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.AccountDTO;
import com.beldaro.acord.model.shared.EmlDTO;
import com.beldaro.acord.model.shared.ILongId;

import java.io.Serializable;

public class DocSgnCfgDTO implements Serializable, ILongId {
	
	private static final long serialVersionUID = -5754383642307124338L;
	
	private Long id = -1L;
	private AccountDTO acct;
	private EmlDTO rqstEml;
	/**
	 * DocSgnRqstConsts defines MAX_LEN_AFTR_SBMT_SIG_MSG (2000) and DEF_AFTR_SBMT_SIG_MSG, but
	 * this setter neither limits the length nor substitutes that default; null stays null.
	 */
	private String aftrSbmtSigMsg;
	private String wbhkUrl;
	private String wbhkHsKey;
	
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public AccountDTO getAcct() {
		return acct;
	}
	public void setAcct(AccountDTO acct) {
		this.acct = acct;
	}
	public EmlDTO getRqstEml() {
		return rqstEml;
	}
	public void setRqstEml(EmlDTO rqstEml) {
		this.rqstEml = rqstEml;
	}
	public String getAftrSbmtSigMsg() {
		return aftrSbmtSigMsg;
	}
	public void setAftrSbmtSigMsg(String aftrSbmtSigMsg) {
		this.aftrSbmtSigMsg = aftrSbmtSigMsg;
	}
	public String getWbhkUrl() {
		return wbhkUrl;
	}
	public void setWbhkUrl(String wbhkUrl) {
		this.wbhkUrl = wbhkUrl;
	}
	public String getWbhkHsKey() {
		return wbhkHsKey;
	}
	public void setWbhkHsKey(String wbhkHsKey) {
		this.wbhkHsKey = wbhkHsKey;
	}

}

/*
 * Holds a name string, a Stat and a DateTimeStrRngCritr under expDtRng, each null until set.
 * Unlike the other DTOs here, it has no id and does not implement ILongId.
 */
package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.DateTimeStrRngCritr;
import com.beldaro.acord.model.shared.docsgn.DocSgnRqstConsts.Stat;

import java.io.Serializable;

public class DocSgnRqstCritrDTO implements Serializable {

	private static final long serialVersionUID = -7159269220593104123L;

	private String name;
	private Stat stat;
	private DateTimeStrRngCritr expDtRng;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Stat getStat() {
		return stat;
	}
	public void setStat(Stat stat) {
		this.stat = stat;
	}
	public DateTimeStrRngCritr getExpDtRng() {
		return expDtRng;
	}
	public void setExpDtRng(DateTimeStrRngCritr expDtRng) {
		this.expDtRng = expDtRng;
	}
}

/*
 * Serializable log entry holding a Long id, a linked ClndrRmndrDTO, a date string and a status
 * string, all null until set.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/** Calendar reminder sent log data transfer object (DTO). */
public class ClndrRmndrSentLgDTO implements Serializable, ILongId
{
	private static final long serialVersionUID = 7261288481236874355L;

	private Long id;

	private ClndrRmndrDTO rmdnr;

	/**
	 * The date is held as plain text; no format is applied or checked here.
	 */
	private String lgDtStr;
	private String status;

	@Override public Long getId() { return id; }
	@Override public void setId(Long val) { id = val; }

	public ClndrRmndrDTO getRmdnr() { return rmdnr; }
	public void setRmdnr(ClndrRmndrDTO rmdnr) { this.rmdnr = rmdnr; }
	
	public String getLgDtStr() { return lgDtStr; }
	public void setLgDtStr(String val) { lgDtStr = val; }

	public String getStatus() { return status; }
	public void setStatus(String val) { status = val; }	
}

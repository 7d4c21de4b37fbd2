/*
 * Serializable pair of a date-range criterion and a sort choice, with plain accessors.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/** Container of Calendar Reminder criteria data transfer object (DTO). */
public class ClndrRmndrCritrDTO implements Serializable
{
	private static final long serialVersionUID = -6428987552545779893L;

	private DateTimeStrRngCritr dtRngCritr;
	/**
	 * sort starts as a default ClndrRmndrSort, which is SEND_DT ascending, so it is non-null until
	 * setSort replaces it; dtRngCritr starts null.
	 */
	private ClndrRmndrSort sort = new ClndrRmndrSort();

	public DateTimeStrRngCritr getDtRngCritr() { return dtRngCritr; }
	public void setDtRngCritr(DateTimeStrRngCritr dtRngCritr) { this.dtRngCritr = dtRngCritr; }

	public ClndrRmndrSort getSort() { return sort; }
	public void setSort(ClndrRmndrSort sort) { this.sort = sort; }	
}

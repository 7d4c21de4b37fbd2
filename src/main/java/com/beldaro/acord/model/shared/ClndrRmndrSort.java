/*
 * Serializable sort choice pairing a By field with a SortOrder, with plain accessors.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

/** Encapsulates sort options for criteria-based calendar reminder queries. */
public class ClndrRmndrSort implements Serializable
{
	private static final long serialVersionUID = 8736937942217358233L;

	/**
	 * Each By constant carries a display description that getDescr returns.
	 */
	public static enum By
	{
		SEND_DT("Send Date"),
		SUBJ("Subject");

		private String descr;

		private By(String label)
		{
			this.descr = label;
		}

		public String getDescr()
		{
			return descr;
		}
	}

	/**
	 * Defaults give SEND_DT ascending, which the no-arg constructor and ClndrRmndrCritrDTO's
	 * default sort both get; the two-arg constructor stores its arguments as given, null included.
	 */
	private By by = By.SEND_DT;
	private SortOrder order = SortOrder.ASC;

	/**Default constructor. */
	public ClndrRmndrSort() { }

	/** Arg constructor. */
	public ClndrRmndrSort(By by, SortOrder order)
	{
		this.by = by;
		this.order = order;
	}

	public By getBy() { return by; }
	public void setBy(By by) { this.by = by; }

	public SortOrder getOrder() { return order; }
	public void setOrder(SortOrder order) { this.order = order; }

}

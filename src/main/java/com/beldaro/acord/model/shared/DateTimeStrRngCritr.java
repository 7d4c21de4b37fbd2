package com.beldaro.acord.model.shared;

import java.io.Serializable;

/** DTO for a date range query criteria. */
public class DateTimeStrRngCritr implements Serializable
{
	private static final long serialVersionUID = -6305384692913602064L;

	/** Java date format. @see SimpleDateFormat */
	private String fmtStr = "MM/dd/yyyy hh:mm a";

	/** Oracle DB date format. @see DateTimeFormat */
	private String dbFmtStr = "MM/DD/YYYY";

	/**
	 * Stored unparsed. Nothing here checks that they match fmtStr or that from precedes to. The
	 * default fmtStr includes time, but dbFmtStr is date-only.
	 */
	private String fromDtStr;
	private String toDtStr;

	/**
	 * Constructor.
	 */
	public DateTimeStrRngCritr()
	{ }

	/**
	 * Constructor.
	 * @param fromDtStr Criteria start date {@link java.util.Date} string. Format per {@link DateTimeStrRngCritr#fmtStr}.
	 * @param toDtStr Criteria end date {@link java.util.Date} string. Format per {@link DateTimeStrRngCritr#fmtStr}.
	 */
	public DateTimeStrRngCritr(String fromDtStr, String toDtStr)
	{
		// Either value may be null, and the default format strings stay in place.
		this.fromDtStr = fromDtStr;
		this.toDtStr = toDtStr;
	}

	public String getFromDtStr() { return fromDtStr; }
	public void setFromDtStr(String fromDtStr) { this.fromDtStr = fromDtStr; }

	public String getToDtStr() { return toDtStr; }
	public void setToDtStr(String toDtStr) { this.toDtStr = toDtStr; }

	public String getFmtStr() { return fmtStr; }
	public void setFmtStr(String fmtStr) { this.fmtStr = fmtStr; }

	public String getDbFmtStr() { return dbFmtStr; }
	public void setDbFmtStr(String dbFmtStr) { this.dbFmtStr = dbFmtStr; }
}

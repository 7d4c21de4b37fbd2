/*
 * Enumerates report entries in three groups, named with the prefixes CSHBX_, PLCY_ and CSTM_. Each
 * group is led by a constant built with hasChldrn true. It is followed by constants that use the
 * two-argument constructor, which passes false. Group membership comes only from declaration order
 * and the name prefix, because no field links an entry to its group.
 */
package com.beldaro.acord.model.shared;

public enum RprtMetadata 
implements RprtMetadataIntf
{
	//Cashbox
	CSHBX_RRT ("Cashbox Reports", "View cashbox reports.",true)
	,CSHBX_R001 ("Company Remittance Report", "Payments received listed by company for a specific day, includes insured and policy number.")
	,CSHBX_R002 ("Payments by Company Report", "Payments received for a specific company for specific date range.")
	,CSHBX_R003 ("Receipt Log Report", "All payments received for a specific date range.")
	//Policy
	,PLCY_RRT ("Policy Reports", "View policy reports.",true)
	,PLCY_R001 ("Renewal List", "List of policies up for renewal.")
	,PLCY_R002 ("Commission Report", "Commissions based on policy renewals.")
	//Custom
	,CSTM_RRT ("Create Custom Report (NEW!)", "Create a report from stored Form Data.",true)
	,CSTM_R001 ("New Report", "Create a new report")
	,CSTM_R002 ("Use Existing Report Template", "Create a new report from a existing template")
	,CSTM_R003 ("Previous Exports", "View previous reports");

	private String lbl;
	private String descr;
	private boolean hasChldrn;

	RprtMetadata(String lbl, String descr)
	{
		this(lbl, descr, false);
	}
		
	RprtMetadata(String lbl, String descr, boolean hasChldrn)
	{
		this.lbl = lbl;
		this.descr = descr;
		this.hasChldrn = hasChldrn;
	}
	
	@Override
	public String getDescr()
	{
		return descr;
	}

	/**
	 * Returns the constant name, e.g. "PLCY_R002", so renaming a constant changes its id.
	 */
	@Override
	public String getId()
	{
		return this.name();
	}

	@Override
	public String getLbl()
	{
		return lbl;
	}

	@Override
	public boolean isHasChldrn()
	{
		return hasChldrn;
	}

}

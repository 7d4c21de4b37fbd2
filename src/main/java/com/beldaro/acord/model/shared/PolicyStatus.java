/*
 * Policy statuses, each with a display label, plus a comma-separated list of all labels built once
 * at class load.
 */
package com.beldaro.acord.model.shared;

public enum PolicyStatus {
	
	ACTIVE("Active"),
	CANCELLED("Cancelled"),
	CANCEL_PENDING("Cancellation Pending"),
	EXPIRED("Expired"),
	PENDING("Pending"),
	QUOTE("Quote"),
	NON_RENEWAL("Non-Renewal"),
	;

	public static String lblsAsStr = "";
	
	static {
		// Labels are added in declaration order, with ", " before every label after the first,
		// giving "Active, Cancelled, Cancellation Pending, ...".
		PolicyStatus[] vals = PolicyStatus.values();
		for (PolicyStatus val : vals) {
			if (PolicyStatus.lblsAsStr.length() > 0) {
				PolicyStatus.lblsAsStr += ", ";
			}
			PolicyStatus.lblsAsStr += val.getLabel();
		}
	}

    /**
     * Does a case-insensitive substring match, the first constant in declaration order wins, and
     * it returns null if nothing matches. E.g. "cancel" gives CANCELLED, "pending" gives
     * CANCEL_PENDING, "" gives ACTIVE, and null text throws NullPointerException.
     */
    public static PolicyStatus fndByLbl(String text) {
    	
    	PolicyStatus rslt = null;
    	
    	for (PolicyStatus val : PolicyStatus.values()) {
    	    if (val.getLabel().toLowerCase().contains(text.toLowerCase())) {
    	    	rslt = val;
    	    	break;
    	    }
    	}
  
    	return rslt;
    }

	String label;
	PolicyStatus(String label){
		this.label = label;
	}
	public String getLabel(){
		return label;
	}
	
	public String getValue(){
		return this.name();
	}
}

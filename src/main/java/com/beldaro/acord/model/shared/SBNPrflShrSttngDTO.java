/*
 * Serializable pair of boolean flags, hasCertCenterAccess and hasMdfyFldr, each false on a new
 * instance and changed only through its own setter.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SBNPrflShrSttngDTO implements Serializable {
	private static final long serialVersionUID = 8357555271508361263L;
	private boolean hasCertCenterAccess;
	private boolean hasMdfyFldr;
	
	public boolean isHasCertCenterAccess() {
		return hasCertCenterAccess;
	}
	public void setHasCertCenterAccess(boolean hasCertCenterAccess) {
		this.hasCertCenterAccess = hasCertCenterAccess;
	}
	public boolean isHasMdfyFldr() {
		return hasMdfyFldr;
	}
	public void setHasMdfyFldr(boolean hasMdfyFldr) {
		this.hasMdfyFldr = hasMdfyFldr;
	}
}

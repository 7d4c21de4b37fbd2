/*
 * Nests the miscellaneous cash transaction type enum, with withdrawal and deposit values and their
 * display labels.
 */
package com.beldaro.acord.model.shared.cshbx0;

public interface Cshbx0TrnsctnMscCshDtoConstants {

	public static enum Type {
		WITHDRAWAL("Withdrawal"),		
		DEPOSIT("Deposit");
		private String descr;
		Type(String descr) {
			this.descr = descr;
		}
		public String getDescr() {
			return this.descr;
		}
	}
	
}

/*
 * Lists the policy fields that a spreadsheet can be mapped onto, with a helper that builds the
 * length-limit message for a field.
 */
package com.beldaro.acord.model.shared.plcy.ss;

public enum PlcySSFld {
	Key,
	
	Number, 
	Term,
	Type,
	Note,
	Status,
	
	InsCo,
	EstPrem,
	CommPerct,
	
	EffDt, ExpDt,
	PrflKey;

	public static class Util {
		/**
		 * Gives a message only for Note (60) and InsCo (128); every other field gets an empty
		 * string.
		 */
		public static String maxSzMsg(PlcySSFld fld) {
			String prefix = "Max length ", suffix = " characters";
			return fld.equals(Note) ? prefix + 60 + suffix : 
				fld.equals(InsCo) ? prefix + 128 + suffix :
					"";
		}
	}
}

/*
 * Keyboard-type codes 1 to 3 for text input. Utils lists the codes and maps each one to a label.
 */
package com.beldaro.acord.model.shared.f0;

public interface F0InptTxtKybdType {

	int NBR = 1;

	int PHN = 2;

	int EML = 3;

	public static class Utils {

		public static int[] array() {
			return new int[] { NBR, PHN, EML };
		}

		/**
		 * A null code, or any code outside 1 to 3, gives null. For example, getLbl(2) returns
		 * Phone Number.
		 */
		public static String getLbl(Integer type) {
			String rslt = null;
			if (type != null) {
				switch (type) {
				case NBR:
					rslt = "Number";
					break;
				case PHN:
					rslt = "Phone Number";
					break;
				case EML:
					rslt = "Email";
					break;
				default:
					break;
				}
			}
			return rslt;
		}
	}
}

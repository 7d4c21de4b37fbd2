/*
 * Formats an AddressDTO's city, state and zip into one display string, treating null or
 * whitespace-only parts as absent.
 */
package com.beldaro.acord.model.shared;

public class AddrMdlHlpr
{
	public static String joinCtyStZp(AddressDTO addr)
	{
		StringBuilder sb = new StringBuilder();

		// A comma joins city and state only when both are present: Austin, TX, 78701 gives
		// "Austin, TX 78701", while a blank state gives "Austin 78701"; addr must be non-null.
		if (isEmpty(addr.getCity()) || isEmpty(addr.getState())) {
			if (!isEmpty(addr.getCity())) {
				sb.append(addr.getCity());
			}

			if (!isEmpty(addr.getState())) {
				sb.append(addr.getState());
			}
		} else {
			sb.append(addr.getCity()).
			   append(", ").
			   append(addr.getState());
		}

		if (!isEmpty(addr.getZip())) {
			sb.append(" ").append(addr.getZip());
		}

		return sb.toString();
	}

	private static boolean isEmpty(String str) { return  str==null || str.trim().equals(""); }
}

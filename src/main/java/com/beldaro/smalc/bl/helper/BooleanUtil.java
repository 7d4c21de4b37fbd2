/*
 * Maps "t", "true" or "1" to true and "f", "false" or "0" to false, ignoring case for the letters;
 * any other text throws, and null throws NullPointerException.
 */
package com.beldaro.smalc.bl.helper;

public class BooleanUtil {
	public static boolean toBooleanPrimitive(String s) {
		boolean result;
		
		if (s.equalsIgnoreCase("t") == true || 
				s.equalsIgnoreCase("true") == true ||
				s.equals("1") == true) {
			result = true;
			
		} else if (s.equalsIgnoreCase("f") == true || 
				s.equalsIgnoreCase("false") == true ||
				s.equals("0") == true) {
			result = false;
			
		} else {
			throw new RuntimeException();
		}
		
		return result;
	}
	
}

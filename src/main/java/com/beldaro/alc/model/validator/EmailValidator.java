package com.beldaro.alc.model.validator;

import java.util.regex.Pattern;

public class EmailValidator {

	private static final Pattern EMAIL_PATTERN =
			Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	/**
	 * Checks the form only, e.g. "jo@example.com" passes and "jo@example" does not. Null fails.
	 */
	public static boolean isValidFormat(String emailAddr) {
		return emailAddr != null && EMAIL_PATTERN.matcher(emailAddr).matches();
	}
}

/*
 * Joins address parts into one string, skipping any part that is null, empty or whitespace only.
 */
package com.beldaro.alc.model.utils;

import org.apache.commons.lang.StringUtils;

public class AddressUtils {

	public static String getMultilineAddresBest(String line1, String line2, String city, String state, String zip) {
		StringBuilder sb = new StringBuilder();
		if (StringUtils.isNotBlank(line1)) {
			sb.append(line1 + "\n");
		}
		if (StringUtils.isNotBlank(line2)) {
			sb.append(line2 + "\n");
		}
		if (StringUtils.isNotBlank(city)) {
			sb.append(city + ", ");
		}
		if (StringUtils.isNotBlank(state)) {
			sb.append(state + " ");
		}
		if (StringUtils.isNotBlank(zip)) {
			sb.append(zip);
		}
		// Strips trailing commas and whitespace, so a missing zip turns "Austin, TX " into
		// "Austin, TX", and line1 alone loses its newline.
		String r = sb.toString().replaceFirst("(,|\\s)*$", "");
		return r;
	}

	public static String getCityStateZipBest(String city, String state, String zip) {
		StringBuilder sb = new StringBuilder();
		if (StringUtils.isNotBlank(city)) {
			sb.append(city + ", ");
		}
		if (StringUtils.isNotBlank(state)) {
			sb.append(state + " ");
		}
		if (StringUtils.isNotBlank(zip)) {
			sb.append(zip);
		}
		// Unlike the multiline form, this keeps trailing separators: city alone yields "Austin, ".
		return sb.toString();
	}

}

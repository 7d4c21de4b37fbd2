package com.beldaro.smob.model;

import com.thoughtworks.xstream.converters.SingleValueConverter;

/**
 * Keeps carriage returns and line feeds of a String through compact XML output, which would
 * otherwise collapse them. Each CR is written as the text "&#13;" and each LF as "&#10;", the form
 * PrflBizHrsCfgNodeParser also turns back into real characters. For example, "9-5\r\nSat" is written
 * as "9-5&#13;&#10;Sat".
 */
public class CrflStringConverter implements SingleValueConverter {

	@Override
	@SuppressWarnings("rawtypes")
	public boolean canConvert(Class type) {
		return String.class.equals(type);
	}

	@Override
	public String toString(Object obj) {
		return obj == null ? null : obj.toString().replace("\r", "&#13;").replace("\n", "&#10;");
	}

	@Override
	public Object fromString(String str) {
		return str.replace("&#13;", "\r").replace("&#10;", "\n");
	}

}

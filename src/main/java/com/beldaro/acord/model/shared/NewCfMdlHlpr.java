/*
 * Encodes a NewCfDTO as a list of "pN=value" strings, one per set field, with id lists joined by
 * commas through longsToStr and join.
 */
package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.List;

public class NewCfMdlHlpr {

	public NewCfMdlHlpr() {
	}

	/**
	 * Null or empty fields are skipped, so the list may be empty, and a null mdl throws
	 * NullPointerException. E.g. bfIds [5, 9] with afClntNmType Person gives ["p1=5,9",
	 * "p5=Person"].
	 */
	public static List<String> toHttpParamLst(NewCfDTO mdl) {
		List<String> rslt = new ArrayList<String>();

		if (mdl.getBfIds() != null && mdl.getBfIds().size() > 0) {
			rslt.add("p1=" + longsToStr(mdl.getBfIds()));
		}
		if (mdl.getAfProducerPrflId() != null) {
			rslt.add("p2=" + mdl.getAfProducerPrflId().toString());
		}
		if (mdl.getAfClntPrflId() != null) {
			rslt.add("p3=" + mdl.getAfClntPrflId().toString());
		}
		if (mdl.getAfClntAddrType() != null) {
			rslt.add("p4=" + mdl.getAfClntAddrType());
		}
		if (mdl.getAfClntNmType() != null) {
			rslt.add("p5=" + mdl.getAfClntNmType());
		}
		List<Long> ids = mdl.getAfPlcyIds();
		if (ids != null && ids.size() > 0) {
			rslt.add("p6=" + longsToStr(ids));
		}

		List<Long> ids2 = mdl.getAssocPlcyIds();
		if (ids2 != null && ids2.size() > 0) {
			rslt.add("p7=" + longsToStr(ids2));
		}

		return rslt;
	}

	private static String longsToStr(List<Long> idLst) {

		String[] ids = new String[idLst.size()];

		for (int i = 0; i < ids.length; i++) {
			ids[i] = idLst.get(i).toString();
		}

		String rslt = join(",", ids);

		return rslt;
	}

	public static String join(String joinStr, String... strings) {
		// Appends the separator after every string, then strips the last one with a regex anchored
		// at the end. E.g. join(",", "5", "9") builds "5,9," and returns "5,9"; with no strings
		// the result is "".
		String rslt = "";
		for (String s : strings) {
			rslt = rslt + s + joinStr;
		}
		// drop the trailing separator
		rslt = rslt.replaceFirst(joinStr + "$", "");
		return rslt;
	}

}

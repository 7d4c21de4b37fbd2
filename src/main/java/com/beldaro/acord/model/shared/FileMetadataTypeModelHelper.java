/*
 * Static helpers that turn FileMetadataType values into display labels and name strings.
 */
package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.List;

public class FileMetadataTypeModelHelper {

	/**
	 * Gives labels only to FOLD, TRASH, CF, ACF, BF, WLNK, WDGT and ROF; every other type, ESGN
	 * included, yields the empty string. A null type throws NullPointerException at the first
	 * equals call.
	 */
	public static String getFileTypeLabel(FileMetadataType type) {

		String descr = "";
		if (type.equals(FileMetadataType.FOLD))
			descr = "Folder";
		else if (type.equals(FileMetadataType.TRASH))
			descr = "Trash";
		else if (type.equals(FileMetadataType.CF))
			descr = "Completed Form";
		else if (type.equals(FileMetadataType.ACF))
			descr = "Appended Completed Forms";
		else if (type.equals(FileMetadataType.BF))
			descr = "Blank Form";
		else if (type.equals(FileMetadataType.WLNK))
			descr = "Web Link";
		else if (type.equals(FileMetadataType.WDGT))
			descr = "Widget";
		else if (type.equals(FileMetadataType.ROF))
			descr = "Read-only Form";

		return descr;
	}

	/**
	 * Builds a new list of enum names in input order, so [CF, pdf] gives ["CF", "pdf"]; a null
	 * element throws.
	 */
	public static List<String> toString(List<FileMetadataType> types) {
		List<String> rslt = new ArrayList<String>();
		for (FileMetadataType type : types) {
			rslt.add(type.name());
		}
		return rslt;
	}

}

/*
 * Copies a subset of file search filters from one criteria object to another.
 */
package com.beldaro.acord.model.shared;

public class FileCriteriaModelHelper {
	public static void copy(FileCriteriaDTO from,FileCriteriaDTO to){
		to.setCertificatesOnly(from.getCertificatesOnly());
		to.setFileName(from.getFileName());
		to.setFileParentId(from.getFileParentId());
		// Appends to the target's list, so its existing types stay; fields not listed here, such
		// as ids, tags and sorts, are not copied.
		to.getFileTypes().addAll(from.getFileTypes());
		to.setMyFilesOnly(from.getMyFilesOnly());
		to.setTrash(from.getTrash());
		to.setHasF0Form(from.getHasF0Form());
	}
}

/*
 * Builds a new criteria on each call: certificates only, types CF and ACF added to the inherited
 * list, and trash off.
 */
package com.beldaro.acord.model.shared;

public class FileShareFilterCriteriaModelHelper {

	public static FileShareFilterCriteriaDTO getCrtfctCritrForTreeInstance() {
		
		FileShareFilterCriteriaDTO critr = new FileShareFilterCriteriaDTO();
		critr.setCertificatesOnly(true);
		critr.getFileTypes().add(FileMetadataType.CF);
		critr.getFileTypes().add(FileMetadataType.ACF);
		critr.setTrash(false);
		
		return critr;
	}
}

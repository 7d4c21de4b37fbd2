/*
 * Pairs a form component id with the name of its attachment file. The draft and local data holders
 * fill these pairs from a submission's attachments, and F0CmpnntFilenameMapXmlSerializer writes
 * them out.
 */
package com.beldaro.smalc.model.helper.fb.f0;

public class F0CmpnntFilenameMap {

	private Long cmpnntId;
	private String filename;

	/**
	 * These names are used as the child element names by F0CmpnntFilenameMapXmlSerializer.
	 */
	public interface F0CmpnntFilenameMapConstants {
		public static final String FIELD_CMPNNT_ID = "cmpnntId";
		public static final String FIELD_FILENAME = "filename";
	}

	public F0CmpnntFilenameMap() {}

	public F0CmpnntFilenameMap(Long cmpnntId, String filename) {
		super();
		this.cmpnntId = cmpnntId;
		this.filename = filename;
	}

	public Long getCmpnntId() {
		return cmpnntId;
	}
	public void setCmpnntId(Long cmpnntId) {
		this.cmpnntId = cmpnntId;
	}

	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
}

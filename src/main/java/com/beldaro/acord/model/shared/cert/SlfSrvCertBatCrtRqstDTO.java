package com.beldaro.acord.model.shared.cert;

import com.beldaro.acord.model.shared.SlfSrvCertHldrSlctOptn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * DTO for getting the request for a Cert Batch Create called Self Service Create.
 * The user picks a PDF file (saved as a FILE), a profile (set of extractions), and a set
 * of Certificate Holders. A Cert will be created for each holder using the one PDF and using the set
 * of extraction points to pull out date and other data especially for each Cert.
 *
 */
public class SlfSrvCertBatCrtRqstDTO implements Serializable {
	
	/**
	 * Maximum size of the prefix added to generated cert file names.
	 */
	public static final int MAX_CERT_NAME_PREFIX_SIZE = 60;

	private static final long serialVersionUID = 499864586441789031L;

	// IDs of the Certificate Holders for which a Cert is created for the PDF.
	// optionally combined with certHldrSlctOptn, which gives a whole set of certificate holders.
	private List<Long> certHldrIds;
	
	// IDs of the CERT_DESCR for which a Cert is created for the PDF.
	private List<Long> certDescrIds;
	
	/**
	 * May stay null; no default selection option is set.
	 */
	private SlfSrvCertHldrSlctOptn certHldrSlctOptn;
	
	// PDF Form which gets mass duplicated for each Certificate.
	private Long fileId;

	// Extractions used to find form fields.
	private Long prflId;
	
	// The prefix to add to auto generated file names
	private String fileNmPrefix;

	/**
	 * fileId and prflId are boxed and stay null until set.
	 */
	public Long getFileId() { return fileId; }
	public void setFileId(Long fileId) { this.fileId = fileId; }
	
	public Long getPrflId() { return prflId; }
	public void setPrflId(Long prflId) { this.prflId = prflId; }

	/**
	 * Stores a prefix of any length. The MAX_CERT_NAME_PREFIX_SIZE limit of 60 is not checked
	 * here.
	 */
	public String getFileNmPrefix() { return fileNmPrefix; }
	public void setFileNmPrefix(String fileNmPrefix) { this.fileNmPrefix = fileNmPrefix; }

	/**
	 * Lazily creates an empty list so callers never receive null. Items added to the returned list
	 * change this request directly.
	 */
	public List<Long> getCertHldrIds() { 
		if (this.certHldrIds == null) {
			this.certHldrIds = new ArrayList<Long>();
		}
		return certHldrIds;
	}
	/**
	 * Stores the caller's list itself, so later changes to it show through. Passing null is
	 * allowed, because the next get replaces it with an empty list.
	 */
	public void setCertHldrIds(List<Long> certHldrIds) { this.certHldrIds = certHldrIds; }
	
	/**
	 * Same lazy empty-list rule as getCertHldrIds.
	 */
	public List<Long> getCertDescrIds() { 
		if (this.certDescrIds == null) {
			this.certDescrIds = new ArrayList<Long>();
		}
		return certDescrIds;
	}
	public void setCertDescrIds(List<Long> certDescrIds) { this.certDescrIds = certDescrIds; }
	
	public SlfSrvCertHldrSlctOptn getCertHldrSlctOptn() { return this.certHldrSlctOptn; }
	public void setCertHldrSlctOptn(SlfSrvCertHldrSlctOptn certHldrSlctOptn) {
		this.certHldrSlctOptn = certHldrSlctOptn;
	}

}

package com.beldaro.acord.model.shared.cert.ctb;

import java.util.List;

/**
 * 	This DTO extends the CtbRqstDto, providing additional fields specific to CertHolder workflow.
 *  The certHldrIds field identifies the CertHolders Certificates will be created FOR, and the
 *  certDescrIds optionally identify a set of CertDescr for which Certificates should be created.
 *  <p> 
 *  This object is used when the user is logged in at the CertHolder level, and a call is made
 *  to the CtbService to create one or more Certifcates  FOR that CertHolder. The object 
 *  specifies options for Certifcate(s) to create.
 */
public class CtbRqstByCertHldrDTO extends CtbRqstDTO {

	/**
	 * Kept fixed so serialized copies still deserialize after compatible edits; changing it makes
	 * older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 3383574985733978022L;

	/** (Optional) CertHolder ids for which to create certificates.  */
	private List<Long> certHldrIds;

	/** (Optional) CertDescr ids for which to create certificates. */
	private List<Long> certDescrIds;
	
	/**
	 * Primitive, so it reads 0 when never set and cannot be null the way the two id lists can.
	 */
	private long prflId;
	
	public long getPrflId() {
		return prflId;
	}
	
	public void setPrflId(long prflId) {
		this.prflId = prflId;
	}
	
	/**
	 * Both id lists start null and are optional, so callers must handle null as well as empty.
	 */
	public List<Long> getCertHldrIds() {
		return this.certHldrIds;
	}
	
	public List<Long> getCertDescrIds() {
		return this.certDescrIds;
	}
	
	public void setCertHldrIds(List<Long> certHldrIds) {
		this.certHldrIds = certHldrIds;
	}
	
	public void setCertDescrIds(List<Long> certDescrIds) {
		this.certDescrIds = certDescrIds;
	}
	
}

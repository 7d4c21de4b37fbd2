/*
 * Attaches one text tag to a certificate holder. Its id starts at -1 rather than null, and the
 * matching size limit, MAX_SZ_TAG, is declared in CertHolderTagConsts.
 */
package com.beldaro.acord.model.shared.cert;

import java.io.Serializable;

public class CertHolderTagDTO implements Serializable {

	private static final long serialVersionUID = 4715474441122340848L;
	
	private Long id = -1L;
	private CertHolderDTO certHldr;
	private String tag;
	
	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public CertHolderDTO getCertHldr() { return certHldr; }
	public void setCertHldr(CertHolderDTO certHldr) { this.certHldr = certHldr; }

	public String getTag() { return tag; }
	public void setTag(String tag) { this.tag = tag; }

}

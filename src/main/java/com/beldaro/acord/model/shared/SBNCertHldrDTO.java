/*
 * Serializable record tying an SBNAccntCnnctnDTO and a CertHolderDTO to one
 * SBNCertHdlrCfgSttngDTO, with an ILongId id that starts at -1L.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.cert.CertHolderDTO;

import java.io.Serializable;

public class SBNCertHldrDTO implements Serializable, ILongId {

	private static final long serialVersionUID = 2339516378180046253L;

	private Long id = -1L;
	private SBNAccntCnnctnDTO conn;
	private CertHolderDTO certHldr;
	/**
	 * sttng starts null, so callers reading its flags must set it first or check for null.
	 */
	private SBNCertHdlrCfgSttngDTO sttng;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public SBNAccntCnnctnDTO getConn() {
		return conn;
	}

	public void setConn(SBNAccntCnnctnDTO conn) {
		this.conn = conn;
	}

	public CertHolderDTO getCertHldr() {
		return certHldr;
	}

	public void setCertHldr(CertHolderDTO certHldr) {
		this.certHldr = certHldr;
	}

	public SBNCertHdlrCfgSttngDTO getSttng() {
		return sttng;
	}

	public void setSttng(SBNCertHdlrCfgSttngDTO sttng) {
		this.sttng = sttng;
	}

}

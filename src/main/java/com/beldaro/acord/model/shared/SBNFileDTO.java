/*
 * Serializable record linking an SBNAccntCnnctnDTO to a FileMetadataDTO, with four independent
 * boolean flags (allwVw, allwMdfy, allwSign, tmpl), each false on a new instance. Every field has
 * a plain getter and setter, and no setter checks or touches another field.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class SBNFileDTO implements Serializable, ILongId {
	private static final long serialVersionUID = 3084042695584676906L;
	/**
	 * Starts at -1L rather than null, so getId returns a value before setId is called; setId(null)
	 * can still make it null.
	 */
	private Long id = -1L;
	private SBNAccntCnnctnDTO conn;
	private FileMetadataDTO file;
	private boolean allwVw;
	private boolean allwMdfy;
	private boolean allwSign;
	private boolean tmpl;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public SBNAccntCnnctnDTO getConn() {
		return conn;
	}
	public void setConn(SBNAccntCnnctnDTO conn) {
		this.conn = conn;
	}
	public FileMetadataDTO getFile() {
		return file;
	}
	public void setFile(FileMetadataDTO file) {
		this.file = file;
	}
	public boolean isAllwVw() {
		return allwVw;
	}
	public void setAllwVw(boolean allwVw) {
		this.allwVw = allwVw;
	}
	public boolean isAllwMdfy() {
		return allwMdfy;
	}
	public void setAllwMdfy(boolean allwMdfy) {
		this.allwMdfy = allwMdfy;
	}
	public boolean isAllwSign() {
		return allwSign;
	}
	public void setAllwSign(boolean allwSign) {
		this.allwSign = allwSign;
	}
	public boolean isTmpl() {
		return tmpl;
	}
	public void setTmpl(boolean tmpl) {
		this.tmpl = tmpl;
	}
}

/*
 * Describes one attachment in an email delivery request: the file, its response format (link or
 * text/attachment), asPdf and asCsv flags, a fileLinkCanEdt flag and a link expiry in
 * milliseconds. The two-argument constructor sets only the file and format.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class EmlDlvryRqstAttm implements Serializable{
	public EmlDlvryRqstAttm(){
	}
	/**
	 * The flags keep their defaults here, false for each boolean and -1 for the expiry.
	 */
	public EmlDlvryRqstAttm(FileMetadataDTO file,EmailDeliveryRqstConstants.RspFrmt frmt){
		this.file=file;
		this.frmt=frmt;
	}
	private static final long serialVersionUID = -1110647684966422142L;
	private FileMetadataDTO file;
	private EmailDeliveryRqstConstants.RspFrmt frmt;
	private boolean asPdf;
	private boolean asCsv;
	private boolean fileLinkCanEdt;
	/**
	 * Starts at -1; being boxed, it can also be set to null.
	 */
	private Long fileLinkExpDtMillis=-1l;
	
	public EmailDeliveryRqstConstants.RspFrmt getFrmt() {
		return frmt;
	}
	public void setFrmt(EmailDeliveryRqstConstants.RspFrmt frmt) {
		this.frmt = frmt;
	}
	public FileMetadataDTO getFile() {
		return file;
	}
	public void setFile(FileMetadataDTO file) {
		this.file = file;
	}
	public boolean isAsPdf() {
		return asPdf;
	}
	public void setAsPdf(boolean asPdf) {
		this.asPdf = asPdf;
	}
	public boolean isAsCsv() {
		return asCsv;
	}
	public void setAsCsv(boolean asCsv) {
		this.asCsv = asCsv;
	}
	public boolean isFileLinkCanEdt() {
		return fileLinkCanEdt;
	}
	public void setFileLinkCanEdt(boolean fileLinkCanEdt) {
		this.fileLinkCanEdt = fileLinkCanEdt;
	}
	public Long getFileLinkExpDtMillis() {
		return fileLinkExpDtMillis;
	}
	public void setFileLinkExpDtMillis(Long fileLinkExpDtMillis) {
		this.fileLinkExpDtMillis = fileLinkExpDtMillis;
	}
}

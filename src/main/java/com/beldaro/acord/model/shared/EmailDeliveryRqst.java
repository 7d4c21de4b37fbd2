/*
 * A mutable request that gathers recipients and attachment ids one at a time through its add
 * methods, while the format, subject, message and sender are set directly. The list getters return
 * the stored lists themselves, so anything a caller adds through them also ends up in the request.
 */
package com.beldaro.acord.model.shared;

import com.beldaro.acord.model.shared.EmailDeliveryRqstConstants.RspFrmt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A request to email files. Field names are those of EmailDeliveryRqstConstants; JSONUtil sends
 * them under the same keys. Both lists start empty.
 */
public class EmailDeliveryRqst implements Serializable {

	private static final long serialVersionUID = -3177449062385532066L;

	private List<String> toAddressList = new ArrayList<String>();
	private RspFrmt rspFrmt;
	private String subject;
	private String message;
	private String fromAddress;
	private List<Long> fileMetadataIdAttachmentList = new ArrayList<Long>();

	public EmailDeliveryRqst() {
	}

	public List<String> getToAddressList() {
		return toAddressList;
	}

	/**
	 * No check is made here, so duplicates and null are appended exactly as given, in call order.
	 */
	public void addToAddress(String toAddress) {
		toAddressList.add(toAddress);
	}

	public RspFrmt getRspFrmt() {
		return rspFrmt;
	}

	public void setRspFrmt(RspFrmt rspFrmt) {
		this.rspFrmt = rspFrmt;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public List<Long> getFileMetadataIdAttachmentList() {
		return fileMetadataIdAttachmentList;
	}

	/**
	 * Ids keep the order in which they were added, and an id added twice is stored twice.
	 */
	public void addFileMetadataIdAttachment(Long fileMetadataId) {
		fileMetadataIdAttachmentList.add(fileMetadataId);
	}

}

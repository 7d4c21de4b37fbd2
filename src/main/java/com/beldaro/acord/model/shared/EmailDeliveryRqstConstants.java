/*
 * Names an email delivery request object and its fields as strings, and defines two response
 * formats, links or text/attachments.
 */
package com.beldaro.acord.model.shared;

public interface EmailDeliveryRqstConstants {
	String OBJ_NAME = "EmailDeliveryRqst";
	String FIELD_TO_ADDRESS_LIST = "toAddressList";
	String FIELD_RSP_FRMT = "rspFrmt";
	String FIELD_SUBJECT = "subject";
	String FIELD_MESSAGE = "message";
	String FIELD_FROM_NAME = "fromName";
	String FIELD_FROM_ADDRESS = "fromAddress";
	String FIELD_FILE_METADATA_ID_ATTACHMENT_LIST = "fileMetadataIdAttachmentList";
	
	public enum RspFrmt {
		/**
		 * Each constant carries a display label and a description; getName returns that label, not
		 * the enum constant's own name().
		 */
		LNK("Links","Email will provide links."),ATCH("Text/Attachments","Email will include as text and/or attachments.");
		private RspFrmt(String name,String descr) {
			this.name=name;
			this.descr=descr;
		}
		private String name;
		private String descr;
		public String getName() {
			return name;
		}
		public String getDescr() {
			return descr;
		}
	}
}

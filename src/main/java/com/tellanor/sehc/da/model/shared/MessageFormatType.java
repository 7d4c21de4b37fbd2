/*
 * Two message formats, HTML or plain text, carrying no extra data.
 */
package com.tellanor.sehc.da.model.shared;

public enum MessageFormatType {

	HTML, TEXT;
}

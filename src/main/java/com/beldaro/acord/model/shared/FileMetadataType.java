/*
 * Lists the application's own record types, written in capitals, followed by lower-case file
 * extension types, and maps each to display text. The String overload resolves a name to a
 * constant and hands it to the enum overload, falling back to the raw input when no constant
 * matches.
 */
package com.beldaro.acord.model.shared;

public enum FileMetadataType {

	//Own types - starts with capital letter
	
	SHRB, SHRBM, TRASH,
	
	/**
	 * Folder
	 */
	FOLD,
	
	/**
	 * Blank Form
	 */
	BF,	
	/**
	 * Completed Form
	 */
	CF,
	
	/**
	 * Appended Completed Forms
	 */
	ACF,
	
	/**
	 * Web Link
	 */
	WLNK,
	
	/**
	 * Widgets
	 */
	WDGT,
	
	/**
	 * Read-only Form
	 */
	ROF,
	
	/**
	 * eSign Document
	 */
	ESGN,
	
	
	//file extension types
	
	avi,
	bmp, csv, doc, docx,
	eml, gif, htm, html,
	jpeg, jpg, mov, mp3,
	msg, pdf, png, ppt,
	rtf, txt, tif, tiff,
	wav, wmv, 
	xfdf, xls, xlsx, xml,
	zip
	;
	
	public static String getDescr(String type) {
		try {
			// valueOf is exact and case-sensitive, so "PDF" does not match pdf. Any exception,
			// including the one a null input raises, is swallowed and the original string is
			// returned unchanged. Example: "pdf" gives "pdf - Portable Document Format", but "PDF"
			// gives "PDF".
			FileMetadataType fileType = valueOf(type);
			type = getDescr(fileType);
		} catch(Exception e) {}
		return type;
	}
	
	public static String getDescr(FileMetadataType fileType) {
		String descr = null;
		// A null constant returns null.
		if(fileType != null) {
			switch (fileType) {
			case TRASH:
				descr = "Trash";
				break;
			case FOLD:
				descr = "Folder";
				break;
			case BF:
				descr = "Blank Form"; 
				break;
			case CF:
				descr = "Completed Form"; 
				break;
			case ACF:
				descr = "Appended Completed Forms";
				break;
			case WLNK:
				descr = "Web Link"; 
				break;
			case WDGT:
				descr = "Widget"; 
				break;
			case ROF:
				descr = "Read-only Form"; 
				break;
			case ESGN:
				descr = "eSigned Document"; 
				break;
			case avi:
				descr = "avi - Audio Video Interleave (Video)";
				break;
			case bmp:
				descr = "bmp - Bitmap (Picture)";
				break;
			case csv:
				descr = "csv - Comma-Separated Values"; 
				break;
			case doc:
				descr = "doc - Word Document"; 
				break;
			case eml:
				descr = "eml - Email Message"; 
				break;
			case gif:
				descr = "gif - Graphics Interchange Format (Picture)"; 
				break;
			case htm:
				descr = "htm - Webpage";
				break;
			case html:
				descr = "html - Webpage"; 
				break;
			case jpeg:
				// jpeg shares its text, which starts with "jpg", with jpg, as tiff does with tif
				// below.
				descr = "jpg - Joint Photographic Experts Group (Picture)";
				break;
			case jpg:
				descr = "jpg - Joint Photographic Experts Group (Picture)"; 
				break;
			case mov:
				descr = "mov - QuickTime (Video)";
				break;
			case mp3:
				descr = "mp3 - MPEG Audio Layer-3 (Audio)"; 
				break;
			case msg:
				descr = "msg - Email Message"; 
				break;
			case pdf:
				descr = "pdf - Portable Document Format";
				break;
			case ppt:
				descr = "ppt - PowerPoint Presentation"; 
				break;
			case rtf:
				descr = "rtf - Rich Text Format"; 
				break;
			case txt:
				descr = "txt - Text Document"; 
				break;
			case tif:
				descr = "tif - Tagged Image File Format (Picture)"; 
				break;
			case tiff:
				descr = "tif - Tagged Image File Format (Picture)"; 
				break;
			case wav:
				descr = "wav - WAVE Audio Format (Audio)"; 
				break;
			case wmv:
				descr = "wmv - Windows Media Video (Video)"; 
				break;
			case xfdf:
				descr = "xfdf - XML Forms Data Format"; 
				break;
			case xls:
				descr = "xls - Excel Spreadsheet"; 
				break;
			case zip:
				descr = "zip - Compressed File Archive"; 
				break;
			// Constants without their own case, such as SHRB, SHRBM, docx, png, xlsx and xml,
			// return their bare enum name.
			default:
				descr = fileType.name();
				break;
			}
		}	
		return descr;
	}

}

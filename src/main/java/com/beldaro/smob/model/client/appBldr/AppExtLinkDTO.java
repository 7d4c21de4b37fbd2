/*
 * Serializable record for one external link of an app: display text, a main URL, optional
 * Android-only and iOS-only URLs, an opnUrlErrMsg string, and a group and order number. It points
 * back to its owning AppDataDTO, and nothing here adds it to that owner's externalLinks set, so
 * callers must set both sides themselves.
 */
package com.beldaro.smob.model.client.appBldr;

import com.beldaro.smob.model.shared.appBldr.AppExtLinkConstants;

import java.io.Serializable;

public class AppExtLinkDTO implements Serializable {
	private static final long serialVersionUID = -3868195461196725686L;

	/**
	 * Declared limits only: no setter here checks them, so callers must enforce the 20-link cap
	 * and the 100-character text and 300-character URL lengths.
	 */
	public static final int EXT_LINK_LIMIT = 20;
	public static final int APP_WEB_TEXT_MAX_SIZE = 100;
	public static final int APP_WEB_URL_MAX_SIZE = 300;
	
	/**
	 * Reads -1 until an id is set.
	 */
	private Long id = -1L;
	/**
	 * Back-reference that forms a cycle with AppDataDTO.externalLinks; Java serialization writes
	 * the shared owner once and restores it as the same instance.
	 */
	private AppDataDTO appData;
	private String webText = "";  //name of external link.
	private String webUrl = "";
	/**
	 * No default, so null until set, as is orderNum below.
	 */
	private AppExtLinkConstants.GroupId groupId;
	private Integer orderNum;
	private boolean openInApp = true;
	/**
	 * The platform-specific URLs and the error message start as empty strings, so unset ones read
	 * as empty rather than null.
	 */
	private String andrdOnlyUrl = "";
	private String andrdOnlyUrl2 = "";
	
	private String iosOnlyUrl = "";
	private String iosOnlyUrl2 = "";
	
	private String opnUrlErrMsg = "";
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	public AppDataDTO getAppData() {
		return appData;
	}
	public void setAppData(AppDataDTO appData) {
		this.appData = appData;
	}
	
	public String getWebText() {
		return webText;
	}
	public void setWebText(String webText) {
		this.webText = webText;
	}
	
	public String getWebUrl() {
		return webUrl;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
	
	public AppExtLinkConstants.GroupId getGroupId() {
		return groupId;
	}
	public void setGroupId(AppExtLinkConstants.GroupId groupId) {
		this.groupId = groupId;
	}
	public Integer getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}
	public boolean isOpenInApp() {
		return openInApp;
	}
	public void setOpenInApp(boolean openInApp) {
		this.openInApp = openInApp;
	}
	public String getAndrdOnlyUrl() {
		return andrdOnlyUrl;
	}
	public void setAndrdOnlyUrl(String andrdOnlyUrl) {
		this.andrdOnlyUrl = andrdOnlyUrl;
	}
		
	public String getAndrdOnlyUrl2() {
		return andrdOnlyUrl2;
	}
	public void setAndrdOnlyUrl2(String andrdOnlyUrl2) {
		this.andrdOnlyUrl2 = andrdOnlyUrl2;
	}
	public String getIosOnlyUrl() {
		return iosOnlyUrl;
	}
	public void setIosOnlyUrl(String iosOnlyUrl) {
		this.iosOnlyUrl = iosOnlyUrl;
	}
	
	public String getIosOnlyUrl2() {
		return iosOnlyUrl2;
	}
	public void setIosOnlyUrl2(String iosOnlyUrl2) {
		this.iosOnlyUrl2 = iosOnlyUrl2;
	}
	public String getOpnUrlErrMsg() {
		return opnUrlErrMsg;
	}
	public void setOpnUrlErrMsg(String opnUrlErrMsg) {
		this.opnUrlErrMsg = opnUrlErrMsg;
	}
}

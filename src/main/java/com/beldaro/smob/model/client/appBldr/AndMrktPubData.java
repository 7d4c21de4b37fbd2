/*
 * Bundles into one serializable value the data around putting an Android build on the market: the
 * owning account, the publish request, the build, its market listing info, two screenshot URLs, a
 * market login URL, a published flag and a URL for publish instructions. It has no logic of its
 * own. Each property is a plain field behind a getter and setter, and nothing keeps related fields
 * consistent, so whoever fills it must, for example, pair the build with the matching market info.
 */
package com.beldaro.smob.model.client.appBldr;

import com.beldaro.smob.model.client.AccountDTO;

import java.io.Serializable;

public class AndMrktPubData implements Serializable  {
	/**
	 * Set explicitly so the serialized form does not rely on a computed class hash; change it only
	 * when a field change must make older serialized instances unreadable.
	 */
	private static final long serialVersionUID = 5013286064660736366L;
	
	private AccountDTO						account;
	
	private AppPublishRequestDTO			appPublishRequest;
	private AndroidAppBldDTO				androidAppBld;
	private AndroidMarketInfoDTO			androidMarketInfo;
	private String 							screenshot1Url;
	private String 							screenshot2Url;
	
	private String							marketLoginUrl;
	
	private boolean							publishedToMarket;
	
	private String							publishInstructionsUrl;
	
	/**
	 * Leaves every reference null and the published flag false; callers fill the instance through
	 * the setters.
	 */
	public AndMrktPubData() {
		
	}

	public void setAppPublishRequest(AppPublishRequestDTO createdAppPublishRequest) {
		this.appPublishRequest = createdAppPublishRequest;
	}

	public AppPublishRequestDTO getAppPublishRequest() {
		return appPublishRequest;
	}

	public AndroidMarketInfoDTO getAndroidMarketInfo() {
		return androidMarketInfo;
	}

	public void setAndroidMarketInfo(AndroidMarketInfoDTO androidMarketInfo) {
		this.androidMarketInfo = androidMarketInfo;
	}

	public AndroidAppBldDTO getAndroidAppBld() {
		return androidAppBld;
	}

	public void setAndroidAppBld(AndroidAppBldDTO androidAppBld) {
		this.androidAppBld = androidAppBld;
	}

	public void setScreenshot1Url(String screenshot1Url) {
		this.screenshot1Url = screenshot1Url;
	}

	public String getScreenshot1Url() {
		return screenshot1Url;
	}

	public void setScreenshot2Url(String screenshot2Url) {
		this.screenshot2Url = screenshot2Url;
	}

	public String getScreenshot2Url() {
		return screenshot2Url;
	}

	public void setAccount(AccountDTO account) {
		this.account = account;
	}

	public AccountDTO getAccount() {
		return account;
	}

	public String getMarketLoginUrl() {
		return marketLoginUrl;
	}

	public void setMarketLoginUrl(String marketLoginUrl) {
		this.marketLoginUrl = marketLoginUrl;
	}

	public boolean isPublishedToMarket() {
		return publishedToMarket;
	}

	public void setPublishedToMarket(boolean pubdToMrkt) {
		this.publishedToMarket = pubdToMrkt;
	}

	public String getPublishInstructionsUrl() {
		return publishInstructionsUrl;
	}

	public void setPublishInstructionsUrl(String publishInstructionsUrl) {
		this.publishInstructionsUrl = publishInstructionsUrl;
	}
	
}

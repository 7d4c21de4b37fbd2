/*
 * Serializable appearance settings for one app: two label color strings and several images for a
 * view background, the splash screen and the toolbar. Color fields start at the defaults in
 * AppApprncConsts, images start at null, and id starts at -1. isHasPersistentId reads an id of -1
 * or null as not yet stored.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.appBldr.AppDTO;

import java.io.Serializable;

public class AppApprncDTO implements Serializable {

	private static final long serialVersionUID = -7549180571107079356L;
	
	// persistent fields ------------------------------------------------------
	private Long id = -1L;
	private AppDTO app;
	/**
	 * Starts from the AppApprncConsts default, so a fresh instance has a color before any setter
	 * runs; the setter stores any string, and length limits such as MAX_SZ_HEX_COLOR are left to
	 * callers.
	 */
	private String sbvCfgType2Color0 = AppApprncConsts.DEF_SBV_CFG_TYPE_2_COLOR_0;
	/**
	 * Image fields stay null until set, so readers must handle a missing image.
	 */
	private ImageDTO sbvCfgRichTxtBgndImg;
	private ImageDTO splashScrn2BgImg;
	private ImageDTO splashScrn2LogoImg;
	private ImageDTO tlbrBgImg;
	/**
	 * Declared after the image fields, but it gets its default in the same way as
	 * sbvCfgType2Color0.
	 */
	private String sbvCfgType1Color0 = AppApprncConsts.DEF_SBV_CFG_TYPE_1_COLOR_0;
	
	/**
	 * True only when id is non-null and not -1. For example, a fresh instance (id -1) gives false,
	 * setId(42L) gives true, and setId(null) gives false.
	 */
	public boolean isHasPersistentId () {
		return (id !=null && id.longValue() != -1L) ? true : false;
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public AppDTO getApp() {
		return app;
	}

	public void setApp(AppDTO app) {
		this.app = app;
	}



	public String getSbvCfgType2Color0() {
		return sbvCfgType2Color0;
	}

	public void setSbvCfgType2Color0(String sbvCfgType2Color0) {
		this.sbvCfgType2Color0 = sbvCfgType2Color0;
	}

	public ImageDTO getSbvCfgRichTxtBgndImg() {
		return sbvCfgRichTxtBgndImg;
	}

	public void setSbvCfgRichTxtBgndImg(ImageDTO sbvCfgRichTxtBgndImg) {
		this.sbvCfgRichTxtBgndImg = sbvCfgRichTxtBgndImg;
	}

	public ImageDTO getSplashScrn2BgImg() {
		return splashScrn2BgImg;
	}

	public void setSplashScrn2BgImg(ImageDTO splashScrn2BgImg) {
		this.splashScrn2BgImg = splashScrn2BgImg;
	}

	public ImageDTO getSplashScrn2LogoImg() {
		return splashScrn2LogoImg;
	}

	public void setSplashScrn2LogoImg(ImageDTO splashScrn2LogoImg) {
		this.splashScrn2LogoImg = splashScrn2LogoImg;
	}

	public ImageDTO getTlbrBgImg() {
		return tlbrBgImg;
	}

	public void setTlbrBgImg(ImageDTO tlbrBgImg) {
		this.tlbrBgImg = tlbrBgImg;
	}

	public String getSbvCfgType1Color0() {
		return sbvCfgType1Color0;
	}

	public void setSbvCfgType1Color0(String sbvCfgType1Color0) {
		this.sbvCfgType1Color0 = sbvCfgType1Color0;
	}
}

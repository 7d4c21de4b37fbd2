/*
 * Holds the listing an Android app shows on the market: title, description, a high-resolution icon
 * with a flag for falling back, a flag for default screenshots, and the build last published.
 * Length limits for title and description are public constants, but nothing in this class checks
 * them, so validation rests with callers. isHasPersistentId exposes, under the bean property name
 * hasPersistentId, whatever ModelHelper.isPersistentId decides about the current id.
 */
package com.beldaro.smob.model.client.appBldr;

import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;
import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;

public class AndroidMarketInfoDTO implements Serializable, BeanModelTag {
	private static final long serialVersionUID = 3698468043008369991L;

	// *******************************************************************
	//  CONSTANTS 
	// *******************************************************************
	public static final int		LISTING_TITLE_MAX_SIZE = 30;
	/**
	 * Title limits are 17 to 30 and description limits 16 to 4000 when a caller applies them. The
	 * empty-string defaults below have length 0 and fall short of both minimums, so a new instance
	 * is not yet a valid listing.
	 */
	public static final int		LISTING_TITLE_MIN_SIZE = 17;
	public static final int		LISTING_DESCR_MAX_SIZE = 4000;
	public static final int		LISTING_DESCR_MIN_SIZE = 16;

	// *******************************************************************
	//  FIELDS 
	// *******************************************************************
	private Long					id = -1L;
	private String					listingTitle = "";
	private String					listingDescription = "";
	
	/**
	 * Null by default; with useDefaultHiResAppIcon also starting false, a new instance has neither
	 * its own image nor the fallback selected.
	 */
	private ImageDTO				hiResAppIconImage;
	private boolean					useDefaultHiResAppIcon;			// true, if hiResAppIconImage defaults to the regular app icon
	
	private boolean					useDefaultAppScreenshots;

	private	AndroidAppBldDTO		pubAndroidAppBld;				// the built app that was published to market,
																	//  null means never published

	// *******************************************************************
	//  GETTERS/SETTERS 
	// *******************************************************************
	public boolean isHasPersistentId() {
		boolean r = ModelHelper.isPersistentId(id);				// persistent, if true, false otherwise
		return r;
	}
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	public String getListingTitle() {
		return listingTitle;
	}
	public void setListingTitle(String listingTitle) {
		this.listingTitle = listingTitle;
	}
	public String getListingDescription() {
		return listingDescription;
	}
	public void setListingDescription(String listingDescription) {
		this.listingDescription = listingDescription;
	}

	public ImageDTO getHiResAppIconImage() {
		return hiResAppIconImage;
	}
	public void setHiResAppIconImage(ImageDTO hiResAppIconImage) {
		this.hiResAppIconImage = hiResAppIconImage;
	}
	
	public void setPubAndroidAppBld(AndroidAppBldDTO pubAndroidAppBld) {
		this.pubAndroidAppBld = pubAndroidAppBld;
	}
	public AndroidAppBldDTO getPubAndroidAppBld() {
		return pubAndroidAppBld;
	}

	public boolean isUseDefaultHiResAppIcon() {
		return useDefaultHiResAppIcon;
	}

	public void setUseDefaultHiResAppIcon(boolean useDefaultHiResAppIcon) {
		this.useDefaultHiResAppIcon = useDefaultHiResAppIcon;
	}

	public boolean isUseDefaultAppScreenshots() {
		return useDefaultAppScreenshots;
	}

	public void setUseDefaultAppScreenshots(boolean useDefaultAppScreenshots) {
		this.useDefaultAppScreenshots = useDefaultAppScreenshots;
	}

	
}

/*
 * Models one app: its naming, version, owner account and profile, platform and template, publish
 * status and request, lifecycle flags, icon and splash images, optional features with per-feature
 * configs, add-ons, appearance data and iOS settings. Most properties are plain fields behind
 * getters and setters that hand out the stored objects themselves, so changing a returned list or
 * map changes this app. lighten0 strips an instance by nulling most references and collections and
 * passing the four images to ImageDTO.lighten0, leaving the id, names, version, flags and
 * optional-feature list intact. Two checks compare the icon and splash images against system
 * default image ids.
 */
package com.beldaro.smob.model.client.appBldr;

import com.beldaro.smob.model.client.AccountDTO;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.SysImageId;
import com.beldaro.smob.model.client.helper.ModelHelper;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.appBldr.AppConfigAddOnDTO;
import com.beldaro.smob.model.shared.appBldr.AppGolfTournamentDTO;
import com.extjs.gxt.ui.client.data.BeanModelTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AppDTO implements Serializable, BeanModelTag {
	private static final long serialVersionUID = -4749432836121672773L;

	// *******************************************************************
	//  CONSTANTS 
	// *******************************************************************
	public static final String	APP_NAME_REGEX = "^[0-9a-zA-Z ]+$";
	/**
	 * The regex above accepts one or more ASCII letters, digits or spaces and nothing else: "My
	 * App 2" matches, "My-App" fails on the hyphen, and an empty name fails because of the +.
	 * Neither the regex nor the 50 limit is applied in this class.
	 */
	public static final String	APP_NAME_REGEX_MSG = "Must be alphanumeric.";
	public static final int		APP_NAME_MAX_SIZE = 50;
	
	/**
	 * Starting value of appVersion for a new instance.
	 */
	public static final int	APP_VERSION_INIT_NUM = 0;

	// *******************************************************************
	//  STATIC FUNCTIONS 
	// *******************************************************************
	public static void lighten0(AppDTO obj) {
		// A null argument is a no-op. Afterwards getAddOns and getOptFtrCfgs return null instead
		// of empty collections, and getProfile and getAppData return null despite their non-null
		// defaults, so code reading a lightened app must check for null.
		if (obj != null) {
			obj.setAccount(null);
			obj.setAppCdashAccess(null);
			obj.setAppData(null);
			obj.setAppGolfTournament(null);
			obj.setAppPlatform(null);
			obj.setAppPublishRequest(null);
			obj.setAppTmpl(null);
			obj.setCdaMap(null);
			obj.setDateCreated(null);
			obj.setProfile(null);
			obj.setPublishStatus(null);
	
			// iOS
			obj.setBasePackageNameSpace(null);
			obj.setIosAppId(null);
			
			// lists
			obj.setAddOns(null);
			obj.setOptFtrCfgs(null);
			
			//images
			ImageDTO.lighten0(obj.getIconImage());
			ImageDTO.lighten0(obj.getSplashScreenImage());
			ImageDTO.lighten0(obj.getApprncBckgrndImg());
			ImageDTO.lighten0(obj.getApprncBttnBckgrndImg());
		}
	}
	
	
	// *******************************************************************
	//  FIELDS 
	// *******************************************************************
	private Long					id = -1L;
	
	/**
	 * Profile, appData and appGolfTournament start as fresh objects so they are non-null on a new
	 * instance; apprnc and the other references start null.
	 */
	private ProfileDTO				profile = new ProfileDTO();
	private AppPlatformDTO			appPlatform;
	private AppTmplDTO				appTmpl;

	private AccountDTO				account;
	private String					appName = "";
	private String					appShortNm = "";									// short name
	private AppDataDTO   			appData = new AppDataDTO();							// companion app data
	
	/**
	 * A plain int, so it can never be null, and lighten0 leaves it unchanged.
	 */
	private int						appVersion = APP_VERSION_INIT_NUM;
	
	private	AppPublishStatus 		publishStatus;
	private	AppPublishRequestDTO	appPublishRequest;
	
	private Date 					dateCreated = new Date();
	
	/**
	 * New apps start enabled, not dirty and not trashed; lighten0 leaves all three flags as they
	 * are.
	 */
	private boolean					enabled = true;
	
	private boolean					buildDirty = false;									// true, if the app was modified since the last build
																						//  i.e. a build is required

	private boolean					trash = false;										// true, if the app was 'deleted'

	private ImageDTO				iconImage;
	private ImageDTO				splashScreenImage;

	
	
	/**
	 * A list, so the same feature can appear more than once unless callers prevent it; nothing
	 * here links it to the keys of optFtrCfgs.
	 */
	private List<AppFeature>		optionalFeatures = new ArrayList<AppFeature>();
	
	
	// optional features
	private AppCdaMapDTO			cdaMap;
	private AppCdashAccessDTO		appCdashAccess;
	private AppGolfTournamentDTO	appGolfTournament = new AppGolfTournamentDTO();
	private AppApprncDTO			apprnc;
	
	/**
	 * One config per feature: putting a config for a feature already present replaces the old one,
	 * as HashMap does for equal keys.
	 */
	private HashMap<AppFeature, AppFtrCfgDTO>	optFtrCfgs = new HashMap<AppFeature, AppFtrCfgDTO>();	// customizations for optional features
	
	
	private List<AppConfigAddOnDTO>	addOns = new ArrayList<AppConfigAddOnDTO>();				// app add-ins for this app

	
	// appearance related
	private ImageDTO  apprncBckgrndImg;
	private ImageDTO  apprncBttnBckgrndImg;
	

	/**
	 * Nulled by lighten0 together with iosAppId.
	 */
	private String basePackageNameSpace;
	
	
	// iOS related
	private String			iosAppId;							// for example,  com.myCompany.myApp
	/**
	 * Unlike iosAppId, lighten0 leaves this URL in place.
	 */
	private String			iosBldResArchUrl;					// for app custom file overrides

	
	// *******************************************************************
	//  LIFE CYCLE 
	// *******************************************************************
	public AppDTO() {
	}
	
	
	// *******************************************************************
	//  GETTERS/SETTERS 
	// *******************************************************************
	public boolean isHasPersistentId() {
		// Delegates to ModelHelper.isPersistentId; the getter name makes this the bean property
		// hasPersistentId.
		boolean r = ModelHelper.isPersistentId(id);				// persistent, if true, false otherwise
		return r;
	}
	
	public Long getId() {
		return id;
	}

	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	public int getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(int appVersion) {
		this.appVersion = appVersion;
	}
	
	public void setId(Long id) {
		this.id = id;
	}

	public ProfileDTO getProfile() {
		return profile;
	}

	public void setProfile(ProfileDTO profile) {
		this.profile = profile;
	}

	public AppPlatformDTO getAppPlatform() {
		return appPlatform;
	}

	public void setAppPlatform(AppPlatformDTO appPlatform) {
		this.appPlatform = appPlatform;
	}

	public AppTmplDTO getAppTmpl() {
		return appTmpl;
	}

	public void setAppTmpl(AppTmplDTO appTmpl) {
		this.appTmpl = appTmpl;
	}

	public AccountDTO getAccount() {
		return account;
	}

	public void setAccount(AccountDTO account) {
		this.account = account;
	}

	public ImageDTO getIconImage() {
		return iconImage;
	}

	public void setIconImage(ImageDTO iconImage) {
		this.iconImage = iconImage;
	}

	public AppDataDTO getAppData() {
		return appData;
	}

	public void setAppData(AppDataDTO appData) {
		this.appData = appData;
	}

	public AppPublishStatus getPublishStatus() {
		return publishStatus;
	}

	public void setPublishStatus(AppPublishStatus publishStatus) {
		this.publishStatus = publishStatus;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	public AppPublishRequestDTO getAppPublishRequest() {
		return appPublishRequest;
	}

	public void setAppPublishRequest(AppPublishRequestDTO appPublishRequest) {
		this.appPublishRequest = appPublishRequest;
	}
	
	public boolean isIconImageDefault() {
		// A null icon yields false. Otherwise the result is true only when the icon's id equals
		// SysImageId.ID_APP_ICON_DEFAULT, compared with equals rather than ==, so equal values
		// match even as different objects.
		return iconImage == null ? false : iconImage.getId().equals(SysImageId.ID_APP_ICON_DEFAULT);
	}

	public boolean isSplashScreenImageDefault() {
		// Same test as isIconImageDefault, against the splash-screen default id; a null splash
		// image counts as not default.
		return splashScreenImage == null ? false : splashScreenImage.getId().equals(SysImageId.ID_APP_SPLASHSCREEN_DEFAULT);
	}

	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setBuildDirty(boolean buildDirty) {
		this.buildDirty = buildDirty;
	}

	public boolean isBuildDirty() {
		return buildDirty;
	}

	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

	public List<AppFeature> getOptionalFeatures() {
		// Returns the live list, so adding or removing features through it changes this app
		// directly.
		return optionalFeatures;
	}

	public void setOptionalFeatures(List<AppFeature> optionalFeatures) {
		this.optionalFeatures = optionalFeatures;
	}

	public void setCdaMap(AppCdaMapDTO cdaMap) {
		this.cdaMap = cdaMap;
	}

	public AppCdaMapDTO getCdaMap() {
		return cdaMap;
	}

	public ImageDTO getSplashScreenImage() {
		return splashScreenImage;
	}

	public void setSplashScreenImage(ImageDTO splashScreenImage) {
		this.splashScreenImage = splashScreenImage;
	}

	public AppCdashAccessDTO getAppCdashAccess() {
		return appCdashAccess;
	}

	public void setAppCdashAccess(AppCdashAccessDTO appCdashAccess) {
		this.appCdashAccess = appCdashAccess;
	}

	public HashMap<AppFeature, AppFtrCfgDTO> getOptFtrCfgs() {
		// Returns the live map; after lighten0 it is null.
		return optFtrCfgs;
	}

	public void setOptFtrCfgs(HashMap<AppFeature, AppFtrCfgDTO> optFtrCfgs) {
		this.optFtrCfgs = optFtrCfgs;
	}

	public String getBasePackageNameSpace() {
		return basePackageNameSpace;
	}

	public void setBasePackageNameSpace(String basePackageNameSpace) {
		this.basePackageNameSpace = basePackageNameSpace;
	}

	public List<AppConfigAddOnDTO> getAddOns() {
		return addOns;
	}

	public void setAddOns(List<AppConfigAddOnDTO> addOns) {
		this.addOns = addOns;
	}


	public ImageDTO getApprncBckgrndImg() {
		return apprncBckgrndImg;
	}

	public void setApprncBckgrndImg(ImageDTO apprncBckgrndImg) {
		this.apprncBckgrndImg = apprncBckgrndImg;
	}


	public ImageDTO getApprncBttnBckgrndImg() {
		return apprncBttnBckgrndImg;
	}

	public void setApprncBttnBckgrndImg(ImageDTO apprncBttnBckgrndImg) {
		this.apprncBttnBckgrndImg = apprncBttnBckgrndImg;
	}



	public String getIosBldResArchUrl() {
		return iosBldResArchUrl;
	}

	public void setIosBldResArchUrl(String iosBldResArchUrl) {
		this.iosBldResArchUrl = iosBldResArchUrl;
	}

	public AppApprncDTO getApprnc() {
		return apprnc;
	}

	public void setApprnc(AppApprncDTO apprnc) {
		this.apprnc = apprnc;
	}

	public AppGolfTournamentDTO getAppGolfTournament() {
		return appGolfTournament;
	}

	public void setAppGolfTournament(AppGolfTournamentDTO appGolfTournament) {
		this.appGolfTournament = appGolfTournament;
	}

	public String getAppShortNm() {
		return appShortNm;
	}

	public void setAppShortNm(String appShortNm) {
		this.appShortNm = appShortNm;
	}


	public String getIosAppId() {
		return iosAppId;
	}

	public void setIosAppId(String iosAppId) {
		this.iosAppId = iosAppId;
	}


}

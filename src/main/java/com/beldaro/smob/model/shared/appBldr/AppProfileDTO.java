/*
 * Ties a profile to an app, with the flags def and sameAsAcctProfile and an attached ApF0EmlDTO.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.appBldr.AppDTO;

import java.io.Serializable;

public class AppProfileDTO implements Serializable {

	private static final long serialVersionUID = -7998287485715620682L;

	/**
	 * The id starts at -1 until assigned. The app, profile and apF0Eml references start as null,
	 * and both flags start false under the Java defaults.
	 */
	private Long id = -1L;
	private AppDTO app;
	private ProfileDTO profile;
	private boolean def;
	private boolean sameAsAcctProfile;
	private ApF0EmlDTO apF0Eml;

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

	public ProfileDTO getProfile() {
		return profile;
	}

	public void setProfile(ProfileDTO profile) {
		this.profile = profile;
	}

	/**
	 * Both flag getters use the is prefix, so their bean property names are def and
	 * sameAsAcctProfile, as listed in AppProfileConsts.
	 */
	public boolean isDef() {
		return def;
	}

	public void setDef(boolean def) {
		this.def = def;
	}

	public boolean isSameAsAcctProfile() {
		return sameAsAcctProfile;
	}

	public void setSameAsAcctProfile(boolean sameAsAcctProfile) {
		this.sameAsAcctProfile = sameAsAcctProfile;
	}

	public ApF0EmlDTO getApF0Eml() {
		return apF0Eml;
	}

	public void setApF0Eml(ApF0EmlDTO apF0Eml) {
		this.apF0Eml = apF0Eml;
	}

}

/*
 * Serializable holder for one app's settings: a contact profile and a payment map, each paired
 * with a flag choosing whether the account-level version applies, plus the app's external links
 * and text-message actions. Getters hand back the held objects and collections themselves, so
 * callers change this object's state through them. Setters replace the references outright.
 */
package com.beldaro.smob.model.client.appBldr;

import com.beldaro.smob.model.client.PaymentMapDTO;
import com.beldaro.smob.model.client.ProfileDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppDataDTO implements Serializable {
	private static final long serialVersionUID = 6017463303318141600L;

	/**
	 * Defaults to -1 rather than null, so a fresh object reports -1 until setId is called.
	 */
	private Long id = -1L;
	private AppDTO app;
	/**
	 * Starts as an empty ProfileDTO, so the getter returns an object until a caller sets null.
	 */
	private ProfileDTO contactProfile = new ProfileDTO();
	/**
	 * Defaults to true; contactProfile is kept regardless of this flag, as is paymentMap with its
	 * own flag below.
	 */
	private boolean useAccountProfile = true;
	private PaymentMapDTO paymentMap = new PaymentMapDTO();
	private boolean useAccountPaymentMap = true;
	/**
	 * A HashSet decides duplicates by AppExtLinkDTO's equals and hashCode, which that class does
	 * not override, so only the very same instance counts as a duplicate.
	 */
	private Set<AppExtLinkDTO> externalLinks = new HashSet<AppExtLinkDTO>();
	/**
	 * A List, unlike externalLinks, keeps insertion order and allows repeats.
	 */
	private List<AppTxtMsgActionDTO> txtMsgActions = new ArrayList<AppTxtMsgActionDTO>();
	
	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return id;
	}
	public AppDTO getApp() {
		return app;
	}
	public void setApp(AppDTO app) {
		this.app = app;
	}
	
	public ProfileDTO getContactProfile() {
		return contactProfile;
	}
	public void setContactProfile(ProfileDTO contactProfile) {
		this.contactProfile = contactProfile;
	}
	public void setUseAccountProfile(boolean useAccountProfile) {
		this.useAccountProfile = useAccountProfile;
	}
	public boolean isUseAccountProfile() {
		return useAccountProfile;
	}

	public Set<AppExtLinkDTO> getExternalLinks() {
		return externalLinks;
	}
	public void setExternalLinks(Set<AppExtLinkDTO> externalLinks) {
		this.externalLinks = externalLinks;
	}
	
	public PaymentMapDTO getPaymentMap() {
		return paymentMap;
	}
	public void setPaymentMap(PaymentMapDTO paymentMap) {
		this.paymentMap = paymentMap;
	}
	
	public boolean isUseAccountPaymentMap() {
		return useAccountPaymentMap;
	}
	public void setUseAccountPaymentMap(boolean useAccountPaymentMap) {
		this.useAccountPaymentMap = useAccountPaymentMap;
	}
	
	public List<AppTxtMsgActionDTO> getTxtMsgActions() {
		return txtMsgActions;
	}
	public void setTxtMsgActions(List<AppTxtMsgActionDTO> txtMsgActions) {
		this.txtMsgActions = txtMsgActions;
	}
}

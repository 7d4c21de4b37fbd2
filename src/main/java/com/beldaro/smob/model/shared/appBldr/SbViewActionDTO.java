/*
 * Describes what happens when a view is used. It holds a link to the view that owns it, plus one
 * reference for each kind of target: another view, a content page, a feed, a form, a link, and so
 * on. Every target field starts null. No code in this class requires that only one target is set,
 * so readers must check the fields themselves. The class only stores and returns references.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;
import com.beldaro.smob.model.shared.lctr.LctrDTO;

import java.io.Serializable;

public class SbViewActionDTO implements Serializable {
	/**
	 * Uses the same test as the other DTOs, so the starting id of -1 is judged by
	 * ModelHelper.isPersistentId.
	 */
	public boolean isHasPersistentId() {
		boolean retVal = ModelHelper.isPersistentId(id);
		return retVal;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public SbViewDTO getView() {
		return view;
	}
	/**
	 * The parameter is named parent. It sets the view that owns this action, not the view the
	 * action opens.
	 */
	public void setView(SbViewDTO parent) {
		this.view = parent;
	}
	public AppExtLinkDTO getExtLink() {
		return extLink;
	}
	public void setExtLink(AppExtLinkDTO extLink) {
		this.extLink = extLink;
	}
	public AppTxtMsgActionDTO getTxtMsgAction() {
		return txtMsgAction;
	}
	public void setTxtMsgAction(AppTxtMsgActionDTO txtMsgAction) {
		this.txtMsgAction = txtMsgAction;
	}
	public SbViewDTO getScreenView() {
		return screenView;
	}
	/**
	 * The parameter is named child. It sets the view this action leads to, which is separate from
	 * the owning view in view.
	 */
	public void setScreenView(SbViewDTO child) {
		this.screenView = child;
	}
	public AppF0FormDTO getAppF0Form() {
		return appF0Form;
	}
	public void setAppF0Form(AppF0FormDTO appF0Form) {
		this.appF0Form = appF0Form;
	}
	public AppContentPageDTO getContentPage() {
		return contentPage;
	}
	public void setContentPage(AppContentPageDTO contentPage) {
		this.contentPage = contentPage;
	}
	public AppFndOnMapEntryDTO getFndOnMapEntry() {
		return fndOnMapEntry;
	}
	public void setFndOnMapEntry(AppFndOnMapEntryDTO fndOnMapEntry) {
		this.fndOnMapEntry = fndOnMapEntry;
	}
	public AppFacebookLnchrDTO getFacebookLnchr() {
		return facebookLnchr;
	}
	public void setFacebookLnchr(AppFacebookLnchrDTO facebookLnchr) {
		this.facebookLnchr = facebookLnchr;
	}
	/**
	 * The accessor names keep the Dailer spelling, which matches FIELD_PHONE_DIALER_ACTION's
	 * value.
	 */
	public AppPhoneDialerActionDTO getPhoneDailerAction() {
		return phoneDailerAction;
	}
	public void setPhoneDailerAction(AppPhoneDialerActionDTO phoneDailerAction) {
		this.phoneDailerAction = phoneDailerAction;
	}
	public AppEmailComposeActionDTO getEmailComposeAction() {
		return emailComposeAction;
	}
	public void setEmailComposeAction(AppEmailComposeActionDTO applEmailAction) {
		this.emailComposeAction = applEmailAction;
	}
	public AppWebFeedDTO getWebFeed() {
		return webFeed;
	}
	public void setWebFeed(AppWebFeedDTO webFeed) {
		this.webFeed = webFeed;
	}
	public AppSehcF0FormLnkDTO getSehcF0FormLnk() {
		return sehcF0FormLnk;
	}
	public void setSehcF0FormLnk(AppSehcF0FormLnkDTO sehcF0FormLnk) {
		this.sehcF0FormLnk = sehcF0FormLnk;
	}



	public AppGolfTournamentDTO getGolfTournament() {
		return golfTournament;
	}
	public void setGolfTournament(AppGolfTournamentDTO golfTournament) {
		this.golfTournament = golfTournament;
	}



	public AppCntctMeCfgDTO getCntctMeCfg() {
		return cntctMeCfg;
	}
	public void setCntctMeCfg(AppCntctMeCfgDTO cntctMeCfg) {
		this.cntctMeCfg = cntctMeCfg;
	}


	
	
	public AppMiTrkDTO getAppMiTrk() {
		return appMiTrk;
	}
	public void setAppMiTrk(AppMiTrkDTO appMiTrk) {
		this.appMiTrk = appMiTrk;
	}
	public LctrDTO getLctr() {
		return lctr;
	}
	public void setLctr(LctrDTO lctr) {
		this.lctr = lctr;
	}
	public AppMdvDTO getMdv() {
		return mdv;
	}
	public void setMdv(AppMdvDTO mdv) {
		this.mdv = mdv;
	}
	private static final long serialVersionUID = -8955149763321937402L;
	/**
	 * Starts at -1 until a saved id is assigned.
	 */
	private Long id = -1L;
	/**
	 * The owning view. screenView is the target view, so the two fields must not be swapped.
	 */
	private SbViewDTO view;
	private SbViewDTO screenView;
	private AppExtLinkDTO extLink;
	private AppTxtMsgActionDTO txtMsgAction;
	private AppF0FormDTO appF0Form;
	private AppContentPageDTO contentPage;
	private AppFndOnMapEntryDTO fndOnMapEntry;
	private AppFacebookLnchrDTO facebookLnchr;
	private AppPhoneDialerActionDTO phoneDailerAction;
	private AppEmailComposeActionDTO emailComposeAction;
	private AppWebFeedDTO webFeed;
	private AppSehcF0FormLnkDTO sehcF0FormLnk;
	/**
	 * Unlike most fields here, this one and appMiTrk have no name constant in
	 * SbViewActionConstants.
	 */
	private AppGolfTournamentDTO golfTournament;
	private AppCntctMeCfgDTO cntctMeCfg;	
	private AppMiTrkDTO appMiTrk;
	private LctrDTO lctr;
	private AppMdvDTO mdv;
}

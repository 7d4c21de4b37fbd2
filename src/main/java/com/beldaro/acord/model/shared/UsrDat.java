/*
 * Serializable bundle holding an AccountDTO and AgencyDTO, a set of boolean access and permission
 * flags, several URL strings, a root FileMetadataDTO, a GeoCntryStateDTO and the current Vw value.
 * Fields are independent: no setter reads or updates another field, so keeping flags and URLs
 * consistent is up to whoever fills the object. The nested Vw enum lists the views and offers
 * static tests that group the Cda values. On a new instance booleans are false and object fields
 * null, and getAgncyOwnr versus isAgncyOwnr are the only pair offering a null-safe read.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class UsrDat implements Serializable {
	private static final long serialVersionUID = 4431237403413529228L;
	private AccountDTO acct;
	/**
	 * Primitive flags default to false, so a freshly built instance reports no access until each
	 * setter is called with true.
	 */
	private boolean hasCertCntrAccs;
	private boolean hasFrmPblshrAccs;
	private boolean hasProfilesAccs;
	private boolean hasDocSgnAccs;
	private boolean hasCashboxAccs;
	private boolean hasMblSbmAccs;
	private boolean hasGaacFunctionality;
	private boolean gaacLoginInfoSaved;
	private boolean hasAvlSlots;
	private boolean hasAvlQuota;
	private boolean hasAvlFrmPblshrUnits;
	/**
	 * URL fields are plain strings, null until set; nothing here checks their format or that a URL
	 * is present when its matching flag is true.
	 */
	private String certCntrSubscrUrl;
	private String docSgnSubscrUrl;
	private String frmPblshrSubscrUrl;
	private String cashBoxSubscrUrl;
	private String profilesSubscrUrl;
	private String mblSbmSubscrUrl;
	private String strgUpgrdUrl;
	private String frmPblshrUpgrdUrl;
	private String logoUrl;
	private boolean allwOpnAsOvi;
	private boolean allwOpnAsPdf;
	private boolean allwOpnAsHtml;
	private boolean allwAdminF0FormDelOpn;
	private boolean allwAdminCdaF0FormLibDwnldOpn;
	private boolean impersonating;
	private boolean oldAppLnkAvl;
	private FileMetadataDTO rtFldr;
	/**
	 * Nested enum of views; declaration order fixes ordinals, so inserting a constant mid-list
	 * shifts the ordinal of every constant after it.
	 */
	public enum Vw {
		Admin,
		TellaNor,
		TellaNorLite,
		DocSgnRqstDtl,
		DocSgnSgnrWrkspc,
		PblshdFormEdtAsOvi,
		DocSgnRqstEdt,
		PblshdFormEdtAsGce,
		CdaQuickGuide,
		CdaAdvFiles,
		CdaAdvPrfls,
		CdaAdvCert
		;
		
		
		/**
		 * Static and non-final, so it is one shared String for the whole enum rather than per
		 * constant, and any code can reassign it.
		 */
		public static String CdaQuickGuideLbl = "Quick Forms";
		
		
		/**
		 * True for CdaQuickGuide or any of the three values isCdaAdv accepts; for example
		 * CdaAdvPrfls gives true and Admin gives false. vw must be non-null, since equals is
		 * called on it.
		 */
		public static boolean isCda(Vw vw) {
			return vw.equals(Vw.CdaQuickGuide) || isCdaAdv(vw);
		}
		/**
		 * Matches exactly CdaAdvFiles, CdaAdvPrfls and CdaAdvCert, so CdaQuickGuide gives false
		 * here though isCda gives true. A null vw throws NullPointerException.
		 */
		public static boolean isCdaAdv(Vw vw) {
			return vw.equals(Vw.CdaAdvFiles) || vw.equals(Vw.CdaAdvPrfls) || vw.equals(Vw.CdaAdvCert);
		}
	}
	/**
	 * Null until setVw is called; passing it to isCda or isCdaAdv while still null would throw.
	 */
	private Vw vw;
	/**
	 * Boxed so it can be null; getAgncyOwnr returns the raw value and isAgncyOwnr reads null as
	 * false.
	 */
	private Boolean agncyOwnr;
	private AgencyDTO agncy;
	private String urlRsrcYoutubeHelpQuickGuide;
	private String urlRsrcMyPhpFAQ;
	private GeoCntryStateDTO acctCntryState;

	private boolean hasSepAcctMap;
	
	public String getLogoUrl() {
		return logoUrl;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	/**
	 * Returned and stored by reference like every object field here; no copy is made on get or
	 * set.
	 */
	public FileMetadataDTO getRtFldr() {
		return rtFldr;
	}
	public void setRtFldr(FileMetadataDTO rtFldr) {
		this.rtFldr = rtFldr;
	}
	public Vw getVw() {
		return vw;
	}
	public void setVw(Vw vw) {
		this.vw = vw;
	}
	public AccountDTO getAcct() {
		return acct;
	}
	public void setAcct(AccountDTO acct) {
		this.acct = acct;
	}
	public boolean isHasAvlSlots() {
		return hasAvlSlots;
	}
	public void setHasAvlSlots(boolean hasAvlSlots) {
		this.hasAvlSlots = hasAvlSlots;
	}
	public boolean isHasAvlQuota() {
		return hasAvlQuota;
	}
	public void setHasAvlQuota(boolean hasAvlQuota) {
		this.hasAvlQuota = hasAvlQuota;
	}
	public boolean isHasCertCntrAccs() {
		return hasCertCntrAccs;
	}
	public void setHasCertCntrAccs(boolean hasCertCntrAccs) {
		this.hasCertCntrAccs = hasCertCntrAccs;
	}
	public boolean isHasFrmPblshrAccs() {
		return hasFrmPblshrAccs;
	}
	public void setHasFrmPblshrAccs(boolean hasFrmPblshrAccs) {
		this.hasFrmPblshrAccs = hasFrmPblshrAccs;
	}
	public String getCertCntrSubscrUrl() {
		return certCntrSubscrUrl;
	}
	public void setCertCntrSubscrUrl(String certCntrSubscrUrl) {
		this.certCntrSubscrUrl = certCntrSubscrUrl;
	}
	public String getFrmPblshrSubscrUrl() {
		return frmPblshrSubscrUrl;
	}
	public void setFrmPblshrSubscrUrl(String frmPblshrSubscrUrl) {
		this.frmPblshrSubscrUrl = frmPblshrSubscrUrl;
	}
	public boolean isHasAvlFrmPblshrUnits() {
		return hasAvlFrmPblshrUnits;
	}
	public void setHasAvlFrmPblshrUnits(boolean hasAvlFrmPblshrUnits) {
		this.hasAvlFrmPblshrUnits = hasAvlFrmPblshrUnits;
	}
	public String getStrgUpgrdUrl() {
		return strgUpgrdUrl;
	}
	public void setStrgUpgrdUrl(String strgUpgrdUrl) {
		this.strgUpgrdUrl = strgUpgrdUrl;
	}
	public String getFrmPblshrUpgrdUrl() {
		return frmPblshrUpgrdUrl;
	}
	public void setFrmPblshrUpgrdUrl(String frmPblshrUpgrdUrl) {
		this.frmPblshrUpgrdUrl = frmPblshrUpgrdUrl;
	}
	/**
	 * Returns null when never set, so callers needing a plain boolean should use isAgncyOwnr.
	 */
	public Boolean getAgncyOwnr() {
		return agncyOwnr;
	}
	/**
	 * Unboxes with a null guard: null gives false, TRUE gives true, FALSE gives false.
	 */
	public boolean isAgncyOwnr() {
		return agncyOwnr != null ? agncyOwnr : false;
	}
	public void setAgncyOwnr(Boolean agncyOwnr) {
		this.agncyOwnr = agncyOwnr;
	}
	public boolean isHasMblSbmAccs() {
		return hasMblSbmAccs;
	}
	public void setHasMblSbmAccs(boolean hasMblSbmAccs) {
		this.hasMblSbmAccs = hasMblSbmAccs;
	}
	public String getMblSbmSubscrUrl() {
		return mblSbmSubscrUrl;
	}
	public void setMblSbmSubscrUrl(String mblSbmSubscrUrl) {
		this.mblSbmSubscrUrl = mblSbmSubscrUrl;
	}
	public boolean isImpersonating() {
		return impersonating;
	}
	public void setImpersonating(boolean impersonating) {
		this.impersonating = impersonating;
	}
	public boolean isOldAppLnkAvl() {
		return oldAppLnkAvl;
	}
	public void setOldAppLnkAvl(boolean oldAppLnkAvl) {
		this.oldAppLnkAvl = oldAppLnkAvl;
	}
	public boolean isHasDocSgnAccs() {
		return hasDocSgnAccs;
	}
	/**
	 * Writes the same field as setHasDocSgnAccs, so the two setters are interchangeable.
	 */
	public void setDocSgnAccs(boolean hasDocSgnAccs) {
		this.hasDocSgnAccs = hasDocSgnAccs;
	}
	public String getDocSgnSubscrUrl() {
		return docSgnSubscrUrl;
	}
	public void setDocSgnSubscrUrl(String docSgnSubscrUrl) {
		this.docSgnSubscrUrl = docSgnSubscrUrl;
	}
	public AgencyDTO getAgncy() {
		return agncy;
	}
	public void setAgncy(AgencyDTO agncy) {
		this.agncy = agncy;
	}
	public boolean isHasGaacFunctionality() {
		return hasGaacFunctionality;
	}
	public void setHasGaacFunctionality(boolean hasGaacFunctionality) {
		this.hasGaacFunctionality = hasGaacFunctionality;
	}
	public boolean isHasCashboxAccs() {
		return hasCashboxAccs;
	}
	public void setHasCashboxAccs(boolean hasCashboxAccs) {
		this.hasCashboxAccs = hasCashboxAccs;
	}
	public boolean isHasProfilesAccs() {
		return hasProfilesAccs;
	}
	public void setHasProfilesAccs(boolean hasProfilesAccs) {
		this.hasProfilesAccs = hasProfilesAccs;
	}
	public String getCashBoxSubscrUrl() {
		return cashBoxSubscrUrl;
	}
	public void setCashBoxSubscrUrl(String cashBoxSubscrUrl) {
		this.cashBoxSubscrUrl = cashBoxSubscrUrl;
	}
	public String getProfilesSubscrUrl() {
		return profilesSubscrUrl;
	}
	public void setProfilesSubscrUrl(String profilesSubscrUrl) {
		this.profilesSubscrUrl = profilesSubscrUrl;
	}
	/**
	 * Same effect as setDocSgnAccs; both assign hasDocSgnAccs, read back through isHasDocSgnAccs.
	 */
	public void setHasDocSgnAccs(boolean hasDocSgnAccs) {
		this.hasDocSgnAccs = hasDocSgnAccs;
	}
	public boolean isGaacLoginInfoSaved() {
		return gaacLoginInfoSaved;
	}
	public void setGaacLoginInfoSaved(boolean gaacLoginInfoSaved) {
		this.gaacLoginInfoSaved = gaacLoginInfoSaved;
	}
	/**
	 * The three allwOpnAs flags are set independently, so all, some or none may be true at once.
	 */
	public boolean isAllwOpnAsOvi() {
		return allwOpnAsOvi;
	}
	public void setAllwOpnAsOvi(boolean allwOpnAsOvi) {
		this.allwOpnAsOvi = allwOpnAsOvi;
	}
	public boolean isAllwOpnAsPdf() {
		return allwOpnAsPdf;
	}
	public void setAllwOpnAsPdf(boolean allwOpnAsPdf) {
		this.allwOpnAsPdf = allwOpnAsPdf;
	}
	public boolean isAllwOpnAsHtml() {
		return allwOpnAsHtml;
	}
	public void setAllwOpnAsHtml(boolean allwOpnAsHtml) {
		this.allwOpnAsHtml = allwOpnAsHtml;
	}
	public boolean isHasSepAcctMap() {
		return hasSepAcctMap;
	}
	public void setHasSepAcctMap(boolean hasSepAcctMap) {
		this.hasSepAcctMap = hasSepAcctMap;
	}
	public boolean isAllwAdminCdaF0FormLibDwnldOpn() {
		return allwAdminCdaF0FormLibDwnldOpn;
	}
	public void setAllwAdminCdaF0FormLibDwnldOpn(boolean allwAdminCdaF0FormLibDwnldOpn) {
		this.allwAdminCdaF0FormLibDwnldOpn = allwAdminCdaF0FormLibDwnldOpn;
	}
	public boolean isAllwAdminF0FormDelOpn() {
		return allwAdminF0FormDelOpn;
	}
	public void setAllwAdminF0FormDelOpn(boolean allwAdminF0FormDelOpn) {
		this.allwAdminF0FormDelOpn = allwAdminF0FormDelOpn;
	}
	public String getUrlRsrcYoutubeHelpQuickGuide() {
		return urlRsrcYoutubeHelpQuickGuide;
	}
	public void setUrlRsrcYoutubeHelpQuickGuide(String urlRsrcYoutubeHelpQuickGuide) {
		this.urlRsrcYoutubeHelpQuickGuide = urlRsrcYoutubeHelpQuickGuide;
	}
	public String getUrlRsrcMyPhpFAQ() {
		return urlRsrcMyPhpFAQ;
	}
	public void setUrlRsrcMyPhpFAQ(String urlRsrcMyPhpFAQ) {
		this.urlRsrcMyPhpFAQ = urlRsrcMyPhpFAQ;
	}
	/**
	 * Null on a new instance; as with acct and agncy, no getter here substitutes a default for
	 * null.
	 */
	public GeoCntryStateDTO getAcctCntryState() {
		return acctCntryState;
	}
	public void setAcctCntryState(GeoCntryStateDTO acctCntryState) {
		this.acctCntryState = acctCntryState;
	}
}

/*
 * Constants shared across the app: view keys, servlet context and REST path fragments, session
 * timeouts, image and page sizes, file-tree modes, and enums for search type, sort order, email
 * status and the searchable properties of profiles and policies. REST sub-paths are defined once
 * as bare parts, and the full paths are derived by prefixing a slash, so the two stay in step. The
 * description-bearing enums expose their display text, and the descrOf methods map that text back
 * to a constant.
 */
package com.beldaro.acord.constants;

public class CDAConstants {

//--- MisC
	
	public static final String PRTL_SMPL_NM = "Portal";
	public static final String Y = "Y";
	public static final String N = "N";
	public static final String V_AGENT_PRO = "V_AGENT_PRO";
	public static final String V_MY_PRO = "V_MY_PRO";
	public static final String V_FREQ_PRO = "V_FREQ_PRO";
	public static final String V_RECENT_PRO = "V_RECENT_PRO";
	public static final String V_AGENCY_PRO = "V_AGENCY_PRO";
	public static final String V_SEARCH_PRO = "V_SEARCH_PRO";
	public static final String V_NEW_PRO = "V_NEW_PRO";
	
	public static final String MY_PROFILE_LABEL = "My Profile";
	
	public static final String SRV_CDA_SIGN_UP_4_PATH = "/srv/CdaSignUp4";
	public static final String MWAPP_SIGN_UP_PATH = "/mwapp/app/entryPoint/signup/Signup.jsp";
	
// --- cdars/rest-srv Servlet
	public static final String CDARS_CTX_PATH = "/cdars";
	/**
	 * Resolves to "/cdars/rest-srv". Changing CDARS_CTX_PATH moves this as well.
	 */
	public static final String CDARS_RESTSRV_CTX_PATH = CDARS_CTX_PATH + "/rest-srv";
	
	/**
	 * Bare path parts without a leading slash. The slash-prefixed forms below are derived from
	 * them, so edit the part, not the full path.
	 */
	public static final String CDARS_FILE_SYSTEM_RS_PATH_PART = "fs";
	public static final String CDARS_SECURE_FILE_SYSTEM_RS_PATH_PART = "secure/fs";
	public static final String CDARS_SECURE_ACCOUNT_RS_PATH_PART = "secure/account";
	public static final String CDARS_SIGNUP_RS_PATH_PART = "signUp";
	public static final String CDARS_SBN_INVTTN_RS_PATH_PART = "sbn/invttn";
	public static final String CDARS_SECURE_PHOTO_RS_PATH_PART = "secure/photo";
	public static final String CDARS_SECURE_EMAIL_RS_PATH_PART = "secure/email";
	
	/**
	 * Each full path is "/" plus its part, e.g. "/secure/fs" for the secure file system.
	 */
	public static final String CDARS_FILE_SYSTEM_RS_PATH = "/" + CDARS_FILE_SYSTEM_RS_PATH_PART;
	public static final String CDARS_SECURE_FILE_SYSTEM_RS_PATH = "/" + CDARS_SECURE_FILE_SYSTEM_RS_PATH_PART;
	/**
	 * Despite its name, this is built from the invitation part and resolves to "/sbn/invttn".
	 */
	public static final String CDARS_SBN_INVTTN_PASS_RS_PATH = "/" + CDARS_SBN_INVTTN_RS_PATH_PART;
	public static final String CDARS_SECURE_ACCOUNT_RS_PATH = "/" + CDARS_SECURE_ACCOUNT_RS_PATH_PART;
	public static final String CDARS_SIGNUP_RS_PATH = "/" + CDARS_SIGNUP_RS_PATH_PART; 
	public static final String CDARS_SECURE_PHOTO_RS_PATH = "/" + CDARS_SECURE_PHOTO_RS_PATH_PART;
	public static final String CDARS_SECURE_EMAIL_RS_PATH = "/" + CDARS_SECURE_EMAIL_RS_PATH_PART;
	


	//--- Session TimeOut
	
	public static final int SESH_TIMEOUT_IN_SECS = 1800;
	/**
	 * 21600 s is 6 hours, against the 1800 s (30 minutes) of the default session timeout.
	 */
	public static final int SESH_FRM_EDT_TIMEOUT_IN_SECS = 21600;
	/**
	 * If passed to the servlet API's HttpSession.setMaxInactiveInterval, a negative value means
	 * the session never expires from inactivity.
	 */
	public static final int SESH_FREE_FORM_SIGNUP_TIMEOUT_IN_SECS = -1;
	
	
	//--- Note
	public static final int COMMENT_MAX_LENGTH = 1000;
	public static final String SUPPORT_EML_ADDR = "support@mail.example";
	public static final String SUPPORT_PHN_NMBR = "1-800-555-0100";
	
	
	
	//--- 
	public static final int SZ_PRFL_PHOTO_W = 75;
	public static final int SZ_PRFL_PHOTO_H = 75;
	/**
	 * A second, smaller square photo size, 48 × 48, next to the 75 × 75 one above.
	 */
	public static final int SZ_PRFL_PHOTO_W2 = 48;
	public static final int SZ_PRFL_PHOTO_H2 = 48;
	public static final int SZ_LOGO_W_PXL = 392;
	public static final int SZ_LOGO_H = 40;
	 
	
	
	
	//--- Pages
	public static final int APP_PAGE_HDR_MARGIN = 2;
	/**
	 * Header height is a 40 px bar plus the margin on both sides: 40 + 2 × 2 = 44.
	 */
	public static final int APP_PAGE_HDR_H   = 40 + 2 * APP_PAGE_HDR_MARGIN;
	
	
	//--- Tree
	public static String MY_FILES_ONLY 					= "MY_FILES_ONLY";
	/**
	 * Each tree mode's string value is the same as its field name.
	 */
	public static String TREE_MY_FILES_ONLY 			= "TREE_MY_FILES_ONLY";
	public static String TREE_ALL_FILES 				= "TREE_ALL_FILES";
	public static String TREE_CERT_FILES_ONLY 			= "TREE_CERT_FILES_ONLY";
	public static String TREE_BLANK_FORMS 				= "TREE_BLANK_FORMS";
	public static String TREE_PUBLISHABLE_BLANK_FORMS 	= "TREE_PUBLISHABLE_BLANK_FORMS";
	
	public static enum CategoryType {
		GROUP
	}
	
	//--- Search
	public static enum SearchType {
		SIMPLE("Simple"), 
		ADVANCED("Advanced Search"), 
		ADVANCED_GROUP("Group");
		
		private String descr;
		private SearchType(String descr){
			this.descr = descr;
		}
		public String getDescr(){
			return descr;
		}
		
		/**
		 * Compares display text rather than identity. Because all three descriptions differ, this
		 * is true only for SIMPLE. ADVANCED_GROUP is neither simple nor advanced.
		 */
		public boolean isSimple(){
			return descr.equals(SIMPLE.getDescr());
		}
		public boolean isAdvanced(){
			return descr.equals(ADVANCED.getDescr());
		}
	}
	
	public static enum SortOrder {
		ASCENDING ("Ascending"),
		DESCENDING ("Descending");
		
		private String descr;
		private SortOrder(String descr){
			this.descr = descr;
		}
		public String getDescr(){
			return descr;
		}
		/**
		 * As in SearchType, the test goes through the description text. With the two distinct
		 * labels it holds only for ASCENDING.
		 */
		public boolean isAscending(){
			return descr.equals(ASCENDING.getDescr());
		}
		public boolean isDescending(){
			return descr.equals(DESCENDING.getDescr());
		}
		/**
		 * Returns null for null, blank or unmatched input. The match is exact and case-sensitive,
		 * and only the emptiness test trims. So "Descending" gives DESCENDING, while " Descending"
		 * or "descending" gives null.
		 */
		public static SortOrder descrOf(String d){
			if(d != null && !d.trim().equals("")){
				if(d.equals(ASCENDING.getDescr())){
					return ASCENDING;
				} else if (d.equals(DESCENDING.getDescr())){
					return DESCENDING;
				}
			}
			return null;
		}
	}

	//--- Entity Property
	public static enum ProfileEntityProperty {
		/**
		 * The description strings are the labels shown for each property. isName and isCompanyName
		 * below depend on the NAME and COMPANY labels staying unique.
		 */
		NAME ("Name"), 
		PHONE_NUMBER ("Phone Number"), 
		MOBILE_NUMBER ("Mobile Number"), 
		FAX_NUMBER ("Fax Number"), 
		EMAIL ("Email"), 
		WEBSITE ("Website"), 
		COMPANY ("Company"), 
		TITLE ("Title"), 
		RESPONSIBILITY ("Responsibility"), 
		RELATIONSHIP_TYPE ("Relationship Type"), 
		 
		STREET_ADDRESS_LINE_1 ("Street Address Line 1"), 
		STREET_ADDRESS_LINE_2 ("Street Address Line 2"), 
		STREET_ADDRESS_CITY ("Street Address City"), 
		STREET_ADDRESS_STATE ("Street Address State/Province Abbreviation"), 
		STREET_ADDRESS_ZIP ("Street Address Zip Code"), 
		
		MAILING_ADDRESS_LINE_1 ("Mailing Address Line 1"), 
		MAILING_ADDRESS_LINE_2 ("Mailing Address Line 2"), 
		MAILING_ADDRESS_CITY ("Mailing Address City"), 
		MAILING_ADDRESS_STATE ("Mailing Address State/Province Abbreviation"), 
		MAILING_ADDRESS_ZIP ("Mailing Address Zip Code"),
		 
		INSPECTION_CONTACT_NAME ("Inspection Contact"), 
		INSPECTION_CONTACT_PHONE_NUMBER ("Inspection Phone Number"), 
		INSPECTION_CONTACT_EMAIL ("Inspection Email"), 
		
		ACCOUNTING_CONTACT_NAME ("Accounting Contact"), 
		ACCOUNTING_CONTACT_PHONE_NUMBER ("Accounting Phone Number"), 
		ACCOUNTING_CONTACT_EMAIL ("Accounting Email"), 
		
		DESCRIPTION ("Description"), 
		TYPE ("Type"),
		TRASH ("Trash");
	
		private String descr;
		private ProfileEntityProperty(String descr)
		{
			this.descr = descr;
		}
		public String getDescr(){
			return descr;
		}
		public boolean isName(){
			return descr.equals(NAME.getDescr());
		}
		public boolean isCompanyName(){
			return descr.equals(COMPANY.getDescr());
		}
	}
	
	
	public static enum PolicyEntityProperty {
		POLICY_NUMBER ("Policy Number"),
		TYPE ("Policy Type"),
		TYPE_NAME ("Type Name"),
		NOTE ("Note"),
		COMMISSION_PCT ("Commission Pct"),
		COMMISSION ("Commission"),
		INSURANCE_COMPANY_NAME ("Insurance Company Name"),
		ESTIMATED_PREMIUM ("Estimated Premium"),
		STATUS ("Status"),
		EFFECTIVE_DATE ("Effective Date"),
		EXPIRATION_DATE ("Expiration Date"),
		PROFILE_ID ("Profile ID"),
		PRFL_NM ("Profile Name");
		
		private String descr;
		private PolicyEntityProperty(String descr){
			this.descr = descr;
		}
		public String getDescr(){
			return descr;
		}
		
		/**
		 * Maps a label back through an explicit chain of eleven exact, case-sensitive comparisons.
		 * For example, "Policy Type" gives TYPE. NOTE and PRFL_NM have no branch, so "Note" and
		 * "Profile Name" return null, just as blank or unknown text does. Since each test uses
		 * equals, "Commission" and "Commission Pct" cannot shadow each other whatever the order.
		 */
		public static PolicyEntityProperty descrOf(String d){
			if(d != null && !d.trim().equals("")){
				if(d.equals(POLICY_NUMBER.getDescr())){
					return POLICY_NUMBER;
				} else if (d.equals(TYPE.getDescr())) {
					return TYPE;
				} else if (d.equals(TYPE_NAME.getDescr())) {
					return TYPE_NAME;
				} else if (d.equals(COMMISSION_PCT.getDescr())) {
					return COMMISSION_PCT;
				} else if (d.equals(COMMISSION.getDescr())) {
					return COMMISSION;
				} else if (d.equals(INSURANCE_COMPANY_NAME.getDescr())) {
					return INSURANCE_COMPANY_NAME;
				} else if (d.equals(ESTIMATED_PREMIUM.getDescr())) {
					return ESTIMATED_PREMIUM;
				} else if (d.equals(STATUS.getDescr())) {
					return STATUS;
				} else if (d.equals(EFFECTIVE_DATE.getDescr())) {
					return EFFECTIVE_DATE;
				} else if (d.equals(EXPIRATION_DATE.getDescr())) {
					return EXPIRATION_DATE;
				} else if (d.equals(PROFILE_ID.getDescr())) {
					return PROFILE_ID;
				}
			}
			return null;
		}
	}
	
	//--- Email
	public static enum EMAIL_STATUS {
		/**
		 * Status values for an email; each constant's name is its only data.
		 */
		FAILED, OUTBOX, SENT
	}
}

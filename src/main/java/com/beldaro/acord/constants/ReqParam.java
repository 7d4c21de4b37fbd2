/*
 * Short HTTP request parameter names shared by pages and handlers, grouped by feature: signatures,
 * account, file and view ids, generic positional slots, image scaling, paging, and the field names
 * of the profile search, sign-up and certificate-holder search forms. As interface fields, every
 * one is implicitly public static final. All the names share one parameter namespace, so each
 * value must stay unique across groups. The nested Utils class adds the print-dialog flag to a
 * URL, choosing "?" or "&" by whether a query string is already there.
 */
package com.beldaro.acord.constants;

public interface ReqParam {
	
	public static final String SALT = "s";
	/**
	 * @see SALT
	 */
	public static final String SIG_ID = "sig";
	/**
	 * The signature text travels under its own key, separate from the signature id.
	 */
	public static final String SIG_TEXT = "sigt";
	
	public static final String UPLOAD = "u";
	
	public static final String ACCNT_ID = "a";
	public static final String AUTH_TOKEN = "t";
	public static final String FILE_ID = "f";
	public static final String FILE_NAME = "fn";
	public static final String VIEW = "v";
	
	public static final String CJ_RESP_FILE_ASSOC_ID = "cjrfa";
	public static final String JOB_IXPORT_ID = "jix";
	
	public static final String LOG = "l"; 

	/**
	 * Seven numbered slots that carry no fixed meaning in this interface.
	 */
	public static final String PARAM1 = "p1";
	public static final String PARAM2 = "p2"; 
	public static final String PARAM3 = "p3";
	public static final String PARAM4 = "p4";
	public static final String PARAM5 = "p5";
	public static final String PARAM6 = "p6";
	public static final String PARAM7 = "p7";
	
	/**
	 * Image sizing keys. WIDTH and HEIGHT use single letters, like the id keys above.
	 */
	public static final String SCALE = "scale";
	public static final String WIDTH = "w";
	public static final String HEIGHT = "h";
	
	public static final String USER_ID = "uid";
	
	public static final String EMAIL_STATUS = "es";
	
	public static final String SUBVIEW2 = "sv2"; 
	
	public static final String ENC_ID = "encId";
	
	public static final String REFERRER_PAGE = "rp";
	
	public static final String POLICY_ID = "pl";
	
	public static final String LINK_TYPE = "lkt";


	
	/**
	 * Profile search form fields all use the "psrch" prefix, which keeps them apart from the
	 * "chsrch" certificate-holder fields and the "fsrch" file search field.
	 */
	public static final String PRFL_SRCH_NAME = "psrchName";
	public static final String PRFL_SRCH_COMPANY_NAME = "psrchCompanyName";
	public static final String PRFL_SRCH_ALL = "psrchAll";
	public static final String PRFL_SRCH_MY_PEOPLE_ONLY = "psrchMyPeopleOnly";
	public static final String PRFL_SRCH_DESCR = "psrchDescr";
	public static final String PRFL_SRCH_RLTNSHP_TYPE = "psrchRltnshpType";
	public static final String PRFL_SRCH_NOTE = "psrchNote";
	public static final String PRFL_SRCH_FAX = "psrchFax";
	public static final String PRFL_SRCH_PHONE = "psrchPhone";
	public static final String PRFL_SRCH_EMAIL = "psrchEml";
	public static final String PRFL_SRCH_WEBSITE = "psrchWebsite";
	public static final String PRFL_SRCH_SRCH_MODE = "psrchSrchMode";
	public static final String PRFL_SRCH_SORT_BY = "psrchSortBy";
	
	public static final String PRFL_SRCH_ADDR = "psrchAddr";
	public static final String PRFL_SRCH_ADDR_CITY = "psrchAddrCity";
	public static final String PRFL_SRCH_ADDR_STATE = "psrchAddrState";
	public static final String PRFL_SRCH_ADDR_ZIP = "psrchAddrZip";
	
	public static final String PRFL_SRCH_INSPCTN_NAME = "psrchInspctnName";
	public static final String PRFL_SRCH_INSPCTN_PHONE = "psrchInspctnPhone";
	public static final String PRFL_SRCH_INSPCTN_EMAIL = "psrchInspctnEmail";
	
	public static final String PRFL_SRCH_ACCNTNG_NAME = "psrchAccntngName";
	public static final String PRFL_SRCH_ACCNTNG_PHONE = "psrchAccntngPhone";
	public static final String PRFL_SRCH_ACCNTNG_EMAIL = "psrchAccntngEmail";
	
	public static final String PRFL_SRCH_EXACT_TAG = "psrchExactTag";
	public static final String PRFL_SRCH_TAG = "psrchTag";
	public static final String PRFL_SRCH_GROUP = "psrchGroup";
	
	public static final String PRFL_SRCH_FILTER_BY_FIRST_LETTER_PROP = "psrchFbflProp";
	
	//	--- Cdas Sign up
	public static final String SIGNUP_CUST_NAME 		= "signUpCustName";
	/**
	 * Sign-up form fields share the "signUp" prefix, starting with SIGNUP_CUST_NAME just above.
	 */
	public static final String SIGNUP_AGENCY_NAME 		= "signUpAgencyName";
	public static final String SIGNUP_CUST_ADDR_STREET 	= "signUpCustAddrStreet";
	public static final String SIGNUP_CUST_ADDR_CITY 	= "signUpCustAddrCity";
	public static final String SIGNUP_CUST_ADDR_STATE	= "signUpCustAddrState";
	public static final String SIGNUP_CUST_ADDR_ZIP 	= "signUpCustAddrZip";
	public static final String SIGNUP_CUST_ADDR_COUNTRY = "signUpCustAddrCountry";
	public static final String SIGNUP_CUST_PHONE_NMBR 	= "signUpCustPhoneNmbr";
	public static final String SIGNUP_CUST_EMAIL_ADDR 	= "signUpCustEmailAddr";
	
	/**
	 * The sign-up choices of product, tier and pay period travel as separate parameters.
	 */
	public static final String SIGNUP_PRODUCT = "signUpProduct";
	public static final String SIGNUP_TIER = "signUpTier";
	public static final String SIGNUP_PAY_PERIOD = "signUpPayPeriod";
	
	/**
	 * Paging is passed as an offset and a limit, both as request strings.
	 */
	public static final String PAGING_OFFSET = "pagingOffset";
	public static final String PAGING_LIMIT = "pagingLimit";
	
	public static final String FILE_SRCH_FILE_NAME = "fsrchFileName";
	
	public static final String INVITE_ID = "i";
	
	public static final String PRT_DLG = "prtDlg";
	
	/**
	 * Certificate-holder search fields use the "chsrch" prefix.
	 */
	public static final String CRTFCT_HOLDER_SRCH_NAME = "chsrchName";
	public static final String CRTFCT_HOLDER_SRCH_DESCRIPTION = "chsrchDescr";
	
	public static final String CRTFCT_HOLDER_SRCH_ADDR1 = "chsrchAddr1";
	public static final String CRTFCT_HOLDER_SRCH_ADDR2 = "chsrchAddr2";
	public static final String CRTFCT_HOLDER_SRCH_ADDR_CITY = "chsrchAddrCity";
	public static final String CRTFCT_HOLDER_SRCH_ADDR_STATE = "chsrchAddrState";
	public static final String CRTFCT_HOLDER_SRCH_ADDR_ZIP = "chsrchAddrZip";
	public static final String CRTFCT_HOLDER_SRCH_IS_SIMPLE = "chsrchIsSimple";
	public static final String CRTFCT_HOLDER_SRCH_KEYWORDS = "chsrchKeywords";
	
	public static final String CRTFCT_HOLDER_SRCH_DAYS_TIL_CANCEL = "chsrchDaysTilCancel";
	public static final String CRTFCT_HOLDER_SRCH_POLICY_ID = "chsrchPolicyId";
	
	public static final String CRTFCT_HOLDER_SRCH_PROFILE_ID = "chsrchProfileId";
	public static final String CRTFCT_HOLDER_SRCH_PHONE = "chsrchPhone";
	public static final String CRTFCT_HOLDER_SRCH_EMAIL = "chsrchEmail";
	public static final String CRTFCT_HOLDER_SRCH_FAX = "chsrchFax";

	public static final String GUEST_PASS_ID = "gp";
	public static final String GUEST_PASS_UN = "gpun";
	/**
	 * A class declared inside an interface is implicitly public and static, so callers reach it as
	 * ReqParam.Utils.
	 */
	class Utils {
		/**
		 * Returns null or an empty string unchanged; otherwise it adds "prtDlg=true" with the
		 * right separator. "page.jsp" gives "page.jsp?prtDlg=true", "page.jsp?x=1" gives
		 * "page.jsp?x=1&prtDlg=true", and "page.jsp?" gives "page.jsp?prtDlg=true".
		 */
		public static String appndParamPrtDlg(String url) {
			if (null != url && url.length() > 0) {
				// A trailing "?" is tested so that a URL already ending in the query separator
				// gets no extra "&".
				if ((url.contains("&") || url.contains("?"))	&& !url.endsWith("?")) {
					url += "&";
				} else if (url.endsWith("?")) {
					// already ends with the query separator
				} else url += "?";
				// Concatenating the boolean literal writes the text "true" as the parameter value.
				url += ReqParam.PRT_DLG + "=" + true;
			}
			return url;
		}
	}
}

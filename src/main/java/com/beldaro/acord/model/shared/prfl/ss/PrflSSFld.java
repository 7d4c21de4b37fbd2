/*
 * Lists the fields that spreadsheet cells can be mapped onto. The nested Util translates each
 * field to and from ProfileEntityProperty and builds a maximum-length message for it. toProp and
 * toFld are chained if-else lookups that fall back to NAME and Name, so the two undo each other
 * only for fields that have a branch in both. SS2PrflFldLblDTO and SS2PrflFldMapDTO refer to these
 * constants, so renaming or removing one affects those classes too.
 */
package com.beldaro.acord.model.shared.prfl.ss;

import com.beldaro.acord.constants.CDAConstants.ProfileEntityProperty;

public enum PrflSSFld {

	/**
	 * Key has a 25-character message but no property of its own, so toProp maps it to NAME.
	 */
	Key,
	Name,
	
	/**
	 * FirstNm, MiddleNm and LastNm have no branch in toProp or maxSzMsg, so they convert to NAME
	 * and get an empty message; they are also left out of the label list in SS2PrflFldLblDTO.
	 */
	FirstNm,
	MiddleNm,
	LastNm,
	
	PhnNmbr,
	MblNmbr,
	FaxNmbr,
	Eml,

	Website,
	Cmpny,
	Title,
	Responsibility,
	RelationshipType,
	
	/**
	 * MainAddrCntry and MailAddrCntry likewise have no conversion branch and no length message,
	 * and they are absent from the label list.
	 */
	MainAddrCntry,
	MainAddrLn1,
	MainAddrLn2,
	MainAddrCty,
	MainAddrSt,
	MainAddrZp,
	
	MailAddrCntry,
	MailAddrLn1,
	MailAddrLn2,
	MailAddrCty,
	MailAddrSt,
	MailAddrZp,
	
	InspctnNm,
	InspctnPhnNmbr,
	InspctnEml,
	
	AcctngNm,
	AcctngPhnNmbr,
	AcctngEml,
	
	/**
	 * Descr has the largest limit, 2000 characters, and converts to NAME because toProp has no
	 * branch for it.
	 */
	Descr;

	public static class Util {
		/**
		 * Compares fld against each constant in turn and returns the matching property; a null fld
		 * throws NullPointerException at the first equals call.
		 */
		public static ProfileEntityProperty toProp(PrflSSFld fld) {
			// Result for every field without a branch below, so Key, Name, FirstNm and Descr all
			// return NAME.
			ProfileEntityProperty prop = ProfileEntityProperty.NAME;
			if (fld.equals(PhnNmbr))
				prop = ProfileEntityProperty.PHONE_NUMBER;
			else if (fld.equals(MblNmbr))
				prop = ProfileEntityProperty.MOBILE_NUMBER;
			else if (fld.equals(FaxNmbr))
				prop = ProfileEntityProperty.FAX_NUMBER;
			else if (fld.equals(Eml))
				prop = ProfileEntityProperty.EMAIL;
			else if (fld.equals(Website))
				prop = ProfileEntityProperty.WEBSITE;
			else if (fld.equals(Cmpny))
				prop = ProfileEntityProperty.COMPANY;
			else if (fld.equals(Title))
				prop = ProfileEntityProperty.TITLE;
			else if (fld.equals(Responsibility))
				prop = ProfileEntityProperty.RESPONSIBILITY;
			else if (fld.equals(RelationshipType))
				prop = ProfileEntityProperty.RELATIONSHIP_TYPE;
			else if (fld.equals(MainAddrLn1))
				prop = ProfileEntityProperty.STREET_ADDRESS_LINE_1;
			else if (fld.equals(MainAddrLn2))
				prop = ProfileEntityProperty.STREET_ADDRESS_LINE_2;
			else if (fld.equals(MainAddrCty))
				prop = ProfileEntityProperty.STREET_ADDRESS_CITY;
			else if (fld.equals(MainAddrSt))
				prop = ProfileEntityProperty.STREET_ADDRESS_STATE;
			else if (fld.equals(MainAddrZp))
				prop = ProfileEntityProperty.STREET_ADDRESS_ZIP;
			else if (fld.equals(MailAddrLn1))
				prop = ProfileEntityProperty.MAILING_ADDRESS_LINE_1;
			else if (fld.equals(MailAddrLn2))
				prop = ProfileEntityProperty.MAILING_ADDRESS_LINE_2;
			else if (fld.equals(MailAddrCty))
				prop = ProfileEntityProperty.MAILING_ADDRESS_CITY;
			else if (fld.equals(MailAddrSt))
				prop = ProfileEntityProperty.MAILING_ADDRESS_STATE;
			else if (fld.equals(MailAddrZp))
				prop = ProfileEntityProperty.MAILING_ADDRESS_ZIP;
			else if (fld.equals(InspctnNm))
				prop = ProfileEntityProperty.INSPECTION_CONTACT_NAME;
			else if (fld.equals(InspctnPhnNmbr))
				prop = ProfileEntityProperty.INSPECTION_CONTACT_PHONE_NUMBER;
			else if (fld.equals(InspctnEml))
				prop = ProfileEntityProperty.INSPECTION_CONTACT_EMAIL;
			else if (fld.equals(AcctngNm))
				prop = ProfileEntityProperty.ACCOUNTING_CONTACT_NAME;
			else if (fld.equals(AcctngPhnNmbr))
				prop = ProfileEntityProperty.ACCOUNTING_CONTACT_PHONE_NUMBER;
			else if (fld.equals(AcctngEml))
				prop = ProfileEntityProperty.ACCOUNTING_CONTACT_EMAIL;

			return prop;
		}
		
		/**
		 * Reverse lookup of toProp; a null prop throws NullPointerException at the first equals
		 * call.
		 */
		public static PrflSSFld toFld(ProfileEntityProperty prop) {
			// Any property without a branch, NAME included, yields Name, so toFld(toProp(Descr))
			// gives Name rather than Descr.
			PrflSSFld fld = Name;
			if (prop.equals(ProfileEntityProperty.PHONE_NUMBER))
				fld = PhnNmbr;
			else if (prop.equals(ProfileEntityProperty.MOBILE_NUMBER))
				fld = MblNmbr;
			else if (prop.equals(ProfileEntityProperty.FAX_NUMBER))
				fld = FaxNmbr;
			else if (prop.equals(ProfileEntityProperty.EMAIL))
				fld = Eml;
			else if (prop.equals(ProfileEntityProperty.WEBSITE))
				fld = Website;
			else if (prop.equals(ProfileEntityProperty.COMPANY))
				fld = Cmpny;
			else if (prop.equals(ProfileEntityProperty.TITLE))
				fld = Title;
			else if (prop.equals(ProfileEntityProperty.RESPONSIBILITY))
				fld = Responsibility;
			else if (prop.equals(ProfileEntityProperty.RELATIONSHIP_TYPE))
				fld = RelationshipType;
			else if (prop.equals(ProfileEntityProperty.STREET_ADDRESS_LINE_1))
				fld = MainAddrLn1;
			else if (prop.equals(ProfileEntityProperty.STREET_ADDRESS_LINE_2))
				fld = MainAddrLn2;
			else if (prop.equals(ProfileEntityProperty.STREET_ADDRESS_CITY))
				fld = MainAddrCty;
			else if (prop.equals(ProfileEntityProperty.STREET_ADDRESS_STATE))
				fld = MainAddrSt;
			else if (prop.equals(ProfileEntityProperty.STREET_ADDRESS_ZIP))
				fld = MainAddrZp;
			else if (prop.equals(ProfileEntityProperty.MAILING_ADDRESS_LINE_1))
				fld = MailAddrLn1;
			else if (prop.equals(ProfileEntityProperty.MAILING_ADDRESS_LINE_2))
				fld = MailAddrLn2;
			else if (prop.equals(ProfileEntityProperty.MAILING_ADDRESS_CITY))
				fld = MailAddrCty;
			else if (prop.equals(ProfileEntityProperty.MAILING_ADDRESS_STATE))
				fld = MailAddrSt;
			else if (prop.equals(ProfileEntityProperty.MAILING_ADDRESS_ZIP))
				fld = MailAddrZp;
			else if (prop.equals(ProfileEntityProperty.INSPECTION_CONTACT_NAME))
				fld = InspctnNm;
			else if (prop.equals(ProfileEntityProperty.INSPECTION_CONTACT_PHONE_NUMBER))
				fld = InspctnPhnNmbr;
			else if (prop.equals(ProfileEntityProperty.INSPECTION_CONTACT_EMAIL))
				fld = InspctnEml;
			else if (prop.equals(ProfileEntityProperty.ACCOUNTING_CONTACT_NAME))
				fld = AcctngNm;
			else if (prop.equals(ProfileEntityProperty.ACCOUNTING_CONTACT_PHONE_NUMBER))
				fld = AcctngPhnNmbr;
			else if (prop.equals(ProfileEntityProperty.ACCOUNTING_CONTACT_EMAIL))
				fld = AcctngEml;

			return fld;
		}

		/**
		 * Builds the length text for a field, for example MainAddrSt gives "Max length 3
		 * characters" and Descr gives "Max length 2000 characters"; fields with no branch, such as
		 * FirstNm or MainAddrCntry, get an empty string.
		 */
		public static String maxSzMsg(PrflSSFld fld) {
			String prefix = "Max length ";
			String suffix = " characters";
	
			// Each limit exists only as the int literal in its branch, so changing a limit means
			// editing that number; a null fld throws NullPointerException at the first equals.
			return fld.equals(PrflSSFld.Key)				? prefix + 25			+ suffix :
				
				   fld.equals(PrflSSFld.Name)				? prefix + 100			+ suffix :

				   fld.equals(PrflSSFld.PhnNmbr)			? prefix + 20	+ suffix :
				   fld.equals(PrflSSFld.MblNmbr)			? prefix + 20	+ suffix :
				   fld.equals(PrflSSFld.FaxNmbr)			? prefix + 20	+ suffix :
				   fld.equals(PrflSSFld.Eml)				? prefix + 100			+ suffix :
				  
				   fld.equals(PrflSSFld.Website)			? prefix + 150			+ suffix :
				   fld.equals(PrflSSFld.Cmpny)				? prefix + 100			+ suffix :
				   fld.equals(PrflSSFld.Title)				? prefix + 100			+ suffix :
				   fld.equals(PrflSSFld.Responsibility)		? prefix + 100	+ suffix :
				   fld.equals(PrflSSFld.RelationshipType)	? prefix + 100	+ suffix :
				   fld.equals(PrflSSFld.MainAddrLn1)		? prefix + 50	+ suffix :
				   fld.equals(PrflSSFld.MainAddrLn2)		? prefix + 50	+ suffix :
				   fld.equals(PrflSSFld.MainAddrCty)		? prefix + 30	+ suffix :
				   fld.equals(PrflSSFld.MainAddrSt)			? prefix + 3	+ suffix :
				   fld.equals(PrflSSFld.MainAddrZp)			? prefix + 10	+ suffix :
					  
				   fld.equals(PrflSSFld.MailAddrLn1)		? prefix + 50	+ suffix :
				   fld.equals(PrflSSFld.MailAddrLn2)		? prefix + 50	+ suffix :
				   fld.equals(PrflSSFld.MailAddrCty)		? prefix + 30	+ suffix :
				   fld.equals(PrflSSFld.MailAddrSt)			? prefix + 3	+ suffix :
				   fld.equals(PrflSSFld.MailAddrZp)			? prefix + 10	+ suffix :
					  
				   fld.equals(PrflSSFld.AcctngNm)		? prefix + 100		+ suffix :
				   fld.equals(PrflSSFld.AcctngPhnNmbr)	? prefix + 20	+ suffix :
				   fld.equals(PrflSSFld.AcctngEml)		? prefix + 100		+ suffix :

				   fld.equals(PrflSSFld.InspctnNm) 		? prefix + 100		+ suffix :
				   fld.equals(PrflSSFld.InspctnPhnNmbr)	? prefix + 20	+ suffix :
				   fld.equals(PrflSSFld.InspctnEml)		? prefix + 100		+ suffix :

				   fld.equals(PrflSSFld.Descr)			? prefix + 2000			+ suffix : "";
		}
	}
}

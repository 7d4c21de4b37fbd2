/*
 * Pairs one PrflSSFld with the label text to show for it and a flag marking it required. Util
 * builds the fixed list of these labels and compares entries by field alone. SS2PrflFldMapDTO
 * links these labels to spreadsheet cells, and SS2PrflVwCfgDTO carries the list.
 */
package com.beldaro.acord.model.shared.prfl.ss;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SS2PrflFldLblDTO implements Serializable
{
	private static final long serialVersionUID = -707721705685696103L;

	/**
	 * Identity of the entry: Util.equal compares only this field.
	 */
	private PrflSSFld fld;
	private String txt;
	/**
	 * Stays false when the two-argument or the no-argument constructor is used.
	 */
	private boolean rqrd;
	
	public SS2PrflFldLblDTO() {
		super();
	}
	
	public SS2PrflFldLblDTO(PrflSSFld fld, String txt) {
		this(fld, txt, false);
	}
	
	public SS2PrflFldLblDTO(PrflSSFld fld, String txt, boolean rqrd) {
		super();
		this.fld = fld;
		this.txt = txt;
		this.rqrd = rqrd;
	}
	

	public String 		getTxt()						{return txt;}
	public void 		setTxt(String txt)				{this.txt = txt;}

	public boolean		isRqrd()						{return rqrd;}
	public void			setRqrd(boolean rqrd)			{this.rqrd = rqrd;}

	public PrflSSFld	getFld()						{return fld;}
	public void			setFld(PrflSSFld fld)			{this.fld = fld;}
	
	
	public static class Util {
		/**
		 * Treats two entries as equal when their fields match, ignoring txt and rqrd; a null o1, a
		 * null o2 or a null field on o1 throws NullPointerException, while a null field on o2 only
		 * gives false.
		 */
		public static boolean equal(SS2PrflFldLblDTO o1, SS2PrflFldLblDTO o2) {
			return o1.getFld().equals(o2.getFld());
		}
		
		
		/**
		 * Returns a new list on each call, so callers can change it without affecting later calls.
		 * It holds 28 entries in enum order, leaving out FirstNm, MiddleNm, LastNm and both
		 * country fields.
		 */
		public static List<SS2PrflFldLblDTO> getFldsLbls() {

			List<SS2PrflFldLblDTO> rslt = new ArrayList<SS2PrflFldLblDTO>();

			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.Key,			
					"Key",
					false ) );

			// Name is the only entry marked required.
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.Name,			
					"Name",			
					true ) );
		
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.PhnNmbr,		
					"Phone Number",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MblNmbr,		
					"Mobile Number",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.FaxNmbr,		
					"Fax Number",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.Eml,			
					"Email",			
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.Website,		
					"Website",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.Cmpny,		
					"Company",			
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.Title,		
					"Title",			
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.Responsibility,	
					"Responsibility",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.RelationshipType,	
					"Relationship Type",	
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MainAddrLn1,	
					"Street Address Line 1",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MainAddrLn2,	
					"Street Address Line 2",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MainAddrCty,	
					"Street City",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MainAddrSt,	
					"Street State",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MainAddrZp,	
					"Street Zip",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MailAddrLn1,	
					"Mailing Address Line 1",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MailAddrLn2,	
					"Mailing Address Line 2",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MailAddrCty,	
					"Mailing City",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MailAddrSt,	
					"Mailing State",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.MailAddrZp,	
					"Mailing Zip",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.InspctnNm,		
					"Inspection Contact",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.InspctnPhnNmbr,	
					"Inpsection Phone Number",	
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.InspctnEml,	
					"Inspection Email",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.AcctngNm,		
					"Accounting Contact",		
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.AcctngPhnNmbr,	
					"Accounting Phone Number",	
					false ) );
			
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.AcctngEml,	
					"Accounting Email",		
					false ) );
			
			// Descr, the last entry, is the field with the 2000-character limit in
			// PrflSSFld.Util.maxSzMsg.
			rslt.add( new SS2PrflFldLblDTO(
					PrflSSFld.Descr,			
					"Description",			
					false ) );
			
			return rslt;
		}
	}
}

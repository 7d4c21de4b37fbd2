/*
 * Pairs a policy spreadsheet field with its display label and a flag saying whether it is
 * required. Util also builds the fixed list of labels. That list follows its own order, with
 * PrflKey second, rather than the enum's declaration order.
 */
package com.beldaro.acord.model.shared.plcy.ss;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SS2PlcyFldLblDTO implements Serializable {
	private static final long serialVersionUID = -1794215696223364406L;
	private PlcySSFld fld;
	private String txt;
	private boolean rqrd;
	
	public SS2PlcyFldLblDTO() {}
	
	/**
	 * Defaults the required flag to false.
	 */
	public SS2PlcyFldLblDTO(PlcySSFld fld, String txt) {
		this(fld, txt, false);
	}

	public SS2PlcyFldLblDTO(PlcySSFld fld, String txt, boolean rqrd) {
		super();
		this.fld = fld;
		this.txt = txt;
		this.rqrd = rqrd;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public boolean isRqrd() {
		return rqrd;
	}

	public void setRqrd(boolean rqrd) {
		this.rqrd = rqrd;
	}

	public PlcySSFld getFld() {
		return fld;
	}

	public void setFld(PlcySSFld fld) {
		this.fld = fld;
	}


	public static class Util {
		/**
		 * Compares the fields only, so two labels with different text or required flags still
		 * count as equal. It throws NullPointerException if either argument is null or if o1's
		 * field is null; a null field on o2 just gives false.
		 */
		public static boolean equal(SS2PlcyFldLblDTO o1, SS2PlcyFldLblDTO o2) {
			return o1.getFld().equals(o2.getFld());
		}
				
		/**
		 * Builds a fresh list of all twelve fields on each call, so one caller's changes never
		 * reach another. PrflKey, Number, Type, Status and InsCo are marked required.
		 */
		public static List<SS2PlcyFldLblDTO> getFldsLbls() {
			List<SS2PlcyFldLblDTO> rslt = new ArrayList<SS2PlcyFldLblDTO>();
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.Key, "Key", false));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.PrflKey, "Profile Key", true));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.Number, "Policy Number", true));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.Type, "Policy Type", true));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.Note, "Policy Note", false));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.Status, "Policy Status", true));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.Term, "Term", false));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.InsCo, "Insurance Company Name", true));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.EstPrem, "Estimated Premium", false));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.CommPerct, "Commission %", false));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.EffDt, "Effective Date", false));
			rslt.add(new SS2PlcyFldLblDTO(PlcySSFld.ExpDt, "Expiration Date", false));
			return rslt;
		}
	}
}

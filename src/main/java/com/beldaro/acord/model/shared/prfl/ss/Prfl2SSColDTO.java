/*
 * Describes one column of a profile spreadsheet export: the profile field it shows, whether it is
 * selected, and its header text. Util builds the default column list and looks columns up by
 * field. The two getColNum overloads count differently. The one taking a column counts every
 * column. The one taking a field counts only checked columns. So for the same field they can give
 * different numbers once any earlier column is unchecked.
 */
package com.beldaro.acord.model.shared.prfl.ss;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Prfl2SSColDTO implements Serializable {
	private static final long serialVersionUID = 4546725697529428709L;
	private PrflSSFld fld;
	/**
	 * Marks the column as selected. find and the field-based getColNum skip columns where this is
	 * false.
	 */
	private boolean chckd;
	/** Col hdr val **/
	private String hdrVal;
	
	public Prfl2SSColDTO() {
	}

	public Prfl2SSColDTO(PrflSSFld fld, boolean chckd, String hdrVal) {
		this.fld = fld;
		this.chckd = chckd;
		this.hdrVal = hdrVal;
	}

	public boolean isChckd() {
		return chckd;
	}

	public void setChckd(boolean chckd) {
		this.chckd = chckd;
	}

	public PrflSSFld getFld() {
		return fld;
	}

	public void setFld(PrflSSFld fld) {
		this.fld = fld;
	}

	public String getHdrVal() {
		return hdrVal;
	}

	public void setHdrVal(String hdrVal) {
		this.hdrVal = hdrVal;
	}
	
	public static class Util {
		/**
		 * Returns a fresh list of 27 columns, all checked, in the order they are added here.
		 * Callers can uncheck or reorder the columns without affecting later calls.
		 */
		public static List<Prfl2SSColDTO> dfltCols() {
			List<Prfl2SSColDTO> cols = new ArrayList<Prfl2SSColDTO>();

			cols.add(new Prfl2SSColDTO(PrflSSFld.Key, true, "Key"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.Name, true, "Name"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.PhnNmbr, true, "Phone Number"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MblNmbr, true, "Mobile Number"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.FaxNmbr, true, "Fax Number"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.Eml, true, "Email"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.Website, true, "Website"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.Cmpny, true, "Company"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.Title, true, "Title"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.Responsibility, true, "Responsibility"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.RelationshipType, true, "Relationship Type"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MainAddrLn1, true, "Street Address Line 1"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MainAddrLn2, true, "Street Address Line 2"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MainAddrCty, true, "Street City"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MainAddrSt, true, "Street State"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MainAddrZp, true, "Street Zip"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MailAddrLn1, true, "Mailing Address Line 1"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MailAddrLn2, true, "Mailing Address Line 2"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MailAddrCty, true, "Mailing City"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MailAddrSt, true, "Mailing State"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.MailAddrZp, true, "Mailing Zip"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.InspctnNm, true, "Inspection Contact"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.InspctnPhnNmbr, true, "Inspection Phone Number"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.InspctnEml, true, "Inspection Email"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.AcctngNm, true, "Accounting Contact"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.AcctngPhnNmbr, true, "Accounting Phone Number"));
			cols.add(new Prfl2SSColDTO(PrflSSFld.AcctngEml, true, "Accounting Email"));

			return cols;
		}
		
		/**
		 * Returns the first checked column for the field. An unchecked column with that field is
		 * passed over, so null means there is no checked match, not necessarily no column at all.
		 */
		public static Prfl2SSColDTO find(PrflSSFld fld, List<Prfl2SSColDTO> cols) {
			for (Prfl2SSColDTO col : cols) {
				if (col.isChckd() && col.getFld().equals(fld))
					return col;
			}
			
			return null;
		}
		
		/**
		 * Gives the index of the first column with the same field, counting checked and unchecked
		 * columns alike, or null if there is none. Example: for cols [Key, Name (unchecked), Eml],
		 * Eml gives 2.
		 */
		public static Integer getColNum(List<Prfl2SSColDTO> cols, Prfl2SSColDTO col) {
			int idx = 0;
			for (Prfl2SSColDTO c : cols) {
				if (c.getFld().equals(col.getFld())) 
					return idx;
				idx++;
			}
			
			return null;
		}
		
		/**
		 * Gives an index among checked columns only: unchecked columns neither match nor advance
		 * the count. With the same [Key, Name (unchecked), Eml], Eml gives 1, one lower than the
		 * other overload. An unchecked target field gives null.
		 */
		public static Integer getColNum(List<Prfl2SSColDTO> cols, PrflSSFld fld) {
			int idx = 0;
			for (Prfl2SSColDTO col : cols) {
				if (!col.isChckd())
					continue;
				if (col.getFld().equals(fld))
					return idx;
				idx++;
			}
			
			return null;
		}
	}
}

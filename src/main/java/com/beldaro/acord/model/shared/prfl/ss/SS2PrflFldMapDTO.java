/*
 * Links a field label to a spreadsheet cell, and Util looks mappings up by field and rebinds their
 * cells to a header list.
 */
package com.beldaro.acord.model.shared.prfl.ss;

import com.beldaro.acord.model.shared.SSCell;

import java.io.Serializable;
import java.util.List;

public class SS2PrflFldMapDTO implements Serializable {
	private static final long serialVersionUID = -6489682666758655048L;

	private SS2PrflFldLblDTO fldLbl;
	private SSCell cell;

	
	public SS2PrflFldMapDTO() {
		super();
	}
	
	public SS2PrflFldMapDTO(SS2PrflFldLblDTO fldLbl, SSCell cell) {
		super();
		this.fldLbl = fldLbl;
		this.cell = cell;
	}
	
	
	public SS2PrflFldLblDTO getFldLbl()					{return fldLbl;}
	public void setFldLbl(SS2PrflFldLblDTO fldLbl)		{this.fldLbl = fldLbl;}

	
	public SSCell getCell()								{return cell;}
	public void setCell(SSCell cell)					{this.cell = cell;}
	
	
	public static class Util {
		
		/**
		 * Scans the list in order and returns the first mapping whose label's field equals fld, or
		 * null when none does; a mapping with a null label throws NullPointerException.
		 */
		public static SS2PrflFldMapDTO find(PrflSSFld fld, List<SS2PrflFldMapDTO> fldMaps) {
			SS2PrflFldMapDTO rslt = null;
			for (SS2PrflFldMapDTO fldMap : fldMaps)
				if (fld.equals(fldMap.getFldLbl().getFld())) {
					rslt = fldMap;
					break;
				}
				
			return rslt;
		}

		public static SSCell getCell(PrflSSFld fld, List<SS2PrflFldMapDTO> fldMaps) {
			 
			SS2PrflFldMapDTO fldMap = SS2PrflFldMapDTO.Util.find(fld, fldMaps);
			// Gives null both when no mapping matches and when the matching mapping has no cell.
			return fldMap != null ? fldMap.getCell() : null;
		}
		
		/**
		 * Changes the given mappings in place, setting each cell to what SSCell.findByVal returns
		 * for the headers and the current cell, then returns the same list, not a copy.
		 */
		public static List<SS2PrflFldMapDTO> updFldMap(List<SS2PrflFldMapDTO> fldMaps, List<SSCell> hdrs) {
			for (SS2PrflFldMapDTO fldMap : fldMaps) {
				SSCell cell = SSCell.findByVal(hdrs, fldMap.getCell());
				fldMap.setCell(cell);
			}
			
			return fldMaps;
		}
	}
}

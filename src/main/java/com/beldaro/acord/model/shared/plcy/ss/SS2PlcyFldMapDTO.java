/*
 * Links a field label to the spreadsheet cell chosen for it. Util searches a list of such links
 * and rebinds each link's cell to one of the sheet's header cells.
 */
package com.beldaro.acord.model.shared.plcy.ss;

import com.beldaro.acord.model.shared.SSCell;

import java.io.Serializable;
import java.util.List;

public class SS2PlcyFldMapDTO implements Serializable {
	private static final long serialVersionUID = 3889260189350100221L;
	private SS2PlcyFldLblDTO fldLbl;
	private SSCell cell;

	public SS2PlcyFldMapDTO() {	}

	public SS2PlcyFldMapDTO(SS2PlcyFldLblDTO fldLbl, SSCell cell) {
		this.fldLbl = fldLbl;
		this.cell = cell;
	}

	public SS2PlcyFldLblDTO getFldLbl() {
		return fldLbl;
	}

	public void setFldLbl(SS2PlcyFldLblDTO fldLbl) {
		this.fldLbl = fldLbl;
	}

	public SSCell getCell() {
		return cell;
	}

	public void setCell(SSCell cell) {
		this.cell = cell;
	}

	public static class Util {
		/**
		 * Searches in list order and returns the first map whose label has this field, or null. A
		 * map with a null label throws.
		 */
		public static SS2PlcyFldMapDTO find(PlcySSFld fld, List<SS2PlcyFldMapDTO> fldMaps) {
			for (SS2PlcyFldMapDTO fldMap : fldMaps) {
				if (fld.equals(fldMap.getFldLbl().getFld()))
					return fldMap;
			}
			return null;
		}
		
		/**
		 * Returns null both when no map has the field and when the matching map has no cell.
		 */
		public static SSCell getCell(PlcySSFld fld, List<SS2PlcyFldMapDTO> fldMaps) {
			SS2PlcyFldMapDTO fldMap = find(fld, fldMaps);
			return fldMap != null ? fldMap.getCell() : null;
		}
		
		/**
		 * Changes the given maps in place and returns the same list. Each map's cell is replaced
		 * by whatever SSCell.findByVal returns for it against hdrs.
		 */
		public static List<SS2PlcyFldMapDTO> updFldMap(List<SS2PlcyFldMapDTO> fldMaps, List<SSCell> hdrs) {
			for (SS2PlcyFldMapDTO fldMap : fldMaps) {
				SSCell cell = SSCell.findByVal(hdrs, fldMap.getCell());
				fldMap.setCell(cell);
			}
			return fldMaps;
		}
	}
}

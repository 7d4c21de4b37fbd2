/*
 * Serializable cell value with a column index, plus a lookup matching cells by value.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;
import java.util.List;

public class SSCell implements Serializable {
	private static final long serialVersionUID = -6982656994811070505L;
	private String val;
	private int colIdx;
	
	/**
	 * Returns the first cell whose val equals toFind's val, ignoring colIdx; null toFind or no
	 * match gives null. cells, and each visited cell's val, must be non-null.
	 */
	public static SSCell findByVal(List<SSCell> cells, SSCell toFind){
		if(toFind != null) {			
			for(SSCell cell : cells) {
				if(cell.getVal().equals(toFind.getVal())) {
					return cell;
				}
			}
		}
		
		return null;
	}
	
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}
	public int getColIdx() {
		return colIdx;
	}
	public void setColIdx(int colIdx) {
		this.colIdx = colIdx;
	}
}

/*
 * Holds the int svdCnt and rowExcptnMap, a map from Integer keys to lists of exceptions; the map
 * stays null until setRowExcptnMap is called.
 */
package com.beldaro.acord.model.shared.prfl.ss;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SS2PrflRslt implements Serializable
{
	private static final long serialVersionUID = 3667059732915681309L;
	
	private int svdCnt;
	/**
	 * Each key holds a list, so several exceptions can be kept under one key.
	 */
	private Map<Integer, List<Exception>> rowExcptnMap; 
	
	public int getSvdCnt()									{return svdCnt;}
	public void setSvdCnt(int svdCnt)						{this.svdCnt = svdCnt;}
	
	public Map<Integer, List<Exception>> getRowExcptnMap()	{return rowExcptnMap;}
	public void setRowExcptnMap(Map<Integer, List<Exception>> rowExcptnMap)
															{this.rowExcptnMap = rowExcptnMap;}

}

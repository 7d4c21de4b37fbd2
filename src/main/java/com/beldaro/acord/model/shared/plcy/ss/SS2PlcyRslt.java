/*
 * Reports the outcome of an import: a saved count and the exceptions gathered per row.
 */
package com.beldaro.acord.model.shared.plcy.ss;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SS2PlcyRslt implements Serializable {
	private static final long serialVersionUID = 1032890401211962807L;
	/** Results summaries **/
	private int svdCnt;
	/**
	 * Keyed by an Integer per row, each value holding that row's exceptions. It is null until set.
	 */
	private Map<Integer, List<Exception>> rowExcptnMap;

	public int getSvdCnt() {
		return svdCnt;
	}

	public void setSvdCnt(int svdCnt) {
		this.svdCnt = svdCnt;
	}

	public Map<Integer, List<Exception>> getRowExcptnMap() {
		return rowExcptnMap;
	}

	public void setRowExcptnMap(Map<Integer, List<Exception>> rowExcptnMap) {
		this.rowExcptnMap = rowExcptnMap;
	}
}

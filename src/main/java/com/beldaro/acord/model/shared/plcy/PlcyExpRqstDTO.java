/*
 * Bundles what a policy export request carries: the output file name, the PlcyCritr search
 * criteria and the list of PlcyExpColDTO column choices. All three fields stay null until set.
 */
package com.beldaro.acord.model.shared.plcy;

import java.io.Serializable;
import java.util.List;

public class PlcyExpRqstDTO implements Serializable {

	private static final long serialVersionUID = 7188448852346738064L;

	private String fileNm;

	private PlcyCritr critr;

	private List<PlcyExpColDTO> cols;


	public String getFileNm() {
		return fileNm;
	}
	public void setFileNm(String fileNm) {
		this.fileNm = fileNm;
	}
	public PlcyCritr getCritr() {
		return critr;
	}
	public void setCritr(PlcyCritr critr) {
		this.critr = critr;
	}
	public List<PlcyExpColDTO> getCols() {
		return cols;
	}
	public void setCols(List<PlcyExpColDTO> cols) {
		this.cols = cols;
	}
}

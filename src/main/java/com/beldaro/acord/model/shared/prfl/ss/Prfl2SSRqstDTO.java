/*
 * Carries a profile export request: the search criteria, the output file name, two layout flags,
 * and the ordered column choices. Each is read and written through plain accessors.
 */
package com.beldaro.acord.model.shared.prfl.ss;

import com.beldaro.acord.model.shared.ProfileCriteriaDTO;

import java.io.Serializable;
import java.util.List;

public class Prfl2SSRqstDTO implements Serializable {
	private static final long serialVersionUID = 5631605616081859311L;
	/** Export crit **/
	
	private ProfileCriteriaDTO critr;
	
	/**
	 * Used as given; no extension or character check is made here.
	 */
	private String fileNm;
	/**
	 * Defaults to false, as does splitPrflNm.
	 */
	private boolean nmInFrstRow;
	private boolean splitPrflNm;
	
	/** Prfl flds to include as cols in download xls and ordering to put selected cols **/
	private List<Prfl2SSColDTO> cols;
	

	
	public String getFileNm() {
		return fileNm;
	}

	public void setFileNm(String fileNm) {
		this.fileNm = fileNm;
	}





	public boolean isNmInFrstRow() {
		return nmInFrstRow;
	}

	public void setNmInFrstRow(boolean nmInFrstRow) {
		this.nmInFrstRow = nmInFrstRow;
	}

	public ProfileCriteriaDTO getCritr() {
		return critr;
	}

	public void setCritr(ProfileCriteriaDTO critr) {
		this.critr = critr;
	}

	public List<Prfl2SSColDTO> getCols() {
		return cols;
	}

	public void setCols(List<Prfl2SSColDTO> cols) {
		this.cols = cols;
	}


	public boolean isSplitPrflNm() {
		return splitPrflNm;
	}

	public void setSplitPrflNm(boolean splitPrflNm) {
		this.splitPrflNm = splitPrflNm;
	}

}

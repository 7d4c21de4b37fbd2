/*
 * Search filter for forms by form name, file name and OS file name. All three fields start null
 * until set, and the class holds no logic.
 */
package com.beldaro.acord.model.shared.f0;

import java.io.Serializable;

public class F0FormCritrDTO implements Serializable {

	private static final long serialVersionUID = 1936617142473953920L;

	private String formNm;

	public String getFormNm() {
		return formNm;
	}

	public void setFormNm(String formNm) {
		this.formNm = formNm;
	}

	private String fileNm;

	public String getFileNm() {
		return fileNm;
	}

	public void setFileNm(String fileNm) {
		this.fileNm = fileNm;
	}

	private String osFileNm;

	public String getOsFileNm() {
		return osFileNm;
	}

	public void setOsFileNm(String osFileNm) {
		this.osFileNm = osFileNm;
	}
}

/*
 * Serializable holder that carries one DocOvlDocDTO reference through a getter and a setter, with
 * no other state or logic.
 */
package com.beldaro.acord.model.shared.file;

import com.beldaro.acord.model.shared.docovl.DocOvlDocDTO;

import java.io.Serializable;

public class CfCtxDTO implements Serializable{
	private static final long serialVersionUID = 7047611534363218080L;
	
	private DocOvlDocDTO ovlDoc;

	public DocOvlDocDTO getOvlDoc() {
		return ovlDoc;
	}

	public void setOvlDoc(DocOvlDocDTO ovlDoc) {
		this.ovlDoc = ovlDoc;
	}
	
}

/*
 * Pairs one DocOvlFldDTO with a DocSgnSgnrDTO and an optional txtVal, linking the overlay model to
 * the docsgn model.
 */
package com.beldaro.acord.model.shared.docsgn;

import com.beldaro.acord.model.shared.ILongId;
import com.beldaro.acord.model.shared.docovl.DocOvlFldDTO;

import java.io.Serializable;

public class DocSgnOvlFldCfgDTO implements Serializable, ILongId {
	
	private static final long serialVersionUID = 3027487214723338335L;
	
	private Long id = -1L;
	/**
	 * DocOvlFldDTO.docSgnOvlFld points back here; setFld does not set it.
	 */
	private DocOvlFldDTO fld;
	private DocSgnSgnrDTO sgntr;
	/**
	 * Unlike DocOvlFldDTO.val, this value is not coerced, so it may be null.
	 */
	private String txtVal;
	
	@Override
	public Long getId() {
		return id;
	}
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	public DocSgnSgnrDTO getSgntr() {
		return sgntr;
	}
	public void setSgntr(DocSgnSgnrDTO sgntr) {
		this.sgntr = sgntr;
	}
	public DocOvlFldDTO getFld() {
		return fld;
	}
	public void setFld(DocOvlFldDTO fld) {
		this.fld = fld;
	}
	public String getTxtVal() {
		return txtVal;
	}
	public void setTxtVal(String txtVal) {
		this.txtVal = txtVal;
	}
}

/*
 * Bundles a user, a form and a canvass block in a single serializable object, with plain
 * accessors.
 */
package com.tellanor.sehc.da.model.shared;

import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;

import java.io.Serializable;

public class CanvassCcSetupData implements Serializable{
	private static final long serialVersionUID = 1354393274364284133L;
	private UserDTO cnvssr;
	private F0FormDTO form;
	private CanvassBlockDTO cnvssBlock;
	public UserDTO getCnvssr() {
		return cnvssr;
	}
	public void setCnvssr(UserDTO cnvssr) {
		this.cnvssr = cnvssr;
	}
	public F0FormDTO getForm() {
		return form;
	}
	public void setForm(F0FormDTO form) {
		this.form = form;
	}
	public CanvassBlockDTO getCnvssBlock() {
		return cnvssBlock;
	}
	public void setCnvssBlock(CanvassBlockDTO cnvssBlock) {
		this.cnvssBlock = cnvssBlock;
	}
	
}

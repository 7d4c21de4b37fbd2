/*
 * Serializable link row that pairs one app with one form; id stays -1 until the row is stored, and
 * the field names match AppF0FormConstants.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;

import java.io.Serializable;

public class AppF0FormDTO implements Serializable {

	private static final long serialVersionUID = 1797300549367258177L;
	
	// persistent fields
	private Long id = -1L;
	private AppDTO app;
	/**
	 * Null until set; both ends are plain references, so serializing this row also writes the
	 * whole app and form object graphs.
	 */
	private F0FormDTO form;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public AppDTO getApp() {
		return app;
	}

	public void setApp(AppDTO app) {
		this.app = app;
	}

	public F0FormDTO getForm() {
		return form;
	}

	public void setForm(F0FormDTO form) {
		this.form = form;
	}

}

/*
 * Links an app to a collection and exposes a Long id through ILongId.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDTO;
import com.beldaro.smob.model.shared.ILongId;
import com.beldaro.smob.model.shared.cll0.Cll0CllctnDTO;

import java.io.Serializable;

public class AppMdvDTO implements Serializable, ILongId {

	private static final long serialVersionUID = 7624652849282872639L;

	private AppDTO app;
	private Cll0CllctnDTO cllctn;

	// ILongId
	private Long id = -1L;

	/**
	 * getId and setId implement ILongId. The id starts at -1 until a caller sets it, while app and
	 * cllctn start as null.
	 */
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public AppDTO getApp() {
		return app;
	}

	public void setApp(AppDTO app) {
		this.app = app;
	}

	public Cll0CllctnDTO getCllctn() {
		return cllctn;
	}

	public void setCllctn(Cll0CllctnDTO cllctn) {
		this.cllctn = cllctn;
	}

}

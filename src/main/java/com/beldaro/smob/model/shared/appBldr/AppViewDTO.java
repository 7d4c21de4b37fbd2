/*
 * Links an app to an SbViewDTO view, with an id whose persistence can be checked.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class AppViewDTO implements Serializable {

	private static final long serialVersionUID = -3306525933266357807L;

	private Long id = -1L;
	private AppDTO app;
	private SbViewDTO view;

	/**
	 * Delegates to ModelHelper.isPersistentId on the current id, which is -1 until a caller sets
	 * one. The is prefix makes hasPersistentId a readable bean property.
	 */
	public boolean isHasPersistentId() {
		boolean r = ModelHelper.isPersistentId(id);
		return r;
	}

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

	public SbViewDTO getView() {
		return view;
	}

	public void setView(SbViewDTO view) {
		this.view = view;
	}

}

/*
 * Serializable settings that link one app to a single view configuration; id stays -1 until the
 * row is stored.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.appBldr.AppDTO;

import java.io.Serializable;

public class AppCntctMeCfgDTO implements Serializable {

	private static final long serialVersionUID = 810033185876556548L;

	// persistent fields ------------------------------------------------------
	private Long id = -1L;
	private AppDTO app;
	/**
	 * Null until set; AppCntctMeCfgConsts.CL_FLD_VIEW_CFG names this field for client code.
	 */
	private SbViewCfgDTO viewCfg;
	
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

	public SbViewCfgDTO getViewCfg() {
		return viewCfg;
	}

	public void setViewCfg(SbViewCfgDTO viewCfg) {
		this.viewCfg = viewCfg;
	}

	
}

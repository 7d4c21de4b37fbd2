/*
 * Links an app to a CdashAccessDTO record, with an id starting at -1. It holds no logic, and both
 * references stay null until set. AppDTO refers to it through appCdashAccess, and AppDTO.lighten0
 * nulls that link.
 */
package com.beldaro.smob.model.client.appBldr;

import com.beldaro.smob.model.client.CdashAccessDTO;

import java.io.Serializable;

public class AppCdashAccessDTO implements Serializable {
	private static final long serialVersionUID = -667753589297139572L;

	// *******************************************************************
	//  FIELDS 
	// *******************************************************************
	private Long					id = -1L;
	
	private AppDTO					app;

	private CdashAccessDTO			cdashAccess;

	// *******************************************************************
	//  GETTERS/SETTERS 
	// *******************************************************************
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

	public CdashAccessDTO getCdashAccess() {
		return cdashAccess;
	}

	public void setCdashAccess(CdashAccessDTO cdashAccess) {
		this.cdashAccess = cdashAccess;
	}

}

/*
 * Maps an app to a CdaLoginDTO and an activation code, with an id starting at -1 and an empty
 * code. Unlike the other references, the login object is created by the constructor, so
 * getCdaLogin returns a non-null value unless setCdaLogin was given null. isHasPersistentId passes
 * the id to ModelHelper.isPersistentId.
 */
package com.beldaro.smob.model.client.appBldr;

import com.beldaro.smob.model.client.CdaLoginDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class AppCdaMapDTO implements Serializable {
	private static final long serialVersionUID = -1968106906835541062L;

	// *******************************************************************
	//  FIELDS 
	// *******************************************************************
	private Long					id = -1L;
	
	private AppDTO					app;
	
	private String					cdaActivationCode = "";

	private CdaLoginDTO				cdaLogin;


	// *******************************************************************
	//  CONSTRUCTOR 
	// *******************************************************************
	public AppCdaMapDTO() {
		// Java deserialization does not run this constructor, so a deserialized instance's login
		// is whatever was serialized, possibly null.
		cdaLogin = new CdaLoginDTO();
	}
	
	
	// *******************************************************************
	//  GETTERS/SETTERS 
	// *******************************************************************
	public boolean isHasPersistentId() {
		boolean r = ModelHelper.isPersistentId(id);				// persistent, if true, false otherwise
		return r;
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}


	public void setApp(AppDTO app) {
		this.app = app;
	}


	public AppDTO getApp() {
		return app;
	}
	
	public void setCdaActivationCode(String cdaActivationCode) {
		this.cdaActivationCode = cdaActivationCode;
	}


	public String getCdaActivationCode() {
		return cdaActivationCode;
	}


	public void setCdaLogin(CdaLoginDTO cdaLogin) {
		this.cdaLogin = cdaLogin;
	}


	public CdaLoginDTO getCdaLogin() {
		return cdaLogin;
	}

}

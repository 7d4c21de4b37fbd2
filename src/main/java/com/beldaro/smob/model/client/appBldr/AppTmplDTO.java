/*
 * Serializable description of an app template: an id, a template type, and major and minor
 * versions that start at -1. A static lookup maps a known system template id to a freshly built
 * instance through one factory per template. Each factory sets the id and the matching AppTmplType
 * but leaves both versions at -1.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

public class AppTmplDTO implements Serializable {
	private static final long serialVersionUID = -5680836409860999774L;

	private Long id = -1L;
	
	private AppTmplType tmplName;
	
	/**
	 * Both start at -1, and none of the factories below change them.
	 */
	private Integer majorVersion = -1;	
	private Integer minorVersion = -1;
	
	/**
	 * Compares appTmplId with the SysAppTmplId constants in order 10, 20, 40, 50, 60, 70 and calls
	 * the matching factory; for example ID_APP_TMPL_40 gives a new instance typed CDA_MOBILE. Any
	 * other id returns null, and a null appTmplId throws NullPointerException because equals is
	 * called on it. Each call builds a new object.
	 */
	public static AppTmplDTO getAppTmplInstance(Long appTmplId) {
		final AppTmplDTO tmpl = 
			(appTmplId.equals(SysAppTmplId.ID_APP_TMPL_10)) ? 
				getAppTmpl10Instance() : 
				(appTmplId.equals(SysAppTmplId.ID_APP_TMPL_20)) ? 
					getAppTmpl20Instance() : 
					(appTmplId.equals(SysAppTmplId.ID_APP_TMPL_40)) ? 
						getAppTmpl40Instance() : 
						(appTmplId.equals(SysAppTmplId.ID_APP_TMPL_50)) ? 
							getAppTmpl50Instance() :
							(appTmplId.equals(SysAppTmplId.ID_APP_TMPL_60)) ? 
									getAppTmpl60Instance() : 
								((appTmplId.equals(SysAppTmplId.ID_APP_TMPL_70)) ? 
									getAppTmpl70Instance() : 
										null);
		
		return tmpl;		
	}
	public static AppTmplDTO getAppTmpl10Instance() {
		final AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_10);
		tmpl.setTmplName(AppTmplType.INSURANCE_CUSTOMER);
		return tmpl;
	}
	public static AppTmplDTO getAppTmpl20Instance() {
		final AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_20);
		tmpl.setTmplName(AppTmplType.INSURANCE_AGENT);
		return tmpl;
	}
	public static AppTmplDTO getAppTmpl40Instance() {
		final AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_40);
		tmpl.setTmplName(AppTmplType.CDA_MOBILE);
		return tmpl;
	}
	
	public static AppTmplDTO getAppTmpl50Instance() {
		final AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_50);
		tmpl.setTmplName(AppTmplType.TMPL50);
		return tmpl;
	}
	
	public static AppTmplDTO getAppTmpl60Instance() {
		final AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_60);
		tmpl.setTmplName(AppTmplType.TMPL60);
		return tmpl;
	}
	
	public static AppTmplDTO getAppTmpl70Instance() {
		final AppTmplDTO tmpl = new AppTmplDTO();
		tmpl.setId(SysAppTmplId.ID_APP_TMPL_70);
		tmpl.setTmplName(AppTmplType.TMPL70);
		return tmpl;
	}
	
	public AppTmplType getTmplName() {
		return tmplName;
	}
	
	public void setTmplName(AppTmplType tmplName) {
		this.tmplName = tmplName;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return id;
	}
	
	public void setMajorVersion(Integer majorVersion) {
		this.majorVersion = majorVersion;
	}
	public Integer getMajorVersion() {
		return majorVersion;
	}
	public void setMinorVersion(Integer minorVersion) {
		this.minorVersion = minorVersion;
	}
	public Integer getMinorVersion() {
		return minorVersion;
	}
}

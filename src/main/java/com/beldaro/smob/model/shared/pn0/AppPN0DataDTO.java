/*
 * Serializable aggregate tying one AppDTO to an enabled flag, an AppPN0ConfigRequestDTO and three
 * separate config objects. PN0C2DMConfigDTO and Pn0ApnsCfgDTO point back to it through their own
 * data and appPn0Data fields. No setter here fills in those back-references.
 */
package com.beldaro.smob.model.shared.pn0;

import com.beldaro.smob.model.client.appBldr.AppDTO;

import java.io.Serializable;

public class AppPN0DataDTO implements Serializable {

  private static final long serialVersionUID = 1659961561667821526L;

  private Long id;
  private AppDTO app;
  /**
   * A primitive boolean, so a new instance is disabled by default.
   */
  private boolean enabled;
  private AppPN0ConfigRequestDTO cfgRqst;
  private PN0C2DMConfigDTO ac2dmCfg;
  private Pn0ApnsCfgDTO apnsCfg;
  private Pn0GcmCfgDTO gcmCfg;

  /**
   * Only id is set, to -1. Every reference starts null, so each config getter may return null.
   */
  public AppPN0DataDTO() {
    id = -1L;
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

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public AppPN0ConfigRequestDTO getCfgRqst() {
    return cfgRqst;
  }

  public void setCfgRqst(AppPN0ConfigRequestDTO cfgRqst) {
    this.cfgRqst = cfgRqst;
  }

  public PN0C2DMConfigDTO getAc2dmCfg() {
    return ac2dmCfg;
  }

  public void setAc2dmCfg(PN0C2DMConfigDTO ac2dmCfg) {
    this.ac2dmCfg = ac2dmCfg;
  }

  public Pn0ApnsCfgDTO getApnsCfg() {
    return apnsCfg;
  }

  public void setApnsCfg(Pn0ApnsCfgDTO apnsCfg) {
    this.apnsCfg = apnsCfg;
  }

  public Pn0GcmCfgDTO getGcmCfg() {
    return gcmCfg;
  }

  public void setGcmCfg(Pn0GcmCfgDTO gcmCfg) {
    this.gcmCfg = gcmCfg;
  }

}

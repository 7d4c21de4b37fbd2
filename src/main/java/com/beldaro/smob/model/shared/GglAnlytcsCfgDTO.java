/*
 * Serializable per-app settings held against an AppDTO: a tracking id string and two flags,
 * appOptOut and dryRun, both false by default. Implementing ILongId lets ILongId.Util look it up
 * or remove it by id.
 */
package com.beldaro.smob.model.shared;

import com.beldaro.smob.model.client.appBldr.AppDTO;

import java.io.Serializable;

public class GglAnlytcsCfgDTO implements Serializable, ILongId {
  
  private static final long serialVersionUID = -4539760911717311949L;
  
  /**
   * Starts at -1, which ModelHelper.isPersistentId reports as not persistent.
   */
  private Long id = -1L;
  private AppDTO app;

  private String trckngId;
  private boolean appOptOut;
  private boolean dryRun;
  
  public GglAnlytcsCfgDTO() {
  }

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

  public String getTrckngId() {
    return trckngId;
  }

  public void setTrckngId(String trckngId) {
    this.trckngId = trckngId;
  }

  public boolean isAppOptOut() {
    return appOptOut;
  }
  
  public void setAppOptOut(boolean appOptOut) {
    this.appOptOut = appOptOut;
  }
  
  public boolean isDryRun() {
    return dryRun;
  }
  
  public void setDryRun(boolean dryRun) {
    this.dryRun = dryRun;
  }
  
}

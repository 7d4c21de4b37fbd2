/*
 * Serializable holder of three key strings for one AppDTO: andrdKey, iosKey and brwsrKey, all null
 * until set. It also reports whether its id counts as persistent.
 */
package com.beldaro.smob.model.shared;

import com.beldaro.smob.model.client.appBldr.AppDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;

import java.io.Serializable;

public class GglApiAcsDTO implements Serializable, ILongId {
  
  private static final long serialVersionUID = -6689135689837349242L;
  
  private Long id = -1L;
  private AppDTO app;
  
  private String andrdKey;
  private String iosKey;
  private String brwsrKey;

  public GglApiAcsDTO() {
  }
  
  /**
   * Delegates to ModelHelper.isPersistentId. A new instance has id -1 and returns false. After
   * setId(42L) it returns true, and after setId(null) it returns false again.
   */
  public boolean isHasPersistentId() {
    boolean r = ModelHelper.isPersistentId(id);
    return r;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public String getAndrdKey() {
    return andrdKey;
  }

  public void setAndrdKey(String andrdKey) {
    this.andrdKey = andrdKey;
  }

  public String getBrwsrKey() {
    return brwsrKey;
  }

  public void setBrwsrKey(String brwsrKey) {
    this.brwsrKey = brwsrKey;
  }

  public AppDTO getApp() {
    return app;
  }

  public void setApp(AppDTO app) {
    this.app = app;
  }

  public String getIosKey() {
    return iosKey;
  }

  public void setIosKey(String iosKey) {
    this.iosKey = iosKey;
  }
  
}

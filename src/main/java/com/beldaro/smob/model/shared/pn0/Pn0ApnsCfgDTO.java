/*
 * Serializable config record that pairs a keystore path string and a keystore password string with
 * a back-reference to its AppPN0DataDTO.
 */
package com.beldaro.smob.model.shared.pn0;

import java.io.Serializable;

public class Pn0ApnsCfgDTO implements Serializable {

  private static final long serialVersionUID = 7396581605448745648L;

  private Long id;
  /**
   * Setting this does not update AppPN0DataDTO.apnsCfg, so callers must link both sides.
   */
  private AppPN0DataDTO appPn0Data;
  private String keystorePath;
  private String keystorePwd;
  
  /**
   * Both strings start empty, so the getters return non-null text on a new instance. id is -1 and
   * appPn0Data is null.
   */
  public Pn0ApnsCfgDTO(){
    id = -1L;
    
    keystorePath = "";
    keystorePwd = "";
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public AppPN0DataDTO getAppPn0Data() {
    return appPn0Data;
  }

  public void setAppPn0Data(AppPN0DataDTO appPn0Data) {
    this.appPn0Data = appPn0Data;
  }

  public String getKeystorePath() {
    return keystorePath;
  }

  public void setKeystorePath(String keystorePath) {
    this.keystorePath = keystorePath;
  }

  public String getKeystorePwd() {
    return keystorePwd;
  }

  public void setKeystorePwd(String keystorePwd) {
    this.keystorePwd = keystorePwd;
  }

}

/*
 * Serializable config record with a Long id, a back-reference to its AppPN0DataDTO, and three
 * strings: sender id, sender password and auth token.
 */
package com.beldaro.smob.model.shared.pn0;

import java.io.Serializable;

public class PN0C2DMConfigDTO implements Serializable {

  private static final long serialVersionUID = -5792942937656983497L;

  private Long id;
  /**
   * Setting this does not fill AppPN0DataDTO.ac2dmCfg, so both sides must be set.
   */
  private AppPN0DataDTO data;
  private String senderId;
  private String senderPassword;
  private String authToken;

  /**
   * The three strings start empty rather than null, so callers can call length() on a new instance
   * without a null check; setters may still store null. id starts at -1 and data stays null.
   */
  public PN0C2DMConfigDTO() {

    id = -1L;
    senderId = "";
    senderPassword = "";
    authToken = "";
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public AppPN0DataDTO getData() {
    return data;
  }

  public void setData(AppPN0DataDTO data) {
    this.data = data;
  }

  public String getSenderId() {
    return senderId;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public String getSenderPassword() {
    return senderPassword;
  }

  public void setSenderPassword(String senderPassword) {
    this.senderPassword = senderPassword;
  }

  public String getAuthToken() {
    return authToken;
  }

  public void setAuthToken(String authToken) {
    this.authToken = authToken;
  }

}

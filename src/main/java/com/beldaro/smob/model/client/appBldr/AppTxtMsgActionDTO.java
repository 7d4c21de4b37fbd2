/*
 * Serializable data holder for a text message action: an item name, a phone number, a message body
 * and a link to an AppDataDTO. The three text fields start empty rather than null.
 */
package com.beldaro.smob.model.client.appBldr;

import java.io.Serializable;

public class AppTxtMsgActionDTO implements Serializable {
  
  private static final long serialVersionUID = -8514830304890189377L;

  /**
   * -1 marks an id that ModelHelper.isPersistentId treats as not yet persistent.
   */
  private Long id = -1L;
  private AppDataDTO appData;

  private String itemName = "";
  private String phoneNumber = "";
  private String txtMsgBody = "";

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public AppDataDTO getAppData() {
    return appData;
  }

  public void setAppData(AppDataDTO appData) {
    this.appData = appData;
  }

  public String getTxtMsgBody() {
    return txtMsgBody;
  }

  public void setTxtMsgBody(String txtMsgBody) {
    this.txtMsgBody = txtMsgBody;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getItemName() {
    return itemName;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

}

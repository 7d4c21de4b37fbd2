package com.beldaro.smob.model.shared.pn0;

import java.io.Serializable;

/**
 * GCM push settings of an app: the sender id the device registers with. Field names are
 * Pn0GcmCfgConsts' CL_FLD_ values. The sender id starts empty and id starts at -1L.
 */
public class Pn0GcmCfgDTO implements Serializable {

  private static final long serialVersionUID = 2937618503018834645L;

  private Long id;
  private String senderId;

  public Pn0GcmCfgDTO() {
    id = -1L;
    senderId = "";
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getSenderId() {
    return senderId;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

}

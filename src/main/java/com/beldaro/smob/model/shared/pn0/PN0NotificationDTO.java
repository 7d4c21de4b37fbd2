package com.beldaro.smob.model.shared.pn0;

import java.io.Serializable;

/**
 * A push notification as shown in the app: title, plain message, message as HTML and the send date
 * as text. Field names are PN0NotificationConstants' FIELD_ values. The strings start empty and
 * id starts at -1L.
 */
public class PN0NotificationDTO implements Serializable {

  private static final long serialVersionUID = 3202383815441016217L;

  private Long id;
  private String title;
  private String message;
  private String msgHtml;
  private String sendDateStr;

  public PN0NotificationDTO() {
    id = -1L;
    title = "";
    message = "";
    msgHtml = "";
    sendDateStr = "";
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMsgHtml() {
    return msgHtml;
  }

  public void setMsgHtml(String msgHtml) {
    this.msgHtml = msgHtml;
  }

  public String getSendDateStr() {
    return sendDateStr;
  }

  public void setSendDateStr(String sendDateStr) {
    this.sendDateStr = sendDateStr;
  }

}

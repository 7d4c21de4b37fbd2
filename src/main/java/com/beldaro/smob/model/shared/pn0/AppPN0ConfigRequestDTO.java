/*
 * Serializable request record holding a Long id, its AppDTO, a RequestType, a RequestStatus and a
 * creation date kept as a string. Its field names match the FIELD_ keys in
 * AppPN0ConfigRequestConstants.
 */
package com.beldaro.smob.model.shared.pn0;

import com.beldaro.smob.model.client.appBldr.AppDTO;
import com.beldaro.smob.model.shared.pn0.AppPN0ConfigRequestConstants.RequestStatus;
import com.beldaro.smob.model.shared.pn0.AppPN0ConfigRequestConstants.RequestType;

import java.io.Serializable;

public class AppPN0ConfigRequestDTO implements Serializable {

  private static final long serialVersionUID = -3722176085532397335L;

  private Long id;
  private AppDTO app;
  private RequestType type;
  private RequestStatus status;
  /**
   * The date is kept as text, and nothing here parses it or checks its format.
   */
  private String dateCreatedStr;

  /**
   * Only id is set, to -1. type and status stay null until set, so callers must check for null
   * before calling getDescr on them.
   */
  public AppPN0ConfigRequestDTO() {
    id = -1L;
  }

  /**
   * This class does not implement ILongId, unlike LctrDTO and MiTrkDTO, so code typed to ILongId
   * cannot accept it.
   */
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

  public RequestType getType() {
    return type;
  }

  public void setType(RequestType type) {
    this.type = type;
  }

  public RequestStatus getStatus() {
    return status;
  }

  public void setStatus(RequestStatus status) {
    this.status = status;
  }

  public String getDateCreatedStr() {
    return dateCreatedStr;
  }

  public void setDateCreatedStr(String dateCreatedStr) {
    this.dateCreatedStr = dateCreatedStr;
  }

}

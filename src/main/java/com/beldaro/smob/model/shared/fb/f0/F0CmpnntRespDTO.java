/*
 * Holds one answer to one form component within a form response: a text value, a list of option
 * responses, an optional binary response and an encrypted flag that starts false. optnResps starts
 * as an empty list, so callers can add to it without a null check unless setOptnResps replaces it.
 * The id starts at -1 and is exposed through ILongId.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0CmpnntRespDTO implements Serializable, ILongId {

  private static final long serialVersionUID = -2065459803996014811L;
  private Long id = -1L;
  private F0ComponentDTO cmpnnt;
  private F0FormRespDTO formResp;
  /**
   * This setter does no length check against F0CmpnntRespConstants.MAX_SIZE_RESP_VAL.
   */
  private String respVal;
  private List<F0CmpnntOptnRespDTO> optnResps = new ArrayList<F0CmpnntOptnRespDTO>();
  private F0CmpnntBinRespDTO binResp;
  private boolean encrypted = false;

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public F0ComponentDTO getCmpnnt() {
    return cmpnnt;
  }

  public void setCmpnnt(F0ComponentDTO cmpnnt) {
    this.cmpnnt = cmpnnt;
  }

  public F0FormRespDTO getFormResp() {
    return formResp;
  }

  public void setFormResp(F0FormRespDTO formResp) {
    this.formResp = formResp;
  }

  public String getRespVal() {
    return respVal;
  }

  public void setRespVal(String respVal) {
    this.respVal = respVal;
  }

  public List<F0CmpnntOptnRespDTO> getOptnResps() {
    return optnResps;
  }

  /**
   * Stores the given list itself rather than a copy, so the field can become null or share the
   * caller's list.
   */
  public void setOptnResps(List<F0CmpnntOptnRespDTO> optnResps) {
    this.optnResps = optnResps;
  }

  public F0CmpnntBinRespDTO getBinResp() {
    return binResp;
  }

  public void setBinResp(F0CmpnntBinRespDTO binResp) {
    this.binResp = binResp;
  }

  public boolean isEncrypted() {
    return encrypted;
  }

  public void setEncrypted(boolean encrypted) {
    this.encrypted = encrypted;
  }

}

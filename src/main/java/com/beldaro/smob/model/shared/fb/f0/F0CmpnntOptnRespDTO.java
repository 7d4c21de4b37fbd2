/*
 * Links one component response to one component option and exposes its id through ILongId,
 * starting at -1. F0CmpnntRespDTO keeps a list of these in optnResps, so one response can
 * reference several options, each through its own instance.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;

public class F0CmpnntOptnRespDTO implements Serializable, ILongId {

  private static final long serialVersionUID = -7591686940979655476L;
  private Long id = -1L;
  private F0CmpnntRespDTO cmpnntResp;
  private F0ComponentOptionDTO cmpnntOptn;

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public F0CmpnntRespDTO getCmpnntResp() {
    return cmpnntResp;
  }

  public void setCmpnntResp(F0CmpnntRespDTO cmpnntResp) {
    this.cmpnntResp = cmpnntResp;
  }

  public F0ComponentOptionDTO getCmpnntOptn() {
    return cmpnntOptn;
  }

  public void setCmpnntOptn(F0ComponentOptionDTO cmpnntOptn) {
    this.cmpnntOptn = cmpnntOptn;
  }

}

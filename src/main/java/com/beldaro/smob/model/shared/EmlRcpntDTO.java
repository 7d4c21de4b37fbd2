/*
 * Serializable record tying an EmlDTO to an EmlAddrDTO with a recipient type. Through ILongId, the
 * ILongId.Util helpers can find and remove it by id.
 */
package com.beldaro.smob.model.shared;

import java.io.Serializable;

public class EmlRcpntDTO implements Serializable, ILongId {
  
  private static final long serialVersionUID = -556143332074018155L;
  
  /**
   * Stored as a primitive long starting at -1. getId boxes it, and setId(null) throws
   * NullPointerException on unboxing.
   */
  private long id = -1L;
  private EmlDTO eml;
  private EmlAddrDTO addr;
  private RcpntType type;
  
  public EmlRcpntDTO() {
  }

  public EmlRcpntDTO(EmlDTO eml, EmlAddrDTO addr, RcpntType type) {
    this.eml = eml;
    this.addr = addr;
    this.type = type;
  }

  @Override
  public Long getId() {
    return id;
  }
  
  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public EmlAddrDTO getAddr() {
    return addr;
  }

  public void setAddr(EmlAddrDTO addr) {
    this.addr = addr;
  }

  public RcpntType getType() {
    return type;
  }

  public void setType(RcpntType type) {
    this.type = type;
  }
  
  public EmlDTO getEml() {
    return eml;
  }

  public void setEml(EmlDTO eml) {
    this.eml = eml;
  }

  /**
   * Three recipient kinds: TO, BC and BCC.
   */
  public enum RcpntType {
    TO,
    BC,
    BCC;
  }
  
}

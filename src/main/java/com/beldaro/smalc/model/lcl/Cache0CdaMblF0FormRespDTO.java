/*
 * Serializable holder for one cached mobile form response, converted to and from its database row
 * by Cache0CdaMblF0FormRespMdlHlpr. Numeric ids default to -1, but toDto replaces every field, so
 * the defaults only matter for DTOs created directly.
 */
package com.beldaro.smalc.model.lcl;

import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smob.model.shared.cda.CdaMblF0FormRespDTO;

import java.io.Serializable;
import java.util.List;

public class Cache0CdaMblF0FormRespDTO implements Serializable {
  /**
   * Changing this value makes earlier serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 3162829944886948454L;

  /**
   * id is a primitive int, unlike the Long ids below, so it can never be null.
   */
  private int id = -1;
  private Long formId = -1L;
  private String cdaAcctId;
  private String name;
  /**
   * Passing null to setSrvId or setOrigSrvId replaces the -1 default.
   */
  private Long srvId = -1L;
  private Long origSrvId = -1L;
  private long srvVer;
  private boolean mdfd;

  /**
   * These two objects are written too when the DTO is Java-serialized, so their runtime types must
   * be serializable.
   */
  private CdaMblF0FormRespDTO mblFormResp;
  private List<F0CmpnntFilenameMap> cmpnntFileMaps;

  public int getId () {
    return id;
  }

  public void setId (int id) {
    this.id = id;
  }

  public Long getFormId () {
    return formId;
  }

  public void setFormId (Long formId) {
    this.formId = formId;
  }

  public String getCdaAcctId () {
    return cdaAcctId;
  }

  public void setCdaAcctId (String cdaAcctId) {
    this.cdaAcctId = cdaAcctId;
  }

  public String getName () {
    return name;
  }

  public void setName (String name) {
    this.name = name;
  }

  public long getSrvVer () {
    return srvVer;
  }

  public void setSrvVer (long srvVer) {
    this.srvVer = srvVer;
  }

  public boolean isMdfd () {
    return mdfd;
  }

  public void setMdfd (boolean mdfd) {
    this.mdfd = mdfd;
  }

  public List<F0CmpnntFilenameMap> getCmpnntFileMaps () {
    return cmpnntFileMaps;
  }

  public void setCmpnntFileMaps (List<F0CmpnntFilenameMap> cmpnntFileMaps) {
    this.cmpnntFileMaps = cmpnntFileMaps;
  }

  public Long getSrvId () {
    return srvId;
  }

  public void setSrvId (Long srvId) {
    this.srvId = srvId;
  }

  public Long getOrigSrvId () {
    return origSrvId;
  }

  public void setOrigSrvId (Long origSrvId) {
    this.origSrvId = origSrvId;
  }

  public CdaMblF0FormRespDTO getMblFormResp () {
    return mblFormResp;
  }

  public void setMblFormResp (CdaMblF0FormRespDTO mblFormResp) {
    this.mblFormResp = mblFormResp;
  }

}

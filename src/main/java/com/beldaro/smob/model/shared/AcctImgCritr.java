/*
 * Serializable filter for account images: a list of account ids, an optional forSbViewIcon0 flag
 * and an SbViewCfgType. Unset filter values stay null.
 */
package com.beldaro.smob.model.shared;

import com.beldaro.smob.model.shared.appBldr.SbViewCfgType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AcctImgCritr implements Serializable {
  
  private static final long serialVersionUID = -1911815264420806895L;
  
  /**
   * Reserved negative account ids, distinct from each other and from the -1 that ModelHelper
   * treats as not persistent.
   */
  public static final long REF_ACCT_ID_SESSION_USER = -2L;
  public static final long REF_ACCT_ID_ADMIN = -3L;
  
  /**
   * Starts as an empty list, never null on a new instance; setAcctIds replaces the reference
   * outright.
   */
  private List<Long> acctIds = new ArrayList<Long>();
  /**
   * A Boolean rather than a primitive, so unlike AcctImgDTO's flag it can be left null.
   */
  private Boolean forSbViewIcon0;
  private SbViewCfgType sbViewCfgType;
  
  public List<Long> getAcctIds() {
    return acctIds;
  }
  
  public void setAcctIds(List<Long> acctIds) {
    this.acctIds = acctIds;
  }
  
  public Boolean getForSbViewIcon0() {
    return forSbViewIcon0;
  }
  
  public void setForSbViewIcon0(Boolean forSbViewIcon0) {
    this.forSbViewIcon0 = forSbViewIcon0;
  }

  public SbViewCfgType getSbViewCfgType() {
    return sbViewCfgType;
  }

  public void setSbViewCfgType(SbViewCfgType sbViewCfgType) {
    this.sbViewCfgType = sbViewCfgType;
  }

}

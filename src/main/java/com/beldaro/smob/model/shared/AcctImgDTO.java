/*
 * Serializable link between an AccountDTO and an ImageDTO, with a forSbViewIcon0 flag that starts
 * false. Its property names are the FLD_ values in AcctImgConsts.
 */
package com.beldaro.smob.model.shared;

import com.beldaro.smob.model.client.AccountDTO;
import com.beldaro.smob.model.client.ImageDTO;

import java.io.Serializable;

public class AcctImgDTO implements Serializable {
  
  private static final long serialVersionUID = -1636236949460757930L;
  
  /**
   * A new instance has id -1, which ModelHelper.isPersistentId reports as not persistent.
   */
  private Long id = -1L;
  private AccountDTO acct;

  private boolean forSbViewIcon0 = false;
  private ImageDTO img;
 
  public AcctImgDTO() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public AccountDTO getAcct() {
    return acct;
  }

  public void setAcct(AccountDTO acct) {
    this.acct = acct;
  }

  public boolean isForSbViewIcon0() {
    return forSbViewIcon0;
  }

  public void setForSbViewIcon0(boolean forSbViewIcon0) {
    this.forSbViewIcon0 = forSbViewIcon0;
  }

  public ImageDTO getImg() {
    return img;
  }

  public void setImg(ImageDTO img) {
    this.img = img;
  }

}

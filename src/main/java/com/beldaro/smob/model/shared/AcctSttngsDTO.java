/*
 * Serializable per-account settings holder tied to an AccountDTO: an allwEditApps flag and a
 * f0FormEmlFromAddr string.
 */
package com.beldaro.smob.model.shared;

import com.beldaro.smob.model.client.AccountDTO;

import java.io.Serializable;

public class AcctSttngsDTO implements Serializable {
  
  private static final long serialVersionUID = 9107990654283567738L;
  
  /**
   * Starts at -1, the value ModelHelper treats as not persistent.
   */
  private Long id = -1L;
  private AccountDTO acct;
  /**
   * Defaults to false, and f0FormEmlFromAddr below defaults to null until set.
   */
  private boolean allwEditApps;
  private String f0FormEmlFromAddr;
  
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
  
  public boolean isAllwEditApps() {
    return allwEditApps;
  }
  
  public void setAllwEditApps(boolean allwEditApps) {
    this.allwEditApps = allwEditApps;
  }

  public String getF0FormEmlFromAddr() {
    return f0FormEmlFromAddr;
  }

  public void setF0FormEmlFromAddr(String f0FormEmlFromAddr) {
    this.f0FormEmlFromAddr = f0FormEmlFromAddr;
  }

}

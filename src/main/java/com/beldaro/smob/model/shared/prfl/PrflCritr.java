package com.beldaro.smob.model.shared.prfl;

import com.beldaro.smob.model.shared.AddrCritr;

import java.io.Serializable;
import java.util.Map;

/**
 * Criteria of a profile search: a name, address criteria and a value per custom field name. Sent
 * as JSON, so the field names are the keys the server reads.
 */
public class PrflCritr implements Serializable {

  private static final long serialVersionUID = 3612877708654952685L;

  private String name;
  private AddrCritr addrCritr;
  /**
   * Keyed by custom field name. Callers give a LinkedHashMap so the fields keep their order.
   */
  private Map<String, String> cstmFlds;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AddrCritr getAddrCritr() {
    return addrCritr;
  }

  public void setAddrCritr(AddrCritr addrCritr) {
    this.addrCritr = addrCritr;
  }

  public Map<String, String> getCstmFlds() {
    return cstmFlds;
  }

  public void setCstmFlds(Map<String, String> cstmFlds) {
    this.cstmFlds = cstmFlds;
  }

}

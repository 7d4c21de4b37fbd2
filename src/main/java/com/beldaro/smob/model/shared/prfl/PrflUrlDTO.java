package com.beldaro.smob.model.shared.prfl;

import java.io.Serializable;

/**
 * A named web link of a profile. The id starts at -1 and nm and url start empty.
 */
public class PrflUrlDTO implements Serializable {

  private static final long serialVersionUID = -6302960568642244936L;

  private Long id = -1L;
  private String nm = "";
  private String url = "";

  public void setId(Long id) {
    this.id = id;
  }

  public String getNm() {
    return nm;
  }

  public void setNm(String nm) {
    this.nm = nm;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

}

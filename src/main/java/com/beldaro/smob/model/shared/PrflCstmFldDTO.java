package com.beldaro.smob.model.shared;

import java.io.Serializable;

/**
 * A custom field of a profile: its name and its value as HTML. Both start null.
 */
public class PrflCstmFldDTO implements Serializable {
  
  private static final long serialVersionUID = -7097408460516335161L;
  
  private String nm;
  private String valHtml;

  public String getNm() {
    return nm;
  }

  public String getValHtml() {
    return valHtml;
  }

}

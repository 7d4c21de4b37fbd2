/*
 * Holds one form field's string value and its xfdf field name, plus binary and signature flags
 * that start false; the property names in FormFieldData0Constants match these four fields.
 */
package com.beldaro.acord.model.shared;

import java.io.Serializable;

public class FormFieldData0DTO implements Serializable {
 
  private static final long serialVersionUID = -2400776325807033151L;

  
  private boolean binary = false;
  
  private boolean signature = false;
  
  private String value;
  
  private String xfdfFieldName;
  
  
  public boolean isBinary() {
    return binary;
  }

  public void setBinary(boolean binary) {
    this.binary = binary;
  }
  
  public boolean isSignature() {
    return signature;
  }

  public void setSignature(boolean signature) {
    this.signature = signature;
  }



  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getXfdfFieldName() {
    return xfdfFieldName;
  }

  public void setXfdfFieldName(String xfdfFieldName) {
    this.xfdfFieldName = xfdfFieldName;
  }

}

/*
 * Holds one nested enum of three form display types: HTML, PDF and OVI.
 */
package com.beldaro.acord.model.shared;

public interface FormConsts {

  public static enum FormDsplType {
    HTML,PDF,OVI,
  }
}

package com.beldaro.acord.model.shared;

/**
 * These strings match the field names in FormFieldData0DTO; renaming a field there means changing
 * its string here.
 */
public interface FormFieldData0Constants {
  
  /**
   * the field value
   */
  String FIELD_VALUE = "value";
  
  /**
   * file's field corresponding xfdf field name
   */
  String FIELD_XFDF_FIELD_NAME = "xfdfFieldName";
  /**
   * for a sign field
   */
  String FIELD_SIGNATURE = "signature";
  
  /**
   * for a binary field
   */
  String FIELD_BINARY = "binary";

}

package com.beldaro.smob.model.shared.fb.f0;

/**
 * Constants that apply to <code>F0ComponentValueMapDTO</code>.
 *
 */
public interface F0ComponentValueMapDtoConstants {
  /**
   * getUploadReqParamName joins this prefix to a component id, and getComponentId(String) strips
   * it, so changing it changes the names on both sides together.
   */
  public static final String REQ_PARAM_UPLOAD_PREFIX = "u_F0Cmpnnt_";

  public static final String FIELD_COMPONENT_ID = "componentId";
  public static final String FIELD_VALUE = "value";
  public static final String FIELD_HAS_BINARY_VALUE = "hasBinaryValue";
  public static final String FIELD_SELECTED_OPTION_IDS = "selectedOptionIds";
}

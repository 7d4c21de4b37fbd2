/*
 * Field-name keys and labels for a text-input component's settings: keyboard type, rows, columns,
 * and minimum and maximum length. Interface fields are implicitly public static final, so the
 * explicit modifiers change nothing.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0ComponentInputTextDtoConstants {

  static final String FIELD_ID = "id";
  static final String FIELD_COMPONENT = "component";
  static final String FIELD_KYBD_TYPE = "kybdType";
  static final String FIELD_ROWS = "rows";
  static final String FIELD_COLUMNS = "columns";
  static final String FIELD_MAX_LENGTH = "maxLength";
  static final String FIELD_MIN_LENGTH = "minLength";
  
  static final String LABEL_MAX_LENGTH = "Max Length";
  static final String LABEL_KYBD_TYPE = "Keyboard Type";

}

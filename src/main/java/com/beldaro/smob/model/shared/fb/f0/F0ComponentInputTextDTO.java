package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

/**
 * Size, length and keyboard settings of a text input. Field names are
 * F0ComponentInputTextDtoConstants' FIELD_ values. Every number is optional and starts null;
 * kybdType holds an F0InptTxtKybdType code.
 */
public class F0ComponentInputTextDTO implements Serializable {

  private static final long serialVersionUID = -5032715040919999874L;

  private Long id = -1L;
  private F0ComponentDTO component;
  private Integer kybdType;
  private Integer rows;
  private Integer columns;
  private Integer maxLength;
  private Integer minLength;

  /**
   * Cuts the back-reference to the component in place. Null obj does nothing.
   */
  public static void lighten0(F0ComponentInputTextDTO obj) {
    if (obj != null) {
      obj.setComponent(null);
    }
  }

  public void setId(Long id) {
    this.id = id;
  }

  public F0ComponentDTO getComponent() {
    return component;
  }

  public void setComponent(F0ComponentDTO component) {
    this.component = component;
  }

  public Integer getKybdType() {
    return kybdType;
  }

  public void setKybdType(Integer kybdType) {
    this.kybdType = kybdType;
  }

  public Integer getRows() {
    return rows;
  }

  public void setRows(Integer rows) {
    this.rows = rows;
  }

  public void setColumns(Integer columns) {
    this.columns = columns;
  }

  public Integer getMaxLength() {
    return maxLength;
  }

  public void setMaxLength(Integer maxLength) {
    this.maxLength = maxLength;
  }

  public void setMinLength(Integer minLength) {
    this.minLength = minLength;
  }

}

package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;
import java.util.List;

/**
 * One choice of a check box, radio or drop-down component. Field names are
 * F0ComponentOptionDtoConstants' FIELD_ values.
 */
public class F0ComponentOptionDTO implements Serializable {

  private static final long serialVersionUID = -4358328609085945585L;

  private Long id = -1L;
  /**
   * Starts as "", not null.
   */
  private String label = "";
  private int position;
  private F0ComponentDTO component;

  /**
   * Cuts each option's back-reference to its component in place, keeping the list's size and
   * order. A null list does nothing and null elements are skipped.
   */
  public static void lighten0(List<F0ComponentOptionDTO> objs) {
    if (objs != null) {
      for (F0ComponentOptionDTO obj : objs) {
        if (obj != null) {
          obj.setComponent(null);
        }
      }
    }
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setComponent(F0ComponentDTO component) {
    this.component = component;
  }

}

package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A section of a page with its components. Field names are F0SectionDtoConstants' FIELD_ values.
 */
public class F0SectionDTO implements Serializable {

  private static final long serialVersionUID = 2771805228611932437L;

  private Long id = -1L;
  private F0PageDTO page;
  private int position;
  /**
   * Starts as an empty mutable list, not null. setComponents stores the caller's list as given.
   */
  private List<F0ComponentDTO> components = new ArrayList<F0ComponentDTO>();
  private String title = "";
  private String description = "";

  public void setId(Long id) {
    this.id = id;
  }

  public void setPage(F0PageDTO page) {
    this.page = page;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public List<F0ComponentDTO> getComponents() {
    return components;
  }

  public void setComponents(List<F0ComponentDTO> components) {
    this.components = components;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

}

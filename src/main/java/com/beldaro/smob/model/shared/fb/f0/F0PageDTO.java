package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of a form with its sections. Field names are F0PageDtoConstants' FIELD_ values; position
 * is the page's 0-based index in the form.
 */
public class F0PageDTO implements Serializable {

  private static final long serialVersionUID = 509446412510081939L;

  private Long id = -1L;
  private F0FormDTO form;
  private int position;
  /**
   * Starts as an empty mutable list, not null. setSections stores the caller's list as given.
   */
  private List<F0SectionDTO> sections = new ArrayList<F0SectionDTO>();
  private String title = "";
  private String description = "";

  /**
   * Cuts back-references in place: each page's form link and each section's page link are nulled,
   * and the sections' components are passed on to F0ComponentDTO.lighten0. Sizes and order stay.
   * A null list does nothing and null pages are skipped.
   */
  public static void lighten0(List<F0PageDTO> objs) {
    if (objs != null) {
      for (F0PageDTO obj : objs) {
        if (obj != null) {
          obj.setForm(null);
          if (obj.getSections() != null) {
            for (F0SectionDTO section : obj.getSections()) {
              if (section != null) {
                section.setPage(null);
                F0ComponentDTO.lighten0(section.getComponents());
              }
            }
          }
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

  public void setForm(F0FormDTO form) {
    this.form = form;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public List<F0SectionDTO> getSections() {
    return sections;
  }

  public void setSections(List<F0SectionDTO> sections) {
    this.sections = sections;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

}

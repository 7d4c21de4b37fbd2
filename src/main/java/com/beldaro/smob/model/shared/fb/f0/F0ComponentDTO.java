/*
 * Describes one form component: its label, type, position, required, searchable and cnfdntl flags,
 * PDF and HTML field mappings, and attached input-text, option and date-picker settings. The
 * static lighten0 methods trim a component in place by clearing its section and its date picker's
 * link back to the component, and by handing the input text and options to their own lighten0
 * methods.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class F0ComponentDTO implements Serializable {

  private static final long serialVersionUID = -497023121906048729L;
  /**
   * Starts at -1 until set.
   */
  private Long id = -1L;
  private String label = "";
  private boolean required;
  private Integer position;
  private F0ComponentDtoConstants.Type type;
  private F0SectionDTO section;
  private F0ComponentInputTextDTO inputText;
  /**
   * Starts null, unlike F0CmpnntRespDTO.optnResps, which starts as an empty list.
   */
  private List<F0ComponentOptionDTO> options;
  /**
   * F0ComponentDtoConstants gives size limits of 100 for the name and 50 for the format, but these
   * setters do not enforce them.
   */
  private String xfdfFieldName;
  private String xfdfFieldFormat;
  private String htmlFldNm;
  private String htmlFldFmt;
  private boolean searchable;
  private boolean cnfdntl;
  private F0CmpntDtPckrDTO dtPckr;

  /**
   * Changes obj in place; a null obj does nothing. The section is cleared outright, inputText and
   * options are passed on even when null, and the date picker is touched only when present,
   * keeping the picker attached and clearing just its cmpnt link.
   */
  public static void lighten0(F0ComponentDTO obj) {
    if (obj != null) {
      obj.setSection(null);
      F0ComponentInputTextDTO.lighten0(obj.getInputText());
      F0ComponentOptionDTO.lighten0(obj.getOptions());
      if (obj.getDtPckr() != null) {
        obj.getDtPckr().setCmpnt(null);
      }
    }
  }
  
  /**
   * Applies the single-object lighten0 to each element in order; a null list does nothing and null
   * elements are skipped by that form. No element is removed, e.g. a list of three components
   * comes back with three components, each with section null.
   */
  public static void lighten0(List<F0ComponentDTO> objs) {
    if (objs != null) {
      Iterator<F0ComponentDTO> it = objs.iterator();
      while (it.hasNext()) {
        F0ComponentDTO obj = it.next();
        F0ComponentDTO.lighten0(obj);
      }
    }
  }
  
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Returns null once lighten0 has run on this component, even if a section was set earlier.
   */
  public F0SectionDTO getSection() {
    return section;
  }

  public void setSection(F0SectionDTO section) {
    this.section = section;
  }

  public F0ComponentDtoConstants.Type getType() {
    return type;
  }

  public void setType(F0ComponentDtoConstants.Type type) {
    this.type = type;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public boolean isRequired() {
    return required;
  }

  public void setRequired(boolean required) {
    this.required = required;
  }

  public Integer getPosition() {
    return position;
  }

  public void setPosition(Integer position) {
    this.position = position;
  }

  public F0ComponentInputTextDTO getInputText() {
    return inputText;
  }

  public void setInputText(F0ComponentInputTextDTO inputText) {
    this.inputText = inputText;
  }

  public List<F0ComponentOptionDTO> getOptions() {
    return options;
  }

  public void setOptions(List<F0ComponentOptionDTO> options) {
    this.options = options;
  }

  public String getXfdfFieldName() {
    return xfdfFieldName;
  }

  public void setXfdfFieldName(String xfdfFieldName) {
    this.xfdfFieldName = xfdfFieldName;
  }

  public String getXfdfFieldFormat() {
    return xfdfFieldFormat;
  }

  public void setXfdfFieldFormat(String xfdfFieldFormat) {
    this.xfdfFieldFormat = xfdfFieldFormat;
  }

  public boolean isSearchable() {
    return searchable;
  }

  public void setSearchable(boolean searchable) {
    this.searchable = searchable;
  }

  public boolean isCnfdntl() {
    return cnfdntl;
  }

  public void setCnfdntl(boolean cnfdntl) {
    this.cnfdntl = cnfdntl;
  }

  public String getHtmlFldNm() {
    return htmlFldNm;
  }

  public void setHtmlFldNm(String htmlFldNm) {
    this.htmlFldNm = htmlFldNm;
  }

  public String getHtmlFldFmt() {
    return htmlFldFmt;
  }

  public void setHtmlFldFmt(String htmlFldFmt) {
    this.htmlFldFmt = htmlFldFmt;
  }

  public F0CmpntDtPckrDTO getDtPckr() {
    return dtPckr;
  }

  public void setDtPckr(F0CmpntDtPckrDTO dtPckr) {
    this.dtPckr = dtPckr;
  }

}

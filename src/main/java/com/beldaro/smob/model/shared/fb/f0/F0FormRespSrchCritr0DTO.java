/*
 * Holds response search inputs: an app id, a form name with its CompareOperator, begin and end
 * dates as strings, a component response value with its own operator, and a trash flag. Strings
 * start empty and both operators start at EQUALS, so an untouched criterion holds a value rather
 * than null; only appId starts null.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.CompareOperator;

import java.io.Serializable;

/**
 * Criteria DTO for searching F0FormResp(s).
 *
 */
public class F0FormRespSrchCritr0DTO implements Serializable {
  private static final long serialVersionUID = -3401056028830389607L;

  private Long appId;
  private String formName = "";
  private CompareOperator formNameCompareOperator = CompareOperator.EQUALS;
  /**
   * Dates are kept as raw text; F0FormRespSrchCritr0Constants.FORMAT_FORM_RESP_DATE gives a
   * pattern for such text.
   */
  private String beginDateStrVal = "";
  private String endDateStrVal = "";
  private String cmpnntRespVal = "";
  /**
   * Separate from formNameCompareOperator, so the two comparisons can differ.
   */
  private CompareOperator cmpnntRespValCompareOperator = CompareOperator.EQUALS;
  /**
   * A boxed Boolean that starts false rather than null, though the setter can still store null.
   */
  private Boolean formRespTrash = false;

  public Long getAppId() {
    return appId;
  }

  public void setAppId(Long appId) {
    this.appId = appId;
  }

  public String getFormName() {
    return formName;
  }

  public void setFormName(String formName) {
    this.formName = formName;
  }

  public CompareOperator getFormNameCompareOperator() {
    return formNameCompareOperator;
  }

  public void setFormNameCompareOperator(CompareOperator formNameCompareOperator) {
    this.formNameCompareOperator = formNameCompareOperator;
  }

  public String getBeginDateStrVal() {
    return beginDateStrVal;
  }

  public void setBeginDateStrVal(String beginDateStrVal) {
    this.beginDateStrVal = beginDateStrVal;
  }

  public String getEndDateStrVal() {
    return endDateStrVal;
  }

  public void setEndDateStrVal(String endDateStrVal) {
    this.endDateStrVal = endDateStrVal;
  }

  public String getCmpnntRespVal() {
    return cmpnntRespVal;
  }

  public void setCmpnntRespVal(String cmpnntRespVal) {
    this.cmpnntRespVal = cmpnntRespVal;
  }

  public CompareOperator getCmpnntRespValCompareOperator() {
    return cmpnntRespValCompareOperator;
  }

  public void setCmpnntRespValCompareOperator(
      CompareOperator cmpnntRespValCompareOperator) {
    this.cmpnntRespValCompareOperator = cmpnntRespValCompareOperator;
  }

  public Boolean getFormRespTrash() {
    return formRespTrash;
  }

  public void setFormRespTrash(Boolean formRespTrash) {
    this.formRespTrash = formRespTrash;
  }
}

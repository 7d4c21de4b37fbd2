/*
 * Holds a date picker's optional minimum and maximum day offsets and a link to its component.
 * F0ComponentDTO.lighten0 sets cmpnt to null; nothing here checks that the minimum is not above
 * the maximum.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

public class F0CmpntDtPckrDTO implements Serializable {

  private static final long serialVersionUID = -7303423414567228637L;
  private Long id = -1L;
  private Integer minDayOfst;
  private Integer maxDayOfst;
  private F0ComponentDTO cmpnt;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public F0ComponentDTO getCmpnt() {
    return cmpnt;
  }

  public void setCmpnt(F0ComponentDTO cmpnt) {
    this.cmpnt = cmpnt;
  }

  public Integer getMinDayOfst() {
    return minDayOfst;
  }

  public void setMinDayOfst(Integer minDayOfst) {
    this.minDayOfst = minDayOfst;
  }

  public Integer getMaxDayOfst() {
    return maxDayOfst;
  }

  public void setMaxDayOfst(Integer maxDayOfst) {
    this.maxDayOfst = maxDayOfst;
  }

}

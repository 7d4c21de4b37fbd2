/*
 * A form response: its form, a list of per-component responses, and creation and trash times as
 * epoch-millisecond longs beside a trash flag. It implements ILongId through getId and setId, and
 * has no logic of its own.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0FormRespDTO implements Serializable, ILongId {
  private static final long serialVersionUID = -6441510061472078697L;

  private Long id = -1L;
  private boolean trash;
  /**
   * Starts at -1 while trash starts false. The setters do not tie the two together, so a caller
   * that changes one must set the other itself.
   */
  private long dateTrashedCalTimeInMillis = -1;
  /**
   * Starts as an empty list; setCmpnntResps replaces the reference rather than copying.
   */
  private List<F0CmpnntRespDTO> cmpnntResps = new ArrayList<>();
  private F0FormDTO form;
  /**
   * A primitive that defaults to 0, unlike the trash time's -1.
   */
  private long dateCreatedCalTimeInMillis;

  @Override
  public Long getId() {
    return this.id;
  }

  @Override
  public void setId(Long value) {
    this.id = value;
  }

  public List<F0CmpnntRespDTO> getCmpnntResps() {
    return cmpnntResps;
  }

  public void setCmpnntResps(List<F0CmpnntRespDTO> cmpnntResps) {
    this.cmpnntResps = cmpnntResps;
  }

  public F0FormDTO getForm() {
    return form;
  }

  public void setForm(F0FormDTO form) {
    this.form = form;
  }

  public long getDateCreatedCalTimeInMillis() {
    return dateCreatedCalTimeInMillis;
  }

  public void setDateCreatedCalTimeInMillis(long dateCreatedCalTimeInMillis) {
    this.dateCreatedCalTimeInMillis = dateCreatedCalTimeInMillis;
  }

  public boolean isTrash() {
    return trash;
  }

  public void setTrash(boolean trash) {
    this.trash = trash;
  }

  public long getDateTrashedCalTimeInMillis() {
    return dateTrashedCalTimeInMillis;
  }

  public void setDateTrashedCalTimeInMillis(long dateTrashedCalTimeInMillis) {
    this.dateTrashedCalTimeInMillis = dateTrashedCalTimeInMillis;
  }
}

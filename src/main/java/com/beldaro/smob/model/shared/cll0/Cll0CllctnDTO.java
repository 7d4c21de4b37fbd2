package com.beldaro.smob.model.shared.cll0;

import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;

/**
 * A collection of profile items. The app only needs its id, which starts at -1.
 */
public class Cll0CllctnDTO implements Serializable, ILongId {

  private static final long serialVersionUID = -7327096359668709571L;

  private Long id = -1L;

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

}

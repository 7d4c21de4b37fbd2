/*
 * Places a profile at position idx within a collection and exposes its id through ILongId. The id
 * starts at -1 until set, while prfl, idx and cllctn start null.
 */
package com.beldaro.smob.model.shared.cll0;

import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;

public class Cll0ItmDTO implements Serializable, ILongId {

  private static final long serialVersionUID = -6830682484355750289L;

  private Long id = -1L;
  private ProfileDTO prfl;
  /**
   * Nullable Integer; no range or uniqueness within the collection is checked here.
   */
  private Integer idx;
  private Cll0CllctnDTO cllctn;

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public ProfileDTO getPrfl() {
    return prfl;
  }

  public void setPrfl(ProfileDTO prfl) {
    this.prfl = prfl;
  }

  public Integer getIdx() {
    return idx;
  }

  public void setIdx(Integer idx) {
    this.idx = idx;
  }

  public Cll0CllctnDTO getCllctn() {
    return cllctn;
  }

  public void setCllctn(Cll0CllctnDTO cllctn) {
    this.cllctn = cllctn;
  }

}

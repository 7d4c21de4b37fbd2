/*
 * Serializable record holding a Long id, a name, an owning AppDTO and a list of LctrPrflDTO
 * entries. Callers reach the fields through plain getters and setters, and the id through the
 * ILongId contract.
 */
package com.beldaro.smob.model.shared.lctr;

import com.beldaro.smob.model.client.appBldr.AppDTO;
import com.beldaro.smob.model.shared.ILongId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LctrDTO implements Serializable, ILongId {

  private static final long serialVersionUID = 2749916481864892315L;

  private Long id;
  private String name;
  private AppDTO app;
  private List<LctrPrflDTO> prfls;

  /**
   * New instances start with id -1, an empty name and an empty list, so getName and getPrfls
   * return non-null values until a setter stores null. app stays null until set.
   */
  public LctrDTO(){
    id = -1l;

    name = "";
    prfls = new ArrayList<LctrPrflDTO>();
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Returns the stored list reference itself, so a caller that adds to or removes from it changes
   * this object.
   */
  public List<LctrPrflDTO> getPrfls() {
    return prfls;
  }

  public void setPrfls(List<LctrPrflDTO> prfls) {
    this.prfls = prfls;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AppDTO getApp() {
    return app;
  }

  public void setApp(AppDTO app) {
    this.app = app;
  }

}

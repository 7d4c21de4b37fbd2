/*
 * Carries one view type: its id, its SbViewTypeName, an icon, and a noAdd flag with a reason text.
 * The type can be read and set either as the enum or as the constant's name string.
 */
package com.beldaro.smob.model.shared.appBldr;

import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.helper.ModelHelper;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants.SbViewTypeName;

import java.io.Serializable;

public class SbViewTypeDTO implements Serializable {

  private static final long serialVersionUID = -6307465537536589772L;
  
  /**
   * Starts at -1 until set; whether an id counts as persistent is decided by
   * ModelHelper.isPersistentId.
   */
  private Long id = -1L;
  private SbViewTypeName typeName;
  private boolean noAdd;
  private String noAddReason;
  private ImageDTO icon0;

  public boolean isHasPersistentId() {
    boolean r = ModelHelper.isPersistentId(id);
    return r;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Returns null when no type is set instead of throwing.
   */
  public String getTypeNameStr() {
    return typeName != null ? typeName.name() : null;
  }

  /**
   * Null, empty or blank input is ignored and leaves the current type unchanged, so this setter
   * never clears the type. A non-blank name is not trimmed before valueOf, so " LCTR" passes the
   * blank check but throws IllegalArgumentException.
   */
  public void setTypeNameStr(String typeNameStr) {
    if (typeNameStr != null && typeNameStr.trim().length() > 0) {
      this.typeName = SbViewTypeName.valueOf(typeNameStr);
    }
  }

  public SbViewTypeName getTypeName() {
    return typeName;
  }

  public void setTypeName(SbViewTypeName typeName) {
    this.typeName = typeName;
  }

  public boolean isNoAdd() {
    return noAdd;
  }

  public void setNoAdd(boolean noAdd) {
    this.noAdd = noAdd;
  }

  public String getNoAddReason() {
    return noAddReason;
  }

  public void setNoAddReason(String noAddReason) {
    this.noAddReason = noAddReason;
  }

  public ImageDTO getIcon0() {
    return icon0;
  }

  public void setIcon0(ImageDTO icon0) {
    this.icon0 = icon0;
  }

}

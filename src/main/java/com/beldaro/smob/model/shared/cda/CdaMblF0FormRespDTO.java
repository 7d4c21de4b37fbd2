package com.beldaro.smob.model.shared.cda;

import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A form response filled in on the phone and kept by CDA, with its form values. The id starts at
 * -1 and the version at 1.
 */
public class CdaMblF0FormRespDTO implements Serializable {

  private static final long serialVersionUID = -2235321267685140899L;

  private Long id = -1L;
  private String name;
  private long ver = 1L;
  private Date createdDt;
  /**
   * Starts as an empty list rather than null. The setter stores the caller's list as given.
   */
  private List<F0ComponentValueMapDTO> f0CmpnntValMaps = new ArrayList<F0ComponentValueMapDTO>();

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public long getVer() {
    return ver;
  }

  public void setVer(long ver) {
    this.ver = ver;
  }

  public void setCreatedDt(Date createdDt) {
    this.createdDt = createdDt;
  }

  public List<F0ComponentValueMapDTO> getF0CmpnntValMaps() {
    return f0CmpnntValMaps;
  }

  public void setF0CmpnntValMaps(List<F0ComponentValueMapDTO> f0CmpnntValMaps) {
    this.f0CmpnntValMaps = f0CmpnntValMaps;
  }

}

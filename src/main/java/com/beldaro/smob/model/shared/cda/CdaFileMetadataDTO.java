package com.beldaro.smob.model.shared.cda;

import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A CDA file held with the form values it was saved from. type is the file's type code as the
 * server names it (for example "CF"). The id starts at -1 and the version at 1.
 */
public class CdaFileMetadataDTO implements Serializable {

  private static final long serialVersionUID = 8805421962598900422L;

  private Long id = -1L;
  private String name;
  private String type;
  private long ver = 1L;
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

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public long getVer() {
    return ver;
  }

  public void setVer(long ver) {
    this.ver = ver;
  }

  public List<F0ComponentValueMapDTO> getF0CmpnntValMaps() {
    return f0CmpnntValMaps;
  }

  public void setF0CmpnntValMaps(List<F0ComponentValueMapDTO> f0CmpnntValMaps) {
    this.f0CmpnntValMaps = f0CmpnntValMaps;
  }

}

package com.beldaro.smob.model.shared;

import java.io.Serializable;

/**
 * A geocoded point with the address it stands for. lat, lng and dist are boxed, so they stay null
 * until set; dist is the distance in miles from the search point.
 */
public class GeocodeDTO implements Serializable {
  
  private static final long serialVersionUID = 2747773503036225443L;
  
  /**
   * An id of -1 marks a record that is not yet persisted.
   */
  private Long id = -1L;
  private String addr;
  private Double lat;
  private Double lng;
  private String precision;
  private Double dist;

  public void setId(Long id) {
    this.id = id;
  }

  public String getAddr() {
    return addr;
  }

  public void setAddr(String addr) {
    this.addr = addr;
  }

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public Double getLng() {
    return lng;
  }

  public void setLng(Double lng) {
    this.lng = lng;
  }

  public String getPrecision() {
    return precision;
  }

  public void setPrecision(String precision) {
    this.precision = precision;
  }

  public Double getDist() {
    return dist;
  }

  public void setDist(Double dist) {
    this.dist = dist;
  }

}

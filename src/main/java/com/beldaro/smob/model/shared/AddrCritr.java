package com.beldaro.smob.model.shared;

import java.io.Serializable;

/**
 * Address criteria of a location search. Field names are the ones AddrCritrXmlSerializer writes,
 * plus near, the text the user searched near.
 */
public class AddrCritr implements Serializable {
  
  private static final long serialVersionUID = 1120468077962036491L;
  
  private String line1;
  private String city;
  private String state;
  private String zip;
  /**
   * Starts empty, not null: the search dialog compares it without a null check.
   */
  private String near = "";
  private GeocodeDTO geocode;
  /**
   * Boxed and null until set, so an unset radius is left out of the serialized criteria.
   */
  private Integer mileRadius;

  public String getLine1() {
    return line1;
  }

  public void setLine1(String line1) {
    this.line1 = line1;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getZip() {
    return zip;
  }

  public void setZip(String zip) {
    this.zip = zip;
  }

  public String getNear() {
    return near;
  }

  public void setNear(String near) {
    this.near = near;
  }

  public GeocodeDTO getGeocode() {
    return geocode;
  }

  public void setGeocode(GeocodeDTO geocode) {
    this.geocode = geocode;
  }

  public Integer getMileRadius() {
    return mileRadius;
  }

  public void setMileRadius(Integer mileRadius) {
    this.mileRadius = mileRadius;
  }

}

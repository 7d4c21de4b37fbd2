/*
 * Serializable mapping from record fields to column indexes of an imported sheet row. Ten fixed
 * fields each get a nullable Integer index, and any further named fields go in a String-to-Integer
 * map. No constructor sets defaults, so every index and the map start null.
 */
package com.beldaro.smob.model.shared.lctr;

import java.io.Serializable;
import java.util.Map;

public class LctrPrflImpXlsFldMapDTO implements Serializable {
  
  private static final long serialVersionUID = -3797874386521576518L;
  
  /**
   * Each ColIdx field is a boxed Integer, so null stays distinct from 0. A caller can tell an
   * unset index from the first column.
   */
  private Integer nameColIdx;
  private Integer addrLine1ColIdx;
  private Integer addrLine2ColIdx;
  private Integer addrCityColIdx;
  private Integer addrStateColIdx;
  private Integer addrZipColIdx;
  private Integer phnOffcColIdx;
  private Integer websiteColIdx;
  private Integer emlColIdx;
  private Integer phnMblColIdx;
  
  /**
   * Column indexes keyed by name, for fields beyond the ten fixed ones. The map starts null and
   * its getter does not create it, unlike the lazy list getters in MiTrkEmlRprtDTO.
   */
  private Map<String, Integer> cstmFldColIdxMap;

  /**
   * Getters return the boxed value as stored. Unboxing a null result into an int throws
   * NullPointerException, so callers must check before using it as a position.
   */
  public Integer getNameColIdx() {
    return nameColIdx;
  }

  public void setNameColIdx(Integer nameColIdx) {
    this.nameColIdx = nameColIdx;
  }

  public Integer getAddrLine1ColIdx() {
    return addrLine1ColIdx;
  }

  public void setAddrLine1ColIdx(Integer addrLine1ColIdx) {
    this.addrLine1ColIdx = addrLine1ColIdx;
  }

  public Integer getAddrLine2ColIdx() {
    return addrLine2ColIdx;
  }

  public void setAddrLine2ColIdx(Integer addrLine2ColIdx) {
    this.addrLine2ColIdx = addrLine2ColIdx;
  }

  public Integer getAddrCityColIdx() {
    return addrCityColIdx;
  }

  public void setAddrCityColIdx(Integer addrCityColIdx) {
    this.addrCityColIdx = addrCityColIdx;
  }

  public Integer getAddrStateColIdx() {
    return addrStateColIdx;
  }

  public void setAddrStateColIdx(Integer addrStateColIdx) {
    this.addrStateColIdx = addrStateColIdx;
  }

  public Integer getAddrZipColIdx() {
    return addrZipColIdx;
  }

  public void setAddrZipColIdx(Integer addrZipColIdx) {
    this.addrZipColIdx = addrZipColIdx;
  }
  
  public Integer getPhnOffcColIdx() {
    return phnOffcColIdx;
  }

  public void setPhnOffcColIdx(Integer phnOffcColIdx) {
    this.phnOffcColIdx = phnOffcColIdx;
  }

  public Integer getWebsiteColIdx() {
    return websiteColIdx;
  }

  public void setWebsiteColIdx(Integer websiteColIdx) {
    this.websiteColIdx = websiteColIdx;
  }

  public Integer getEmlColIdx() {
    return emlColIdx;
  }

  public void setEmlColIdx(Integer emlColIdx) {
    this.emlColIdx = emlColIdx;
  }

  public Integer getPhnMblColIdx() {
    return phnMblColIdx;
  }

  public void setPhnMblColIdx(Integer phnMblColIdx) {
    this.phnMblColIdx = phnMblColIdx;
  }

  /**
   * Returns the stored map reference or null, so callers must check for null before reading keys.
   * Changes made through the returned map change this object.
   */
  public Map<String, Integer> getCstmFldColIdxMap() {
    return cstmFldColIdxMap;
  }

  public void setCstmFldColIdxMap(Map<String, Integer> cstmFldColIdxMap) {
    this.cstmFldColIdxMap = cstmFldColIdxMap;
  }

}

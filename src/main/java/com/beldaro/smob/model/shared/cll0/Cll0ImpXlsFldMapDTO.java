package com.beldaro.smob.model.shared.cll0;

import java.io.Serializable;
import java.util.Map;

public class Cll0ImpXlsFldMapDTO implements Serializable {

  private static final long serialVersionUID = 7526919324992558287L;
  /**
   * Indices are taken as given; nothing here checks range, sign, or that two fields use different
   * columns.
   */
  private Integer nameColIdx;
  private Map<String, Integer> cstmFldColIdxMap;
  private Integer addrLn1ColIdx;
  private Integer addrLn2ColIdx;
  private Integer addrCtyColIdx;
  private Integer addrStColIdx;
  private Integer addrZpColIdx;
  private Integer emlColIdx;
  private Integer websiteColIdx;
  /**
   * Unlike the single email and website indices, phone and URL columns can be several, each under
   * its own String key.
   */
  private Map<String, Integer> phnsMap;
  private Map<String, Integer> urlsMap;

  public Integer getNameColIdx() {
    return nameColIdx;
  }

  public void setNameColIdx(Integer nameColIdx) {
    this.nameColIdx = nameColIdx;
  }

  public Map<String, Integer> getCstmFldColIdxMap() {
    return cstmFldColIdxMap;
  }

  /**
   * Keeps the passed map by reference rather than copying it, so later edits by the caller show
   * through here; the phone and URL map setters behave the same way.
   */
  public void setCstmFldColIdxMap(Map<String, Integer> cstmFldColIdxMap) {
    this.cstmFldColIdxMap = cstmFldColIdxMap;
  }

  public Integer getAddrLn1ColIdx() {
    return addrLn1ColIdx;
  }

  public void setAddrLn1ColIdx(Integer addrLn1ColIdx) {
    this.addrLn1ColIdx = addrLn1ColIdx;
  }

  public Integer getAddrLn2ColIdx() {
    return addrLn2ColIdx;
  }

  public void setAddrLn2ColIdx(Integer addrLn2ColIdx) {
    this.addrLn2ColIdx = addrLn2ColIdx;
  }

  public Integer getAddrCtyColIdx() {
    return addrCtyColIdx;
  }

  public void setAddrCtyColIdx(Integer addrCtyColIdx) {
    this.addrCtyColIdx = addrCtyColIdx;
  }

  public Integer getAddrStColIdx() {
    return addrStColIdx;
  }

  public void setAddrStColIdx(Integer addrStColIdx) {
    this.addrStColIdx = addrStColIdx;
  }

  public Integer getAddrZpColIdx() {
    return addrZpColIdx;
  }

  public void setAddrZpColIdx(Integer addrZpColIdx) {
    this.addrZpColIdx = addrZpColIdx;
  }

  public Integer getEmlColIdx() {
    return emlColIdx;
  }

  public void setEmlColIdx(Integer emlColIdx) {
    this.emlColIdx = emlColIdx;
  }

  public Integer getWebsiteColIdx() {
    return websiteColIdx;
  }

  public void setWebsiteColIdx(Integer websiteColIdx) {
    this.websiteColIdx = websiteColIdx;
  }

  public Map<String, Integer> getPhnsMap() {
    return phnsMap;
  }

  public void setPhnsMap(Map<String, Integer> phnsMap) {
    this.phnsMap = phnsMap;
  }

  public Map<String, Integer> getUrlsMap() {
    return urlsMap;
  }

  public void setUrlsMap(Map<String, Integer> urlsMap) {
    this.urlsMap = urlsMap;
  }

}

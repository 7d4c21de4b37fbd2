/*
 * Serializable holder for one cached file entry, filled from a database row by Cache0CdaCfMdlHlpr
 * or used to build one. Id fields start at -1 and the version at 0. toDto overwrites each field,
 * so these defaults only last on DTOs built directly in code.
 */
package com.beldaro.smalc.model.lcl;

import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smob.model.shared.cda.CdaFileMetadataDTO;

import java.io.Serializable;
import java.util.List;

public class Cache0CdaCfDTO implements Serializable {
  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 5884751992561081884L;

  /**
   * id is a primitive int while the other ids are Long, so it cannot be null.
   */
  private int id = -1;
  /**
   * Passing null to a setter of these Long fields replaces the -1 default.
   */
  private Long formId = -1L;
  private String cdaAcctId;
  private Long cdaPlcyId = -1L;
  private String name;
  private Long cdaFileId = -1L;
  private Long origCdaFileId = -1L;
  private long srvVer;
  private boolean mdfd;
  /**
   * Java serialization of this DTO also writes these two objects, so their runtime types must be
   * serializable as well.
   */
  private CdaFileMetadataDTO fileMetadata;
  private List<F0CmpnntFilenameMap> cmpnntFileMaps;

  public int getId () {
    return id;
  }

  public void setId (int id) {
    this.id = id;
  }

  public Long getFormId () {
    return formId;
  }

  public void setFormId (Long formId) {
    this.formId = formId;
  }

  public String getCdaAcctId () {
    return cdaAcctId;
  }

  public void setCdaAcctId (String cdaAcctId) {
    this.cdaAcctId = cdaAcctId;
  }

  public Long getCdaPlcyId () {
    return cdaPlcyId;
  }

  public void setCdaPlcyId (Long cdaPlcyId) {
    this.cdaPlcyId = cdaPlcyId;
  }

  public String getName () {
    return name;
  }

  public void setName (String name) {
    this.name = name;
  }

  public Long getCdaFileId () {
    return cdaFileId;
  }

  public void setCdaFileId (Long cdaFileId) {
    this.cdaFileId = cdaFileId;
  }

  public Long getOrigCdaFileId () {
    return origCdaFileId;
  }

  public void setOrigCdaFileId (Long origCdaFileId) {
    this.origCdaFileId = origCdaFileId;
  }

  public long getSrvVer () {
    return srvVer;
  }

  public void setSrvVer (long srvVer) {
    this.srvVer = srvVer;
  }

  public boolean isMdfd () {
    return mdfd;
  }

  public void setMdfd (boolean mdfd) {
    this.mdfd = mdfd;
  }

  public CdaFileMetadataDTO getFileMetadata () {
    return fileMetadata;
  }

  public void setFileMetadata (CdaFileMetadataDTO fileMetadata) {
    this.fileMetadata = fileMetadata;
  }

  public List<F0CmpnntFilenameMap> getCmpnntFileMaps () {
    return cmpnntFileMaps;
  }

  public void setCmpnntFileMaps (List<F0CmpnntFilenameMap> cmpnntFileMaps) {
    this.cmpnntFileMaps = cmpnntFileMaps;
  }

}

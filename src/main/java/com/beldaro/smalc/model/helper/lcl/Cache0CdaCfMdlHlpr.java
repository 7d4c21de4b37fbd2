/*
 * Converts between the cache database row for a file entry and its local DTO. Plain fields are
 * copied one-to-one, while the file metadata and the component file-name maps are stored as XML
 * strings in the row. toDbo serializes both objects through the SmobXstream singleton, and toDto
 * reads those strings back through the same instance. The two methods therefore invert each other
 * only while both sides use that serializer.
 */
package com.beldaro.smalc.model.helper.lcl;

import com.beldaro.smalc.db.model.cache0.Cache0CdaCf;
import com.beldaro.smalc.model.SmobXstream;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.lcl.Cache0CdaCfDTO;
import com.beldaro.smob.model.shared.cda.CdaFileMetadataDTO;

import java.util.List;

public class Cache0CdaCfMdlHlpr {

  public static Cache0CdaCfDTO toDto (Cache0CdaCf dbo) {
    Cache0CdaCfDTO dto = new Cache0CdaCfDTO();
    dto.setId(dbo.getId());
    dto.setCdaAcctId(dbo.getCdaAcctId());
    dto.setCdaFileId(dbo.getCdaFileId());

    // The cast throws ClassCastException if the stored XML describes a different type.
    CdaFileMetadataDTO cdaFileMetadata = (CdaFileMetadataDTO) SmobXstream.getInstance().fromXML(dbo.
        getSerialFileMetadata());
    dto.setFileMetadata(cdaFileMetadata);

    dto.setCdaPlcyId(dbo.getCdaPlcyId());

    // The cast to List is unchecked, so a wrong element type only shows up later, when the list's
    // items are read.
    @SuppressWarnings("unchecked")
    List<F0CmpnntFilenameMap> cmpnntFileMaps = (List<F0CmpnntFilenameMap>) SmobXstream.getInstance()
        .fromXML(dbo.getSerialCmpnntFileMaps());

    dto.setCmpnntFileMaps(cmpnntFileMaps);

    dto.setFormId(dbo.getFormId());
    dto.setMdfd(dbo.isMdfd());
    dto.setName(dbo.getName());
    dto.setOrigCdaFileId(dbo.getOrigCdaFileId());
    dto.setSrvVer(dbo.getSrvVer());

    return dto;
  }

  public static Cache0CdaCf toDbo (Cache0CdaCfDTO dto) {
    Cache0CdaCf dbo = new Cache0CdaCf();
    dbo.setId(dto.getId());
    dbo.setCdaAcctId(dto.getCdaAcctId());
    dbo.setCdaFileId(dto.getCdaFileId());

    // This is a public helper, so other callers can produce exactly the XML that toDto expects to
    // parse.
    String xml = toCdaFileMetadataXml(dto.getFileMetadata());
    dbo.setSerialFileMetadata(xml);

    dbo.setCdaPlcyId(dto.getCdaPlcyId());

    xml = Cache0CdaCfMdlHlpr.toCmpnntFileMapsXml(dto.getCmpnntFileMaps());
    dbo.setSerialCmpnntFileMaps(xml);

    dbo.setFormId(dto.getFormId());
    dbo.setMdfd(dto.isMdfd());
    dbo.setName(dto.getName());
    dbo.setOrigCdaFileId(dto.getOrigCdaFileId());
    dbo.setSrvVer(dto.getSrvVer());

    return dbo;
  }

  public static String toCmpnntFileMapsXml (List<F0CmpnntFilenameMap> maps) {
    String rslt = SmobXstream.getInstance().toXML(maps);
    return rslt;
  }

  public static String toCdaFileMetadataXml (CdaFileMetadataDTO dto) {
    String rslt = SmobXstream.getInstance().toXML(dto);
    return rslt;
  }

}

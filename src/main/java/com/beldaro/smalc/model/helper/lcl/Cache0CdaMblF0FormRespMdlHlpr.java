/*
 * Converts between the cache database row for a mobile form response and its local DTO, following
 * the same pattern as the file-entry helper. The response object and the component file-name maps
 * are held as XML strings in the row and as objects in the DTO. toDto parses both strings with the
 * SmobXstream singleton, and toDbo writes them with the same instance through the two public
 * helpers. Every other field is copied unchanged in both directions.
 */
package com.beldaro.smalc.model.helper.lcl;

import com.beldaro.smalc.db.model.cache0.Cache0CdaMblF0FormResp;
import com.beldaro.smalc.model.SmobXstream;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.lcl.Cache0CdaMblF0FormRespDTO;
import com.beldaro.smob.model.shared.cda.CdaMblF0FormRespDTO;

import java.util.List;

public class Cache0CdaMblF0FormRespMdlHlpr {

  public static Cache0CdaMblF0FormRespDTO toDto (Cache0CdaMblF0FormResp dbo) {
    Cache0CdaMblF0FormRespDTO dto = new Cache0CdaMblF0FormRespDTO();
    dto.setId(dbo.getId());
    dto.setCdaAcctId(dbo.getCdaAcctId());
    dto.setSrvId(dbo.getSrvId());

    // If the stored string describes another type, this cast throws ClassCastException.
    CdaMblF0FormRespDTO serialData = (CdaMblF0FormRespDTO) SmobXstream.getInstance().fromXML(dbo.getSerialMblFormResp());
    dto.setMblFormResp(serialData);

    // Unchecked cast: the list's element types are not verified here, only when its items are
    // used.
    @SuppressWarnings("unchecked")
    List<F0CmpnntFilenameMap> cmpnntFileMaps = (List<F0CmpnntFilenameMap>) SmobXstream.getInstance()
        .fromXML(dbo.getSerialCmpnntFileMaps());

    dto.setCmpnntFileMaps(cmpnntFileMaps);

    dto.setFormId(dbo.getFormId());
    dto.setMdfd(dbo.isMdfd());
    dto.setName(dbo.getName());
    dto.setOrigSrvId(dbo.getOrigSrvId());
    dto.setSrvVer(dbo.getSrvVer());

    return dto;
  }

  public static Cache0CdaMblF0FormResp toDbo (Cache0CdaMblF0FormRespDTO dto) {
    Cache0CdaMblF0FormResp dbo = new Cache0CdaMblF0FormResp();
    dbo.setId(dto.getId());
    dbo.setCdaAcctId(dto.getCdaAcctId());
    dbo.setSrvId(dto.getSrvId());

    // Going through the public helpers keeps XML produced by other callers readable by toDto.
    String xml = Cache0CdaMblF0FormRespMdlHlpr.toCdaMblF0FormRespXml(dto.getMblFormResp());

    dbo.setSerialMblFormResp(xml);

    xml = Cache0CdaMblF0FormRespMdlHlpr.toCmpnntFileMapsXml(dto.getCmpnntFileMaps());

    dbo.setSerialCmpnntFileMaps(xml);

    dbo.setFormId(dto.getFormId());
    dbo.setMdfd(dto.isMdfd());
    dbo.setName(dto.getName());
    dbo.setOrigSrvId(dto.getOrigSrvId());
    dbo.setSrvVer(dto.getSrvVer());

    return dbo;
  }

  public static String toCmpnntFileMapsXml (List<F0CmpnntFilenameMap> maps) {
    String rslt = SmobXstream.getInstance().toXML(maps);
    return rslt;
  }

  public static String toCdaMblF0FormRespXml (CdaMblF0FormRespDTO dto) {
    String rslt = SmobXstream.getInstance().toXML(dto);
    return rslt;
  }

}

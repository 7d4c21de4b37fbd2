/*
 * Holds shared labels, a name length limit and property name strings; each FIELD_ value spells the
 * matching field name of FileMetadataDTO, such as "formFldValMap".
 */
package com.beldaro.acord.model.shared;

public interface FileMetadataDtoConstants {
 
  String LABEL_NAME = "File Name";
  
  int MAX_NAME_SIZE = 255;
  
  String PBLSHD_FORM_SV_FLDR_NAME = "Published Form Saves";
  
  String LBL_CRTD_DT = "Created Date";
 
  String FIELD_ID = "id"; 
 
  String FIELD_NAME = "name"; 
 
  String FIELD_TYPE = "type"; 
  
  String FIELD_ICON_URL = "iconUrl";
  
  String FIELD_FORM_FLD_VAL_MAP = "formFldValMap";
  
  String FIELD_VER = "ver";
   
  long ID_SHRD_BY_FOLDER_ID = -9100L;
  
  long ID_SHRD_WITH_FOLDER_ID = -9200L;

}

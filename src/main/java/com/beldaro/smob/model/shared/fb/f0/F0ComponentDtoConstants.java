/*
 * Lists the component types, each with a description, together with field-name keys, labels and
 * size limits for a form component.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0ComponentDtoConstants {

  /**
   * As a member of an interface this enum is implicitly static; getDescr returns the description
   * given at declaration, e.g. DROPDOWN_LIST gives "Drop-down List".
   */
  enum Type {
    
    TEXT("Text"),
    TEXTFIELD("Textfield"), 
    TEXTAREA("Textarea"),
    CHECKBOX("Checkbox"),
    RADIO("Radio"),
    DROPDOWN_LIST("Drop-down List"),
    FILE_ATTM("File Attachment"),
    GEOLOCATION("Geolocation"),
    DATEPICKER("Date Picker"),
    SKTCH("Sketch"),
    SIG("Signature"), 
    EMAIL_TO("Email To");

    private String descr;
    
    private Type(String descr) {
      this.descr = descr;
    }
    
    public String getDescr() {
      return descr;
    }
    
  }
  
  /**
   * Each key matches a property name of F0ComponentDTO; htmlFldNm, htmlFldFmt, searchable and
   * cnfdntl have no key here.
   */
  String FIELD_ID = "id";
  String FIELD_SECTION = "section";
  String FIELD_LABEL = "label";
  String FIELD_REQUIRED = "required";
  String FIELD_POSITION = "position";
  String FIELD_TYPE = "type";
  String FIELD_XFDF_FIELD_NAME = "xfdfFieldName";
  String FIELD_XFDF_FIELD_FORMAT = "xfdfFieldFormat";
  String FIELD_OPTIONS = "options";
  String FIELD_INPUT_TEXT = "inputText";
  String FIELD_DT_PCKR = "dtPckr";
  
  String LABEL_LABEL = "Label";
  String LABEL_TYPE = "Type";
  String LABEL_XFDF_FIELD_NAME = "PDF Form Field Name (Optnl)";
  String LABEL_XFDF_FIELD_FORMAT = "PDF Form Field Format (Optnl)";
  
  String LBL_HTML_FLD_NM = "HTML Form Field Name (Optnl)";
  String LBL_HTML_FLD_FMT = "HTML Form Field Format (Optnl)";
  
  /**
   * Size caps: label 250, PDF field name 100 and format 50, with the HTML field name and format
   * using the same 100 and 50.
   */
  int LABEL_MAX_SIZE = 250;
  int XFDF_FIELD_NAME_MAX_SIZE = 100;
  int XFDF_FIELD_FORMAT_MAX_SIZE = 50;
  
  int MAX_SZ_HTML_FLD_NM = 100;
  int MAX_SZ_HTML_FLD_FMT = 50;
  
  /**
   * Allows at most one geolocation component per form.
   */
  int MAX_SIZE_GEOLOCATION_PER_FORM = 1;
  
}

/*
 * Field-name keys and display labels for AppPN0ConfigRequestDTO, plus two enums whose constants
 * each carry fixed display text.
 */
package com.beldaro.smob.model.shared.pn0;

public interface AppPN0ConfigRequestConstants {
  
  String FIELD_ID = "id";
  String FIELD_APP = "app";
  String FIELD_TYPE = "type";
  String FIELD_STATUS = "status";
  /**
   * The FIELD_ keys match the AppPN0ConfigRequestDTO field names, including dateCreatedStr, which
   * holds the creation date as text.
   */
  String FIELD_DATE_CREATED_STR = "dateCreatedStr";
  
  String LABEL_TYPE = "Type";
  String LABEL_STATUS = "Status";
  String LABEL_DATE_CREATED = "Date Created";
  
  /**
   * Only REGISTER exists, and getDescr returns its fixed text.
   */
  public static enum RequestType{
    REGISTER("Register");
    
    private String descr;
    
    private RequestType(String descr){
      this.descr = descr;
    }
    
    public String getDescr(){
      return descr;
    }
  }
  
  /**
   * Three states declared in the order QUEUE, PROCESSING, COMPLETE, and ordinal() follows that
   * order. Nothing here enforces which transitions are allowed.
   */
  public static enum RequestStatus{
    QUEUE("Queue"),
    PROCESSING("Processing"),
    COMPLETE("Complete");
    
    private String descr;
    
    private RequestStatus(String descr){
      this.descr = descr;
    }
    
    public String getDescr(){
      return descr;
    }
  }

}

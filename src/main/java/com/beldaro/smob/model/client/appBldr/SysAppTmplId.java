package com.beldaro.smob.model.client.appBldr;

/**
 * System placed values of the AppTmpl.id identity field used for linking to AppTmpl instances.
 */
public interface SysAppTmplId {
  /**
   * These must equal the AppTmpl id values placed by the system, or links to those rows break.
   */
  public final Long ID_APP_TMPL_10 = 10L;  
  public final Long ID_APP_TMPL_20 = 20L;
  public final Long ID_APP_TMPL_30 = 30L; 
  public final Long ID_APP_TMPL_40 = 40L; 
  public final Long ID_APP_TMPL_50 = 50L;  
  public final Long ID_APP_TMPL_60 = 60L; 
  public final Long ID_APP_TMPL_70 = 70L;
}

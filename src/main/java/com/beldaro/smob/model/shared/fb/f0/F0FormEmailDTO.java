/*
 * Email settings for a form: recipients in one string, a subject, a response format, an
 * AppPrflAssocType and a back reference to the form. The nested enum gives each association kind a
 * display label. Everything else is plain storage.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

public class F0FormEmailDTO implements Serializable {

  private static final long serialVersionUID = -1335451631081448452L;

  private Long id = -1L;
  private F0FormDTO form;
  /**
   * Null until set, unlike rspFrmt, which starts at LNK.
   */
  private AppPrflAssocType appPrflAssocType;
  /**
   * All recipients sit in this one string. F0FormEmailToAddressDtoConstants and
   * F0EmailFormRespConstants hold delimiter and size constants for such a list.
   */
  private String toAddresses = "";
  private String subject = "";
  /**
   * Starts as LNK, the same default F0FrmEmlDTO uses.
   */
  private F0FormEmailDtoConstants.RspFrmt rspFrmt = F0FormEmailDtoConstants.RspFrmt.LNK;

  public Long getId() {
    return this.id;
  }

  public void setId(Long value) {
    this.id = value;
  }

  public F0FormDTO getForm() {
    return this.form;
  }

  public void setForm(F0FormDTO value) {
    this.form = value;
  }

  public String getSubject() {
    return this.subject;
  }

  public void setSubject(String value) {
    this.subject = value;
  }

  public String getToAddresses() {
    return this.toAddresses;
  }

  public void setToAddresses(String value) {
    this.toAddresses = value;
  }

  public F0FormEmailDtoConstants.RspFrmt getRspFrmt() {
    return this.rspFrmt;
  }

  public void setRspFrmt(F0FormEmailDtoConstants.RspFrmt value) {
    this.rspFrmt = value;
  }

    public AppPrflAssocType getAppPrflAssocType() {
        return appPrflAssocType;
    }

    public void setAppPrflAssocType(AppPrflAssocType appPrflAssocType) {
        this.appPrflAssocType = appPrflAssocType;
    }


    /**
     * getLbl returns "All", "Partial" or "None" for display, while name() still returns the
     * upper-case constant.
     */
    public static enum AppPrflAssocType {
        ALL("All"), PARTIAL("Partial"), NONE("None");
        private String lbl;

        private AppPrflAssocType(String lbl) {
            this.lbl = lbl;
        }

        public String getLbl() {
            return lbl;
        }
    }

}

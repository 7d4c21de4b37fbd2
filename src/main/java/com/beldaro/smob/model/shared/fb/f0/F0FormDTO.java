/*
 * Serializable form model: name, version, ordered pages and optional attachments (an email setup,
 * cdaBF and oeBf mappings, a PDF form), plus template flags and an HTML submit URL. lighten0 trims
 * this graph in place by dropping three of those attachments and handing the page list to
 * F0PageDTO.lighten0. The other members only store and return their values.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.PdfFormDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class F0FormDTO implements Serializable {
  private static final long serialVersionUID = 8388592166609136865L;

  /**
   * id starts at -1 and name starts empty. pages starts as an empty list, so getPages returns null
   * only after setPages(null).
   */
  private Long id = -1L;
  private String name = "";
  private List<F0PageDTO> pages = new ArrayList<>();
  /**
   * A primitive that starts at 1, so a new form reports version 1 without any setter call.
   */
  private long ver = 1L;
  private F0FormEmailDTO formEmail;
  private F0FormCdaBFMapDTO cdaBFMap;
  private F0FormOeBfMapDTO oeBfMap;
  private PdfFormDTO pdfForm;
  /**
   * Both template flags are primitives and default to false.
   */
  private boolean template;
  private boolean templatePublished;
  private boolean allowRespLocal;
  private String htmlFormSbmtUrl;



  /**
   * Lightens the object graph by clearing the form email, PDF form and CDA BF
   * map, then lightening the pages.
   *
   * @param obj the form to lighten, may be null
   */
  public static void lighten0(F0FormDTO obj) {
    // With a null argument nothing happens; otherwise the given object itself is changed, not a
    // copy.
    if (obj != null) {
      obj.setFormEmail(null);
      obj.setPdfForm(null);
      // oeBfMap, the template flags and htmlFormSbmtUrl are not cleared here, so they survive
      // lightening.
      obj.setCdaBFMap(null);
      // Runs after the three fields are cleared and receives the same list instance getPages
      // returns; if pages was set to null, the page helper receives that null.
      F0PageDTO.lighten0(obj.getPages());
    }

  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long value) {
    this.id = value;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public List<F0PageDTO> getPages() {
    return pages;
  }

  public void setPages(List<F0PageDTO> pages) {
    // Stores the given list reference as is, so later changes the caller makes to that list show
    // through getPages.
    this.pages = pages;
  }

  public F0FormEmailDTO getFormEmail() {
    return formEmail;
  }

  public void setFormEmail(F0FormEmailDTO formEmail) {
    this.formEmail = formEmail;
  }

  public PdfFormDTO getPdfForm() {
    return pdfForm;
  }

  public void setPdfForm(PdfFormDTO pdfForm) {
    this.pdfForm = pdfForm;
  }

  public boolean isTemplate() {
    return template;
  }

  public void setTemplate(boolean template) {
    this.template = template;
  }

  public boolean isTemplatePublished() {
    return templatePublished;
  }

  public void setTemplatePublished(boolean templatePublished) {
    this.templatePublished = templatePublished;
  }

  public boolean isAllowRespLocal() {
    return allowRespLocal;
  }

  public void setAllowRespLocal(boolean allowRespLocal) {
    this.allowRespLocal = allowRespLocal;
  }

  public F0FormCdaBFMapDTO getCdaBFMap() {
    return cdaBFMap;
  }

  public void setCdaBFMap(F0FormCdaBFMapDTO cdaBFMap) {
    this.cdaBFMap = cdaBFMap;
  }

  public long getVer() {
    return ver;
  }

  public void setVer(long ver) {
    this.ver = ver;
  }

  public F0FormOeBfMapDTO getOeBfMap() {
    return oeBfMap;
  }

  public void setOeBfMap(F0FormOeBfMapDTO oeBfMap) {
    this.oeBfMap = oeBfMap;
  }

  public String getHtmlFormSbmtUrl() {
    return htmlFormSbmtUrl;
  }

  public void setHtmlFormSbmtUrl(String htmlFormSbmtUrl) {
    this.htmlFormSbmtUrl = htmlFormSbmtUrl;
  }
}

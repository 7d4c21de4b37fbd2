/*
 * Three optional filter flags for forms. They are boxed Booleans that start null, so each can be
 * unset as well as true or false.
 */
package com.beldaro.smob.model.shared.fb.f0;

import java.io.Serializable;

public class F0FormFilterCriteriaDTO implements Serializable {
    private static final long serialVersionUID = 4550670458848408240L;

    private Boolean template;
    private Boolean templatePublished;
    /**
     * Named for the form's oeBfMap link, but it is held as a flag here rather than an id.
     */
    private Boolean hasOeBfMap;

    public Boolean getTemplate() {
        return template;
    }

    public void setTemplate(Boolean template) {
        this.template = template;
    }

    public Boolean getTemplatePublished() {
        return templatePublished;
    }

    public void setTemplatePublished(Boolean templatePublished) {
        this.templatePublished = templatePublished;
    }

    public Boolean getHasOeBfMap() {
        return hasOeBfMap;
    }

    public void setHasOeBfMap(Boolean hasOeBfMap) {
        this.hasOeBfMap = hasOeBfMap;
    }
}

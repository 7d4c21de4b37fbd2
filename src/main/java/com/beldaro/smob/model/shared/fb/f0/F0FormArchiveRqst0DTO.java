/*
 * Request to archive a form. It names the app, the view, a form template id, the form to archive
 * and the PostArchiveActn to take afterwards. It is a plain serializable holder with no logic, and
 * every field stays null until set.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import java.io.Serializable;

public class F0FormArchiveRqst0DTO implements Serializable {

    private static final long serialVersionUID = -1917052576461233293L;

    private Long appId;
    private SbViewDTO view;
    private Long frmTmplId;
    private F0FormDTO frmToArchive;
    /**
     * Null until set; the type is the enum nested in F0FormArchiveRqst0Constants.
     */
    private F0FormArchiveRqst0Constants.PostArchiveActn postArchiveActn;

    public F0FormArchiveRqst0Constants.PostArchiveActn getPostArchiveActn() {
        return this.postArchiveActn;
    }
    public void setPostArchiveActn(F0FormArchiveRqst0Constants.PostArchiveActn value) {
        this.postArchiveActn = value;
    }

    public Long getFrmTmplId() {
        return frmTmplId;
    }

    public void setFrmTmplId(Long frmTmplId) {
        this.frmTmplId = frmTmplId;
    }


    public F0FormDTO getFrmToArchive() {
        return frmToArchive;
    }

    public void setFrmToArchive(F0FormDTO value) {
        this.frmToArchive = value;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public SbViewDTO getView() {
        return view;
    }
    public void setView(SbViewDTO view) {
        this.view = view;
    }

}

/*
 * Renders a sketch form component as a label above a row of three buttons: draw, image preview and
 * clear. Tapping draw or preview hands this manager to the form presenter, and clear detaches the
 * sketch. The attached file is the component's only state. inflate restores it from a draft, from
 * a locally saved response or from the app files directory, and attach sets it and swaps which
 * buttons show. validate requires it when the component is required, and storeValue submits it as
 * a binary attachment keyed by the component id.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.beldaro.smalc.bl.helper.Cache0F0FormRespLocalHelper;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.File;

public class F0CmpnntSktchViewManager extends
        AbsF0ComponentViewManager {

    private static final String LBL_SKTCH = "Draw";

    /**
     * Java runs field initializers after the superclass constructor returns, so these buttons use
     * whatever context the superclass has set by then.
     */
    private Button sktchBtn = new Button(context);
    private Button clrBtn = new Button(context);
    private ImageButton previewBtn = new ImageButton(context);

    /**
     * The attached sketch image, or null for none; it decides validation, what storeValue submits
     * and whether the draw or the preview button shows.
     */
    private File file;

    public F0CmpnntSktchViewManager(Context context, ViewGroup vwGrp,
            F0ComponentDTO cmpnnt) {
        super(context, vwGrp, cmpnnt);
        // This check only runs when assertions are enabled; otherwise a component of another type
        // is accepted silently.
        assert cmpnnt.getType().equals(F0ComponentDtoConstants.Type.SKTCH);
    }

    @Override
    public void inflate() {
        sktchBtn.setText(LBL_SKTCH);
        // When flatten is set, the draw and clear buttons are hidden, so only the preview of an
        // existing sketch can remain visible.
        sktchBtn.setVisibility(flatten ? View.GONE : View.VISIBLE);
        sktchBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                formPresenter.onClickSktch(F0CmpnntSktchViewManager.this);
            }
        });
        previewBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                formPresenter.onClickSktch(F0CmpnntSktchViewManager.this);
            }
        });
        clrBtn.setText("Clear");
        clrBtn.setVisibility(flatten ? View.GONE : View.VISIBLE);
        clrBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                attach(null);
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout btnRow = new LinearLayout(context);
        btnRow.setLayoutParams(layoutParams);
        btnRow.setOrientation(LinearLayout.HORIZONTAL);
        btnRow.addView(sktchBtn);
        btnRow.addView(previewBtn);
        btnRow.addView(clrBtn);
        // The draft id is checked before the local response id; with neither, the filename
        // resolves against the app's private files directory. With no filename map,
        // updateButtons(null) sets up the empty state and leaves file null.
        if (cmpnntFilenameMap != null) {
            if (draftId != null) {
                Cache0Helper cache0Helper = new Cache0Helper(context);
                File f = cache0Helper.getF0FormRespDraftFile(draftId,
                        cmpnntFilenameMap.getFilename());
                attach(f);
            } else if (formRespLocalId != null) {
                Cache0F0FormRespLocalHelper cache0Helper = new Cache0F0FormRespLocalHelper(
                        context);
                File f = cache0Helper.getF0FormRespLocalFile(formRespLocalId,
                        cmpnntFilenameMap.getFilename());
                attach(f);
            } else {
                File f = new File(context.getFilesDir(),
                        cmpnntFilenameMap.getFilename());
                attach(f);
            }
        } else {
            updateButtons(null);
        }
        viewGroup.addView(newStdLabel(component));
        viewGroup.addView(btnRow);
    }

    @Override
    protected void setError(String err) {
        if (!flatten) {
            sktchBtn.setError(err);
        }
    }

    @Override
    public void storeValue(F0FormSubmitData formSubmitData) {
        F0ComponentValueMapDTO valMap = new F0ComponentValueMapDTO();
        valMap.setComponentId(component.getId());
        formSubmitData.getFormValues().add(valMap);
        if (file != null) {
            // With a file, the value is the upload request parameter name for this component, and
            // the file goes into the attachment map under the same component id. Without one, an
            // empty value with no binary flag is sent. The value map is added to the list before
            // these setters run, and since the list holds the same object, the setters still
            // apply.
            valMap.setValue(F0ComponentValueMapDTO.getUploadReqParamName(component.getId()));
            valMap.setHasBinaryValue(true);
            formSubmitData.getAttmFiles().put(component.getId(), file);
        } else {
            valMap.setValue("");
            valMap.setHasBinaryValue(false);
        }
    }

    @Override
    protected String validate() {
        String err = null;
        if (!flatten && component.isRequired()) {
            if (file == null) {
                err = "This field is required.";
            }
        }
        return err;
    }

    public void attach(File file) {
        this.file = file;
        updateButtons(file);
    }

    private void updateButtons(File file) {
        // With a file, any earlier required-field error is cleared and the draw button is swapped
        // for the preview. Without one, the draw button returns (unless flatten is set) and the
        // preview is hidden.
        if (file != null) {
            sktchBtn.setError(null);
            Bitmap sktchBm = BitmapFactory.decodeFile(file.getAbsolutePath());
            // When decodeFile cannot read the file it returns null, and the preview then shows no
            // image. Scaling does not keep the aspect ratio: an 800x400 sketch becomes 128x128.
            Bitmap previewBm = sktchBm == null ? null
                    : Bitmap.createScaledBitmap(sktchBm, 128, 128, true);
            previewBtn.setImageBitmap(previewBm);
            sktchBtn.setVisibility(View.GONE);
            previewBtn.setVisibility(View.VISIBLE);
        } else {
            sktchBtn.setText(LBL_SKTCH);
            previewBtn.setImageBitmap(null);
            sktchBtn.setVisibility(flatten ? View.GONE : View.VISIBLE);
            previewBtn.setVisibility(View.GONE);
        }
    }

    public File getFile() {
        return file;
    }

}

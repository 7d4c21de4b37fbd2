/*
 * Provides a file-attachment form field, with Attach, image-preview and Clear buttons in one
 * horizontal row. The file field is the shared state. attach sets it and refreshes the buttons.
 * validate requires it when the field is required and not flattened. storeValue either registers
 * the file as an upload under the component id or records an empty value. On inflate, a saved
 * filename is resolved in the draft cache, else the local response cache, else the app files
 * directory.
 */
package com.beldaro.smalc.app.fb.f0;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.util.ImgUtil;
import com.beldaro.smalc.app.ImgVwrActivity;
import com.beldaro.smalc.bl.helper.Cache0F0FormRespLocalHelper;
import com.beldaro.smalc.bl.helper.Cache0Helper;
import com.beldaro.smalc.model.helper.fb.f0.F0FormSubmitData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.io.File;

public class F0CmpnntFileAttmViewManager extends AbsF0ComponentViewManager
{

	// constants
	private static final String			LOG_TAG		= LogUtil.makeLogTag(F0CmpnntFileAttmViewManager.class);

	private static final String			LBL_ATT		= "Attach";

	// widgets
	private Button				attBtn		= new Button(this.context);
	private Button				clrBtn		= new Button(this.context);
	private ImageButton			previewBtn	= new ImageButton(this.context);

	// members
	private File				file;

	public F0CmpnntFileAttmViewManager(final Context context, final ViewGroup viewGroup, final F0ComponentDTO component)
	{
		super(context, viewGroup, component);
		assert component.getType().equals(F0ComponentDtoConstants.Type.FILE_ATTM);
	}

	@Override
	public void inflate()
	{
		// setup button(s)
		this.attBtn.setId(this.component.getId().intValue());
		this.attBtn.setText(F0CmpnntFileAttmViewManager.LBL_ATT);
		this.attBtn.setVisibility(this.flatten ? View.GONE : View.VISIBLE);
		this.attBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(final View v)
			{
				// Attaching is handed to the presenter, which receives this manager; the public
				// attach method is how a file can then be set on it.
				F0CmpnntFileAttmViewManager.this.formPresenter.onClickFileAttm(F0CmpnntFileAttmViewManager.this);
			}
		});
		this.previewBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(final View v)
			{
				F0CmpnntFileAttmViewManager.this.viewFile(F0CmpnntFileAttmViewManager.this.file);
			}
		});
		this.clrBtn.setText("Clear");
		this.clrBtn.setVisibility(this.flatten ? View.GONE : View.VISIBLE);
		this.clrBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(final View v)
			{
				// Clearing goes through attach(null), so the file and the button states reset
				// together.
				F0CmpnntFileAttmViewManager.this.attach(null);
			}
		});

		// add buttons to linear layout
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		final LinearLayout layout = new LinearLayout(this.context);

		layout.setLayoutParams(layoutParams);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(this.attBtn);
		layout.addView(this.previewBtn);
		layout.addView(this.clrBtn);

		// Only a stored filename triggers loading, and no existence check is made here; viewFile
		// checks existence when the preview is tapped.
		if (this.cmpnntFilenameMap != null)
		{
			if (this.draftId != null)
			{
				final File attmFile = new Cache0Helper(this.context).getF0FormRespDraftFile(this.draftId,
					this.cmpnntFilenameMap.getFilename());

				this.attach(attmFile);
			}
			else
			{
				if (this.formRespLocalId != null)
				{
					final File attmFile = new Cache0F0FormRespLocalHelper(this.context).getF0FormRespLocalFile(
						this.formRespLocalId, this.cmpnntFilenameMap.getFilename());

					this.attach(attmFile);
				}
				else
				{
					final File f = new File(this.context.getFilesDir(), this.cmpnntFilenameMap.getFilename());

					this.attach(f);
				}
			}
		}
		else
		{
			// With no stored file the preview is hidden and Attach is shown, unless the form is
			// flattened.
			this.updateButtons(null);
		}

		// The label joins the view group before the button row, so it sits above it.
		this.viewGroup.addView(this.newStdLabel(this.component));
		this.viewGroup.addView(layout);
	}

	@Override
	protected void setError(final String err)
	{
		// In flattened mode Attach is hidden, so an error there would not be visible and is
		// skipped.
		if (!this.flatten)
		{
			this.attBtn.setError(err);
		}
	}

	@Override
	public void storeValue(final F0FormSubmitData formSubmitData)
	{
		final F0ComponentValueMapDTO dto = new F0ComponentValueMapDTO();

		dto.setComponentId(this.component.getId());
		formSubmitData.getFormValues().add(dto);

		// The value names this component's upload request parameter, and attmFiles maps the same
		// component id to the file, so the two can be matched. The dto is added to the list before
		// it is filled; this works because the list holds that same object.
		if (this.file != null)
		{
			dto.setValue(F0ComponentValueMapDTO.getUploadReqParamName(this.component.getId()));
			dto.setHasBinaryValue(true);
			formSubmitData.getAttmFiles().put(this.component.getId(), this.file);
		}
		else
		{
			dto.setValue("");
			dto.setHasBinaryValue(false);
		}
	}

	@Override
	protected String validate()
	{
		String rslt = null;

		if (this.flatten)
		{
			rslt = null;
		}
		else
		{
			if (this.component.isRequired() && this.file == null)
				rslt = "This field is required.";
		}

		return rslt;
	}

	public void attach(final File attmFile)
	{
		this.file = attmFile;

		this.updateButtons(attmFile);
	}

	/**
	 * With a file, clears any error, decodes a preview sampled for 128x128 and swaps Attach for
	 * the preview. Without a file, restores the Attach label and hides the preview. While a file
	 * is attached Attach stays hidden, so Clear is the way back to it.
	 */
	private void updateButtons(final File attmFile)
	{
		if (attmFile != null)
		{
			this.attBtn.setError(null);

			final Bitmap previewBm = ImgUtil
				.decodeSampledBitmapFromFile(attmFile.getAbsolutePath(), 128, 128);

			this.previewBtn.setImageBitmap(previewBm);
			this.attBtn.setVisibility(View.GONE);
			this.previewBtn.setVisibility(View.VISIBLE);
		}
		else
		{
			this.attBtn.setText(F0CmpnntFileAttmViewManager.LBL_ATT);
			this.previewBtn.setImageBitmap(null);
			this.attBtn.setVisibility(this.flatten ? View.GONE : View.VISIBLE);
			this.previewBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * The viewer receives the file through a static setter before the activity starts. A null or
	 * missing file is thrown and caught in the same block, so it is only logged.
	 */
	private void viewFile(final File file)
	{
        try
        {
            if (file != null && file.exists()) {
                ImgVwrActivity.setImgFile(file);
                final Intent intent = new Intent();
                intent.setClass(this.context, ImgVwrActivity.class);

                this.context.startActivity(intent);
            }
            else
            {
                throw new RuntimeException("File is null or does not exist.");
            }
        }
        catch(Exception e)
        {
            Log.e(LOG_TAG, "Failed to view file attachment", e);
        }
	}

}

/*
 * Provides a signature form field with Sign, preview and Clear buttons in one horizontal row. Sign
 * and preview clicks both pass this manager to the presenter's onClickSig. attach sets the
 * signature file and swaps the visible buttons. validate requires a file when the field is
 * required and not flattened. storeValue registers the file as an upload keyed by component id, or
 * else writes an empty value. A cached signature is loaded on inflate from the draft cache, or
 * else from the local response cache.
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

public class F0CmpnntSigViewManager extends AbsF0ComponentViewManager
{

	/**
	 * Restored on the Sign button whenever the signature is cleared.
	 */
	private static final String	LBL_SIGN		= "Sign";

	// widgets
	private Button				sigBtn			= new Button(this.context);
	private Button				clrBtn			= new Button(this.context);
	private ImageButton			previewBtn		= new ImageButton(this.context);

	// members

	// sig file. used to publish data.
	private File				sigFile;

	public F0CmpnntSigViewManager(final Context context, final ViewGroup viewGroup, final F0ComponentDTO component)
	{
		super(context, viewGroup, component);
		assert component.getType().equals(F0ComponentDtoConstants.Type.SIG);
	}

	@Override
	public void inflate()
	{
		// setup button(s)
		this.sigBtn.setText(F0CmpnntSigViewManager.LBL_SIGN);
		// Disabled here, and updateButtons also hides it in flattened mode.
		this.sigBtn.setEnabled(this.flatten ? false : true);
		this.sigBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(final View v)
			{
				// notify presenter of sig click.
				F0CmpnntSigViewManager.this.formPresenter.onClickSig(F0CmpnntSigViewManager.this);
			}
		});
		// Tapping the preview starts signing again, so an existing signature can be redone.
		this.previewBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(final View v)
			{
				// notify presenter of sig click.
				F0CmpnntSigViewManager.this.formPresenter.onClickSig(F0CmpnntSigViewManager.this);
			}
		});
		this.clrBtn.setText("Clear");
		this.clrBtn.setVisibility(this.flatten ? View.GONE : View.VISIBLE);
		this.clrBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(final View v)
			{
				F0CmpnntSigViewManager.this.attach(null);
			}
		});

		// add buttons to linear layout
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		final LinearLayout layout = new LinearLayout(this.context);

		layout.setLayoutParams(layoutParams);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(this.sigBtn);
		layout.addView(this.previewBtn);
		layout.addView(this.clrBtn);

		// load cached sig file, if any.
		if (this.cmpnntFilenameMap != null)
		{
			// With a stored filename but neither id set, neither branch runs, so the buttons keep
			// their initial state.
			if (this.draftId != null)
			{
				final File sigFile = new Cache0Helper(this.context).getF0FormRespDraftFile(this.draftId,
					this.cmpnntFilenameMap.getFilename());

				this.attach(sigFile);
			}
			else
			{
				if (this.formRespLocalId != null)
				{
					final File sigFile = new Cache0F0FormRespLocalHelper(this.context).getF0FormRespLocalFile(
						this.formRespLocalId, this.cmpnntFilenameMap.getFilename());

					this.attach(sigFile);
				}
			}
		}
		else
		{
			this.updateButtons(null);
		}

		this.viewGroup.addView(this.newStdLabel(this.component));
		this.viewGroup.addView(layout);
	}

	@Override
	protected void setError(final String err)
	{
		if (!this.flatten)
		{
			this.sigBtn.setError(err);
		}
	}

	@Override
	public void storeValue(final F0FormSubmitData formSubmitData)
	{
		final F0ComponentValueMapDTO valMap = new F0ComponentValueMapDTO();

		valMap.setComponentId(this.component.getId());
		formSubmitData.getFormValues().add(valMap);

		// The value names the upload parameter for this component, and attmFiles maps the same id
		// to the file so the upload can be paired with it.
		if (this.sigFile != null)
		{
			valMap.setValue(F0ComponentValueMapDTO.getUploadReqParamName(this.component.getId()));
			valMap.setHasBinaryValue(true);
			formSubmitData.getAttmFiles().put(this.component.getId(), this.sigFile);
		}
		else
		{
			valMap.setValue("");
			valMap.setHasBinaryValue(false);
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

			if (this.component.isRequired() && this.sigFile == null)
				rslt = "This field is required.";
		}

		return rslt;
	}

	public void attach(final File attmFile)
	{
		this.sigFile = attmFile;

		this.updateButtons(attmFile);
	}

	/**
	 * Decodes the full image, then scales it to exactly 128x128 with filtering, whatever its
	 * aspect ratio. A file that fails to decode leaves the preview blank but still counts as
	 * signed. Without a file, Sign returns unless the form is flattened, and the preview is
	 * hidden.
	 */
	private void updateButtons(final File attmFile)
	{
		if (attmFile != null)
		{
			this.sigBtn.setError(null);

			final Bitmap bmap = BitmapFactory.decodeFile(attmFile.getAbsolutePath());
			final Bitmap previewBm = bmap == null ? null : Bitmap.createScaledBitmap(bmap, 128, 128, true);

			this.previewBtn.setImageBitmap(previewBm);
			this.sigBtn.setVisibility(View.GONE);
			this.previewBtn.setVisibility(View.VISIBLE);
		}
		else
		{
			this.sigBtn.setText(F0CmpnntSigViewManager.LBL_SIGN);
			this.previewBtn.setImageBitmap(null);
			this.sigBtn.setVisibility(this.flatten ? View.GONE : View.VISIBLE);
			this.previewBtn.setVisibility(View.GONE);
		}
	}

}

/*
 * Forwards each tapped screen item to a new Tmpl10SbViewIntentHandler, created per click for the
 * stored activity, which launches the matching screen with no bundle.
 */
package com.beldaro.smob.android.tmpl10.widget;

import android.app.Activity;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public class OnClickSbViewLstnr implements LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO>
{
	private Activity activity;

	public OnClickSbViewLstnr(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public
	void onClick(int itemIndex, SbViewDTO view)
	{
		Tmpl10SbViewIntentHandler sbviewHandler = new Tmpl10SbViewIntentHandler(activity);
		sbviewHandler.startActivity(view, null);
	}
}

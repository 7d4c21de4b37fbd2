package com.beldaro.smob.android.tmpl10.app;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.app.SbViewListActivity;
import com.beldaro.smob.android.tmpl10.widget.OnClickSbViewLstnr;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

public class Tmpl10SbViewListActivity
extends SbViewListActivity
{
	/**
	 * Taps on a sub-screen's tiles route like the home screen's.
	 */
	@Override
	protected
	LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> newOnClkLstnr()
	{
		return new OnClickSbViewLstnr(this);
	}
}

/*
 * Defines a fragment that loads items for a collection id and reports a selected item to a
 * listener.
 */
package com.beldaro.smalc.app.mdv;

import com.beldaro.smob.model.shared.cll0.Cll0ItmDTO;

public interface MdvFrgmtIntf {

	public static interface OnSlctLstnr {
		public void onSlct(final Cll0ItmDTO obj);
	}
	
	public void setOnSlctLstnr(OnSlctLstnr onSlctLstnr);
	public OnSlctLstnr getOnSlctLstnr();

    public void setCllctnId(Long cllctnId);

	public void load();
}

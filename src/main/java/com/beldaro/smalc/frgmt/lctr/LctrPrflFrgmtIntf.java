/*
 * Contract for a fragment that loads LctrPrflDTO entries for a Lctr id and reports the entry the
 * user selects.
 */
package com.beldaro.smalc.frgmt.lctr;

import com.beldaro.smob.model.shared.lctr.LctrPrflDTO;

public interface LctrPrflFrgmtIntf {

	public void load();
	public void setLctrId(Long id);
	public void setOnSlctLstnr(OnSlctLstnr lstnr);
	public OnSlctLstnr getOnSlctLstnr();


	public interface OnSlctLstnr {
		public void onSlct(LctrPrflDTO lctr);
	}
}

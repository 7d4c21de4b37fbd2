/*
 * Contract for a host that tracks and shows a current fragment.
 */
package com.beldaro.alc.frgmt;

import android.support.v4.app.Fragment;

public interface HasFrgmtsIntf {
	public Fragment getCurrFrgmt();

	public void setCurrFrgmt(Fragment frgmt);

	public void showFrgmt(Fragment frgmt);
}

/*
 * Builds a bar view that shows the profile returned by AppHelper.getSlctdPrfl(): its name on one
 * line and the city and state of its first address on the other. inflate() creates the view, looks
 * up the two text views, fills them through rfrsh(), and wires the change button to open
 * AppProfileSlctActy for a result. rfrsh() writes into the text views that inflate() stores, so
 * inflate() has to run first.
 */
package com.beldaro.smalc.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldaro.smalc.app.AppProfileSlctActy;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.client.AddressDTO;
import com.beldaro.smob.model.client.ProfileAddressDTO;
import com.beldaro.smob.model.client.ProfileDTO;

public class SlctdPrflBarMgr {
	
	private TextView prflValView;
	private TextView prflVal2View;
	
	private View slctdPrflBar;
	
	private Activity acty;
	private AppHelper appHlpr;
	
	
	public static String getTxt(ProfileDTO prfl) {
		String r = prfl.getName();
		return r;
	}
	
	public static String getTxt2(ProfileDTO prfl) {
		// Only the first address from the profile's address collection is shown, so the profile
		// needs at least one: with an empty collection, next() throws.
		AddressDTO addr = ((ProfileAddressDTO) prfl.getProfileAddresses().iterator().next()).getAddress();
		// The regex strips any trailing run of commas and whitespace, so city "Austin" with an
		// empty state gives "Austin, " and then "Austin".
		return (addr.getCity() + ", " + addr.getState()).replaceFirst("(,|\\s)*$", "");
	}
	
	public SlctdPrflBarMgr(Activity acty) {
		this.acty = acty;
		appHlpr = new AppHelper(acty);
	}
	
	public View inflate() {
		slctdPrflBar = LayoutInflater.from(acty).inflate(R.layout.smalc_slctd_profile_bar, null);
        prflValView = (TextView) slctdPrflBar.findViewById(R.id.val);
        prflVal2View = (TextView) slctdPrflBar.findViewById(R.id.val2);
        // The text views are filled right away, so the bar never appears empty.
        rfrsh();
        Button chgBtn = (Button) slctdPrflBar.findViewById(R.id.chg_btn);
        chgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intnt = new Intent(acty, AppProfileSlctActy.class);
				// request code for the profile selection result
				acty.startActivityForResult(intnt, 60359186);
			}
		});
        return slctdPrflBar;
	}
	
	/**
	 * Reads the selected profile again each time it is called. Because it writes into views set by
	 * inflate(), calling it before inflate() dereferences null fields.
	 */
	public void rfrsh() {
		ProfileDTO prfl = appHlpr.getSlctdPrfl();
        prflValView.setText(getTxt(prfl));
        prflVal2View.setText(getTxt2(prfl));
	}
	
	
	public View getSlctdPrflBar() {
		return slctdPrflBar;
	}
	
	
}

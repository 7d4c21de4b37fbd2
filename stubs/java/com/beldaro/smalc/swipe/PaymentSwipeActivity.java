/*
 * Stand-in for the card-swipe payment screen: it drives a card reader, a device that is not here.
 * It shows the screen's Swipe Card button and says that no card reader is attached.
 */
package com.beldaro.smalc.swipe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smob.android.R;

public class PaymentSwipeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smalc_swipe_main);
		findViewById(R.id.btn_swipeCard).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtils.newAlrtDlg(PaymentSwipeActivity.this, "No card reader is attached.").show();
			}
		});
	}
}

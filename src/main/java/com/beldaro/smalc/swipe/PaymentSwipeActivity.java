package com.beldaro.smalc.swipe;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.app.AbsAppHelper;
import com.beldaro.smob.model.shared.SAppFtr;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes a card swipe for the card-swipe payment feature: the card reader is set up with the
 * reader configuration of raw idt_unimagcfg_default, Swipe Card waits for a card and the card
 * read is shown by the last digits of its number. The title is the feature's.
 */
public class PaymentSwipeActivity extends AppSessionActivity {
	private static final String LOG_TAG = LogUtil.makeLogTag(PaymentSwipeActivity.class);

	private CardRdr rdr;
	private TextView statusVw;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smalc_swipe_main);

		for (SAppFtr ftr : AbsAppHelper.getSessionData().getAppFeatureList()) {
			if (SAppFtr.Type.MAKE_SWIPE_SEP_PAYMENT.equals(ftr.getType())) {
				setTitle(ftr.getTitle());
			}
		}

		statusVw = (TextView) findViewById(R.id.status_text);
		InputStream cfg = getResources().openRawResource(R.raw.idt_unimagcfg_default);
		try {
			rdr = new CardRdr(this, cfg);
		} finally {
			try {
				cfg.close();
			} catch (IOException e) {
				Log.w(LOG_TAG, e.getMessage(), e);
			}
		}

		findViewById(R.id.btn_swipeCard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statusVw.setText("Swipe the card now.");
				rdr.startSwipe(new CardRdr.Lstnr() {
					@Override
					public void onCardData(String tracks) {
						statusVw.setText(toCardTxt(tracks));
					}

					@Override
					public void onTimeout() {
						statusVw.setText("No card was swiped.");
					}
				});
			}
		});
	}

	@Override
	protected void onDestroy() {
		rdr.release();
		super.onDestroy();
	}

	/**
	 * "Card read: **** 1111" for the first card number (12 to 19 digits) in the tracks; a swipe
	 * without one could not be read.
	 */
	static String toCardTxt(String tracks) {
		Matcher m = Pattern.compile("\\d{12,19}").matcher(tracks);
		if (!m.find()) {
			return "The card could not be read. Please swipe it again.";
		}
		return "Card read: **** " + m.group().substring(m.group().length() - 4);
	}
}

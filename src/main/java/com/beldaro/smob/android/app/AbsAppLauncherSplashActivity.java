package com.beldaro.smob.android.app;

import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.alc.app.AppUtil;
import com.beldaro.smob.android.R;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * SplashActivity that shows either a custom or the default launcher splash screen.
 */
public abstract class AbsAppLauncherSplashActivity extends AbsSplashActivity {


	/**
	 * Boolean.parseBoolean accepts only "true" in any case, so any other value, empty included,
	 * selects the default splash screen.
	 */
	@Override
	protected void initView() {
		//use custom splash?
		if (Boolean.parseBoolean(getString(R.string.app_use_splash))) {
			useCustomSplashScreen();
		}
		else {
			useDefaultSplashScreen();
		}
	}

	private void useCustomSplashScreen() {
		setContentView(R.layout.smalc_custom_splash);
		ImageView poweredByImageView = (ImageView) findViewById(R.id.smalc_iv_powered_by_icon_id);
		poweredByImageView.setImageResource(R.drawable.smalc_powered_by_logo2);
	}
	
	private void useDefaultSplashScreen() {
		setContentView(R.layout.smalc_app_launcher_splash);
		
		//load application icon
		ImageView appIconImageView = (ImageView) findViewById(R.id.smalc_iv_splash_icon_id);
		appIconImageView.setImageDrawable(AppUtil.getApplicationIcon(this));

		//load application title
		TextView appTitleTextView = (TextView) findViewById(R.id.smalc_tv_app_title_id);
		// The title resource is XML-unescaped first, so entities such as &amp; show as the plain
		// character.
		appTitleTextView.setText(StringEscapeUtils.unescapeXml(getString(R.string.app_title)));

		//load loading message
		TextView loadingMessageTextView = (TextView) findViewById(R.id.smalc_tv_loading_message_id);
		loadingMessageTextView.setText("Loading...");

		ImageView poweredByImageView = (ImageView) findViewById(R.id.smalc_iv_powered_by_icon_id);
		poweredByImageView.setImageResource(R.drawable.smalc_powered_by_logo);
	}

}

package com.beldaro.smalc.app.startup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.alc.app.AppUtil;
import com.beldaro.smob.android.R;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Builds the startup screen inside the given activity. It uses either the custom splash layout or
 * the default one, which shows the app icon and title.
 */
public class StartupViewManager0 {

	protected boolean eliminatePoweredBy = false;

	protected boolean useCustomSplash;

	protected Activity activity;
	
	public StartupViewManager0(Activity activity, boolean useCustomSplash, boolean eliminatePoweredBy) {
		super();
		this.activity = activity;
		this.useCustomSplash = useCustomSplash;
		this.eliminatePoweredBy = eliminatePoweredBy;
	}

	
	
	// MARK: - Init and load -----------------------
	
	public void inflate() {
		// The custom branch goes through initCustom2, so only the smalc_custom_splash_2 layout is
		// used from here.
		if (useCustomSplash) {
			// Init the view with custom splash design. Just set the content view 
			// and get the custom widgets		
			initCustom2();

		} else {
			// Init the view with default splash design. Load the widgets into the view
			initDefault();
		
		}
	}



	protected void initCustom() {
		// setContentView must run before any findViewById below, because the lookups only search
		// the layout it installs.
		activity.setContentView(R.layout.smalc_custom_splash);

		// When the powered-by branding is kept, only its image is set. When it is removed, the
		// text is hidden with INVISIBLE, so it still takes up its space in the layout.
		if (!eliminatePoweredBy) {
			ImageView poweredByIV = (ImageView)activity.findViewById(R.id.smalc_iv_powered_by_icon_id);
			poweredByIV.setImageResource(R.drawable.smalc_powered_by_logo2);
			
		} else {
			TextView poweredByTV = (TextView)activity.findViewById(R.id.smalc_iv_powered_by_txt);
			poweredByTV.setVisibility(View.INVISIBLE);
		}		
	}
	
	
	
	protected void initCustom2() {
		activity.setContentView(R.layout.smalc_custom_splash_2);
		
		if (!eliminatePoweredBy) {
			ImageView poweredByIV = (ImageView)activity.findViewById(R.id.smalc_iv_powered_by_icon_id);
			poweredByIV.setImageResource(R.drawable.smalc_powered_by_logo2);
			
		} else {
			TextView poweredByTV = (TextView)activity.findViewById(R.id.smalc_iv_powered_by_txt);
			poweredByTV.setVisibility(View.INVISIBLE);
		}		
	}



	protected void initDefault() {
		activity.setContentView(R.layout.smalc_app_launcher_splash);
		
		// Load the app icon
		ImageView appIconIV = (ImageView)activity.findViewById(R.id.smalc_iv_splash_icon_id);
		appIconIV.setImageDrawable(AppUtil.getApplicationIcon(activity));
		
		// Load the app title
		TextView appTitleTV = (TextView)activity.findViewById(R.id.smalc_tv_app_title_id);
		// unescapeXml turns XML entities in the app_title resource into their characters before
		// display, so "&amp;" shows as "&".
		appTitleTV.setText(StringEscapeUtils.unescapeXml(activity.getString(R.string.app_title)));

		// Load the loading message
		TextView loadingMessageTV = (TextView)activity.findViewById(R.id.smalc_tv_loading_message_id);
		loadingMessageTV.setText("Loading...");

		if (!eliminatePoweredBy) {
			ImageView poweredByIV = (ImageView)activity.findViewById(R.id.smalc_iv_powered_by_icon_id);
			poweredByIV.setImageResource(R.drawable.smalc_powered_by_logo);
			
		} else {
			TextView poweredByTV = (TextView)activity.findViewById(R.id.smalc_iv_powered_by_txt);
			poweredByTV.setVisibility(View.INVISIBLE);
		}
	}
	
}

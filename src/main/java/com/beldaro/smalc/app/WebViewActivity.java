/*
 * Shows a web page inside the app, or hands it to an outside viewer when the page can't be shown
 * here. A caller passes the URL as the "arg0" extra through startActy. onCreate checks it with
 * isCanHandle and then builds a toolbar and a WebView. The WebView is driven by a CWebViewClient
 * that routes every link: app-specific URLs finish the activity with a result, pages it can show
 * are loaded in place, and anything else opens externally. Page start and finish callbacks keep
 * the history buttons' enabled state in step with the WebView's history.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smob.android.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;

public class WebViewActivity extends AppSessionActivity {
	
	private static final String LOG_TAG = LogUtil
			.makeLogTag(WebViewActivity.class);

	private ImageButton btnRfrsh;
	private ImageButton btnHistBck;
	private ImageButton btnHistFwd;
	private ImageButton btnOpn;
	private WebView webView;
	
	/*
	 * Static
	 */

	public static void startActy(Context context, String url) {
		// Builds an explicit intent for this activity and puts the URL under "arg0", the key
		// onCreate reads back.
		Intent intent = new Intent();
		intent.setClass(context, WebViewActivity.class);
		intent.putExtra("arg0", url);
		context.startActivity(intent);
	}
	
	public static boolean isCanHandle(String url) {
		boolean result = false; 
		Uri uri = null;
		try {
			uri = Uri.parse(url);
		} catch (Exception e) {
			// A URL that Uri.parse rejects is reported as not handleable.
			return result;
		}
		String uriPath = uri.getPath();
		Log.d(LOG_TAG, "URI Path: " + uriPath);
		if (uriPath.endsWith(".pdf") || uriPath.endsWith(".PDF")) {
			; //result stays false
		}
		else {
			result = true;
		}
		
		return result;
	}

	/**
	 * Shared by onCreate and CWebViewClient; a failure to launch an outside viewer is logged and
	 * shown as an alert instead of being thrown.
	 */
	private static void openExternal(String url, Activity activity) {
		try {
			Log.d(LOG_TAG, "Opening URL externally: " + url);
			new IntentHelper().startActivityViewWeb(activity, url);
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
			DialogUtils.newMessageAlertDialog(activity, "Could not open URL.", true);
		}
	}
	
	/*
	 * Instance
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The URL comes from the "arg0" extra set by startActy; getExtras() must be non-null for
		// this lookup.
		super.onCreate(savedInstanceState);

		String url = getIntent().getExtras().getString("arg0");
		Log.d(LOG_TAG, "Intent arg0: " + url);
		
		// URLs this screen can't show are passed on at once and the activity closes without
		// inflating a layout.
		if (!isCanHandle(url)) {
			openExternal(url, this);
			finish();
		}
		else {
			setContentView(R.layout.smalc_web_view);
	
			// set-up back button
			Button btnBck = (Button) findViewById(R.id.btn_bck);
			btnBck.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					finish();
				}
	
			});
	
			// set-up refresh button
			btnRfrsh = (ImageButton) findViewById(R.id.btn_rfrsh);
			btnRfrsh.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					webView.reload();
				}
			});
			
			// set-up history back
			btnHistBck = (ImageButton) findViewById(R.id.btn_hist_bck);
			btnHistBck.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					webView.goBack();
					// Refreshes both history buttons straight after navigating; the client's page
					// callbacks refresh them again once the load progresses.
					syncHistBtns();
				}
			});
			
			// set-up history forward
			btnHistFwd = (ImageButton) findViewById(R.id.btn_hist_fwd);
			btnHistFwd.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					webView.goForward();
					syncHistBtns();
				}
			});
			
			// set-up open externally button
			btnOpn = (ImageButton) findViewById(R.id.btn_opn);
			btnOpn.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					try {
						// Uses the WebView's current URL rather than the starting one, so the page
						// the user has navigated to is what opens externally.
						Log.d(LOG_TAG, "Opening URL externally: " + webView.getUrl());
						new IntentHelper().startActivityViewWeb(WebViewActivity.this, webView.getUrl());
					} catch (Exception e) {
						Log.e(LOG_TAG, e.getMessage(), e);
						DialogUtils.newMessageAlertDialog(WebViewActivity.this, "Could not open URL.", true);
					}
				}
			});
			
	        //set-up webview
			webView = (WebView) findViewById(R.id.webview);
		    webView.setWebChromeClient(new WebChromeClient());   
		    WebSettings webViewSettings = webView.getSettings();
		    webViewSettings.setBuiltInZoomControls(true);
			webView.getSettings().setJavaScriptEnabled(true);
			// enable DOM storage via reflection where the platform supports it
			try {
				Class<?>[] setDomStorageEnabledSignature = new Class[1];
				setDomStorageEnabledSignature[0] = boolean.class;
				Method setDomStorageEnabled = webViewSettings.getClass().getMethod("setDomStorageEnabled", setDomStorageEnabledSignature);
				setDomStorageEnabled.invoke(webViewSettings, true);
			} catch (NoSuchMethodException e) {
				Log.i(LOG_TAG, "Dom storage not available.");
			}
			catch (InvocationTargetException e) {
			} catch (IllegalAccessException e) {
			}
			Log.d(LOG_TAG, "User Agent: "+webView.getSettings().getUserAgentString());
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		    webView.setWebViewClient(newWebViewClnt());
		    // Clearing history before the first load, then syncing, leaves both history buttons
		    // disabled until there is something to go back or forward to.
		    webView.clearHistory();
		    syncHistBtns();
	
			webView.loadUrl(url);
		}
	}

	/**
	 * Must run after webView and both history buttons are assigned in onCreate, since it
	 * dereferences all three.
	 */
	private void syncHistBtns() {
		btnHistBck.setEnabled(webView.canGoBack());
		btnHistFwd.setEnabled(webView.canGoForward());
	}
	
	protected WebViewClient newWebViewClnt() {
		// Extends CWebViewClient so the loading dialog still works and the history buttons are
		// also refreshed on every page start and finish.
		return new CWebViewClient(this) {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				syncHistBtns();
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				syncHistBtns();
			}

		};
	
	}

	/**
	 * Routes link clicks and shows a progress dialog while pages load; it needs only an Activity,
	 * so it can serve any activity's WebView.
	 */
	public static class CWebViewClient extends WebViewClient {

		private Activity activity;
		/**
		 * Non-null only while a page is loading; created on page start and cleared on page finish.
		 */
		private ProgressDialog loadingDialog;

		public CWebViewClient(Activity activity) {
			this.activity = activity;
		}
		
		/**
		 * Always returns true, so the WebView never loads a link on its own; each branch decides
		 * what happens to it. A URL that starts with the package name is treated as a command, and
		 * its "action" parameter "cancel" or "done" sets the matching result and finishes; other
		 * actions are consumed with no effect. Plain http or https pages that pass isCanHandle are
		 * loaded in this view, and everything else, including PDFs and other schemes, goes to
		 * openExternal.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean handled = true;
			
			if (url.startsWith(activity.getPackageName())) {
				Log.d(LOG_TAG, "Received contextual URL: " + url);
				Uri uri = Uri.parse(url);
				if (uri.getQueryParameter("action").equals("cancel")) {
					activity.setResult(Activity.RESULT_CANCELED);
					activity.finish();
				} else if (uri.getQueryParameter("action").equals("done")) {
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}
			} else if ((url.startsWith("http://") || url.startsWith("https://"))
					&& isCanHandle(url)) {
				Log.d(LOG_TAG, "Loading URL: " + url);
				view.loadUrl(url);
			} else {
				openExternal(url, activity);
			}
			return handled;
		}

		/**
		 * The null check keeps repeated starts, such as redirects, from stacking several dialogs.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (loadingDialog == null) {
				loadingDialog = new ProgressDialog(activity);
				loadingDialog.setMessage("Loading...");
				loadingDialog.show();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Nulling the field after dismissing lets the next page start show a fresh dialog.
			if (loadingDialog != null) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Log.e(LOG_TAG, MessageFormat.format("Error Code: {0}. Description: {1}. Failing URL: {2}.", errorCode, description, failingUrl));
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	};

}

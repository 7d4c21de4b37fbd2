/*
 * Shows an error screen with a warning icon and renders the message from the "message" intent
 * extra as HTML in a WebView. onCreate calls init, which sets the layout and icon and then calls
 * renderMessage. renderMessage reads the extra and passes it to updateMessageWebView. Each step is
 * a protected method that subclasses can override.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.beldaro.smob.android.R;

import org.apache.commons.lang.StringUtils;

public class ErrorRenderActivity extends Activity {

    public static final String ERROR_MESSAGE_KEY = "message";

    /**
     * Passed with encoding to loadDataWithBaseURL, so the message is rendered as HTML.
     */
    protected static final String mimeType = "text/html";

    protected static final String encoding = "utf-8";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        setContentView(R.layout.smalc_simple_error);
        ImageView imageView = (ImageView) this.findViewById(R.id.iv_error_icon_view_id);
        imageView.setImageResource(R.drawable.alc_warning);
        renderMessage();
    }

    protected void renderMessage() {
        Intent intent = this.getIntent();
        String message = intent.getStringExtra(ERROR_MESSAGE_KEY);
        updateMessageWebView(message);

    }

    protected void updateMessageWebView(String message) {
        // A null or empty message leaves the WebView as the layout defines it.
        if (StringUtils.isNotEmpty(message)) {
            WebView errorMessageWebView = (WebView) this.findViewById(R.id.wv_error_message);
            errorMessageWebView.loadDataWithBaseURL(null, message, mimeType, encoding, null);
        }
    }

}

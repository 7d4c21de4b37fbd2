/*
 * Shows one web feed page chosen by an SbViewDTO passed in the arg0 extra. onCreate sets up the
 * layout, finds the WebView and calls loadData with the feed id. loadData fetches the page on an
 * AsyncTask behind the loading dialog. On the UI thread it then puts the page name in the window
 * and header titles and the page HTML in the WebView. Each onResume records a screen view for the
 * same SbViewDTO.
 */
package com.beldaro.smalc.app;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.net.AppWebFeedRS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import org.apache.http.client.HttpResponseException;

public class AppWebFeedActivity extends AppSessionActivity {
  private static final String LOG_TAG = AppWebFeedActivity.class.getSimpleName();

  private SbViewDTO view;

  private WebView webView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The extra must hold an SbViewDTO whose action carries a web feed; only that feed's id is
    // used for the request.
    view = (SbViewDTO) getIntent().getExtras().get("arg0");
    AppWebFeedDTO obj = view.getAction().getWebFeed();
    long appContentPageId = obj.getId();

    // The layout must be set before the WebView lookup below.
    initContentView();

    webView = (WebView) findViewById(R.id.webview);

    loadData(appContentPageId);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return to the foreground, so one visit can log several screen views.
    AppTrckr.trckScrnVw(this, view);
  }

  protected void loadData(long appContentPageId) {
    if (!NetworkUtil.isDataConnectionAvailable(this)) {
      DialogUtils.newMessageAlertDialog(this, "No network connection.  Please connect and try again.", true).show();
    } else {
      // The loading dialog is raised before the task starts and dismissed first thing in
      // onPostExecute.
      showDialog(AppDialogId.DIALOG_LOADING_ID);

      new AsyncTask<Long, Void, AsyncTaskResult<AppWebFeedDTO>>() {
        @Override
        protected AsyncTaskResult<AppWebFeedDTO> doInBackground(Long... params) {
          AsyncTaskResult<AppWebFeedDTO> result;
          // Only ObjectNotFoundException and HttpResponseException are captured into the result,
          // and both lead to the error branch of onPostExecute.
          try {
            AppWebFeedDTO obj = new AppWebFeedRS(AppWebFeedActivity.this).getAppWebFeed(params[0]);
            result = new AsyncTaskResult<AppWebFeedDTO>(obj);
          } catch (ObjectNotFoundException exc) {
            result = new AsyncTaskResult<AppWebFeedDTO>(exc);
          } catch (HttpResponseException exc) {
            result = new AsyncTaskResult<AppWebFeedDTO>(exc);
          }
          return result;
        }

        @Override
        protected void onPostExecute(AsyncTaskResult<AppWebFeedDTO> result) {
          try {
            dismissDialog(AppDialogId.DIALOG_LOADING_ID);
          } catch (IllegalArgumentException exc) {
            // The activity that started this load is gone, so there is nothing left to update.
            return;
          }
          // On error the header keeps the blank title set by initContentView and the WebView stays
          // empty.
          if (result.getError() != null) {
            Exception exc = result.getError();
            Log.e(LOG_TAG, exc.getMessage(), exc);
            DialogUtils.newMessageAlertDialog(AppWebFeedActivity.this, "An internal error occurred", true).show();
          } else {
            AppWebFeedDTO page = result.getResult();
            AppWebFeedActivity.this.setTitle(page.getName());
            TextView headerTitleView = (TextView) findViewById(R.id.smalc_tv_title_id);
            headerTitleView.setText(page.getName());
            // Uri.encode percent-encodes the HTML so characters such as '#' and '%' survive
            // WebView.loadData, which reads its input as a URL-encoded data payload.
            String encodedPageBody = Uri.encode(page.getContent());
            webView.loadData(encodedPageBody, "text/html", "UTF-8");
          }
        }
      }.execute(appContentPageId);
    }
  }

  protected void initContentView() {
    View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_app_web_feed);
    setContentView(contentView);
    TextView headerTitle = (TextView)findViewById(R.id.smalc_tv_title_id);
    // The header starts blank and gets the page name only after a successful load.
    headerTitle.setText("");
  }
}

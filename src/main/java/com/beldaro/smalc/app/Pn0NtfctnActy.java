/*
 * Shows one push notification whose id arrives as the long extra "arg0". loadData fetches it on an
 * AsyncTask and carries either the object or the error back in an AsyncTaskResult. onPostExecute
 * then shows a not-found dialog, a generic error alert, or builds the view. On success, layout
 * appends a title, a "Posted on" date, an HTML body in a WebView and an OK button to the view_list
 * container. The destroyed flag, set in onDestroy, stops the callback from touching dialogs or
 * views once the activity is gone. The loading dialog is created through onCreateDialog.
 */
package com.beldaro.smalc.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.BasicDialogHandler;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.net.PN0RS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.ObjectNotFoundException;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

import org.apache.http.client.HttpResponseException;

@SuppressWarnings("deprecation")
public class Pn0NtfctnActy extends Activity {
	
	private static final String LOG_TAG = LogUtil.makeLogTag(Pn0NtfctnActy.class);
	private LinearLayout contentBodyView;
	/**
	 * Written on the UI thread in onDestroy and read in onPostExecute, which also runs on the UI
	 * thread.
	 */
	private boolean destroyed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		View contentView =
	     		CustomBackgroundHelper.inflate(this, R.layout.smalc_view_push_notif);
		 this.setContentView(contentView);
	
		contentBodyView = (LinearLayout)findViewById(R.id.view_list);
		
		((TextView)findViewById(R.id.txt_title)).setText("Notification");
		
		//obtain the notif ID from params
		long pn0NotifId = this.getIntent().getLongExtra("arg0", -1);
		this.loadData(pn0NotifId);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent starts a fresh instance and this one finishes, so the new notification is
		// loaded by that instance's onCreate instead of being appended to views that are already
		// filled.
		this.startActivity(intent);
		this.finish();
	}
	
	protected
	void loadData(final long pn0NotifId) {
		
		if (NetworkUtil.isConnAvbl(this)) {
			
			// showDialog goes through onCreateDialog, which builds the dialog with
			// BasicDialogHandler; it is dismissed in onPostExecute.
			showDialog(AppDialogId.DIALOG_LOADING_ID);
		    
			new AsyncTask<Long, Void, AsyncTaskResult<PN0NotificationDTO>>() {
		    	
		    	@Override
		    	protected AsyncTaskResult<PN0NotificationDTO> 
		    	doInBackground(final Long... arg0) {
		    		
		    		AsyncTaskResult<PN0NotificationDTO> result;
		    		
		    		// Only these two exception types become error results; doInBackground cannot
		    		// touch views, so the outcome crosses to the UI thread inside the result
		    		// object.
		    		try {
		    			
		    			PN0NotificationDTO obj  = 
		    				(PN0NotificationDTO)new PN0RS(Pn0NtfctnActy.this).
		    					getNotification(arg0[0]);
		    			
		    			result = 
		    				new AsyncTaskResult<PN0NotificationDTO>(obj);
		    			
		    		} catch (ObjectNotFoundException e) {
		    			
		    			result = 
		    				new AsyncTaskResult<PN0NotificationDTO>(e);
		    			
		    		} catch (HttpResponseException e) {
		    			
		    			result = 
		    				new AsyncTaskResult<PN0NotificationDTO>(e);
		    			
		    		}
		    		
					return result;
		    	}

	    		@Override
	    		protected 
	    		void onPostExecute(
	    			final AsyncTaskResult<PN0NotificationDTO> result
	    		) {
	    			if (destroyed) {
	    				return;
	    			}
	    			dismissDialog(
	    				AppDialogId.DIALOG_LOADING_ID
	    			);
	    			
	    			if (result.getError() != null) {
	    				// Not-found gets a dialog whose button finishes the activity; any other
	    				// error is logged and the activity stays open with an empty body.
	    				if (result.getError() instanceof ObjectNotFoundException) {
	    					DialogUtils.newMessageAlertDialog(
	    						Pn0NtfctnActy.this, 
	    						"This notification is no longer available.", 
	    						true, 
	    						new DialogInterface.OnClickListener() {
	    							public void onClick(DialogInterface dialog, int which)
	    							{
	    								Pn0NtfctnActy.this.finish();
	    							}
	    						}
	    					).show();
	    				} else {
		    				Exception e = result.getError();
			    			Log.e(Pn0NtfctnActy.LOG_TAG, e.getMessage(), e);
			    			DialogUtils.newAlrtDlg(
			    				Pn0NtfctnActy.this,
			    				"An internal error occurred"
			    			).show();	    					
	    				}
	    			} else {
	    				PN0NotificationDTO obj = (PN0NotificationDTO)result.getResult();
	    				Pn0NtfctnActy.this.layout(obj);
	    			}
	        	}

	    	}.execute(pn0NotifId);
		} else {
			DialogUtils.newAlrtDlg(
				this, 
				"No network connection.  Please connect and try again."
			).show();
		}
	}
	
	private void layout(final PN0NotificationDTO obj) {
		//populate over layout
		setTitle(obj.getTitle());
		
		// The order of these calls sets the top-to-bottom order of the four views.
		contentBodyView.addView(newMsgTitleView(obj));
		
		contentBodyView.addView(newMsgDateView(obj));
		
		contentBodyView.addView(newMsgBodyView(obj));
		
		contentBodyView.addView(newOkButton());
	}
	
	private TextView newMsgTitleView(final PN0NotificationDTO obj) {
		TextView v = new TextView(this);
		v.setText(obj.getTitle());
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		v.setTextColor(this.getResources().getColor(R.color.black));
		v.setTypeface(Typeface.DEFAULT_BOLD);
		v.setSingleLine(false);
		
        LinearLayout.LayoutParams layoutParams = 
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT
            );
        
        // setMargins takes pixels, so the 10-pixel gap under the title is not scaled by screen
        // density.
        layoutParams.setMargins(0, 0, 0, 10);
        v.setLayoutParams(layoutParams);
        
		return v;
	}
	
	private TextView newMsgDateView(final PN0NotificationDTO obj) {
		TextView v = new TextView(this);
		v.setText("Posted on " + obj.getSendDateStr());
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
		v.setTextColor(this.getResources().getColor(R.color.grey109));
		v.setTypeface(Typeface.create(Typeface.SERIF, Typeface.ITALIC));
		v.setSingleLine(false);
		
        LinearLayout.LayoutParams layoutParams = 
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT
            );
        
        layoutParams.setMargins(0, 0, 0, 10);
        v.setLayoutParams(layoutParams);
		
		return v;
	}
	
	private WebView newMsgBodyView(final PN0NotificationDTO obj) {
		WebView v = new WebView(this);
		v.setBackgroundColor(Color.TRANSPARENT);
        // WebView.loadData without base64 reads its data as URL-encoded, so percent-encoding stops
        // characters such as '%' and '#' from being misread or cutting the content short.
        String encData = Uri.encode(obj.getMsgHtml());
        //even though msg HTML is encoded here, still considered text/html when loaded
        v.loadData(encData, "text/html", "UTF-8");
		return v;
	}
	
	private Button newOkButton() {
		final Button okButton = new Button(this);
		
        LinearLayout.LayoutParams layoutParams = 
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT
            );
        layoutParams.setMargins(0, 10, 0, 0);
        okButton.setLayoutParams(layoutParams);
        
		okButton.setText("OK");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Pn0NtfctnActy.this.finish();
			}
		});
		
		return okButton;
	}
	
	@Override
	protected void onDestroy() {
		// Set before super.onDestroy so that a task finishing later sees the flag and returns
		// early.
		destroyed = true;
		super.onDestroy();
	}

   	@Override
	protected Dialog onCreateDialog(int id) {
		return new BasicDialogHandler().createDialog(id, this);
	}
}

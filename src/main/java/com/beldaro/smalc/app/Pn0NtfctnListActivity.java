/*
 * Shows a paged list of push notifications. onCreate wires a row builder for view_list, with a
 * click handler, and a paging toolbar into viewMngr. It then creates a loader whose executeLoad
 * fetches one page by offset and limit and whose onAfterLoad scrolls back to the top and removes
 * the loading dialog. firstPageLoad asks the toolbar for the first page only when a connection is
 * available. Tapping a row opens Pn0NtfctnActy for that notification's id.
 */
package com.beldaro.smalc.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.AbsPagingViewManagerLoader;
import com.beldaro.alc.widget.ConnReqPagingToolBarViewManager;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.alc.widget.PagingListViewManager;
import com.beldaro.smalc.net.PN0RS;
import com.beldaro.smalc.widget.Pn0NtfctnLnrLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

import java.util.ArrayList;

import org.apache.http.client.HttpResponseException;

public class Pn0NtfctnListActivity 
	extends AppSessionActivity 
{
	
	/**
	 * Holds the row builder and the paging toolbar manager, and is given to the loader in
	 * onCreate.
	 */
	protected PagingListViewManager<PN0NotificationDTO> viewMngr = 
		new PagingListViewManager<PN0NotificationDTO>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setTitle("Notifications");
		
		View contentView =
     		CustomBackgroundHelper.inflate(this, R.layout.smalc_pn0_ntfctn_list_view);
		 this.setContentView(contentView);
		 
		 ((TextView)findViewById(R.id.txt_title)).setText("Notifications");
		 
		 final ScrollView scrollView =
			(ScrollView)findViewById(R.id.view_scroll);
		
		LinearLayout listView =
			(LinearLayout)findViewById(R.id.view_list);
		
		LinearLayout pagingToolbar =
			(LinearLayout)findViewById(R.id.paging_toolbar);
		
		Pn0NtfctnLnrLytBldr layoutBldr = 
			new Pn0NtfctnLnrLytBldr(this, listView);
		layoutBldr.setOnClickListItemListener(this.newOnItemClickListener());
			
		ConnReqPagingToolBarViewManager pgTlbrMngr =
			new ConnReqPagingToolBarViewManager(this, pagingToolbar);
		
		viewMngr.setLinearLayoutBuilder(layoutBldr);
		viewMngr.setPagingToolBarViewManager(pgTlbrMngr);
		
		// The loader is not kept in a field; it only receives viewMngr in its constructor.
		new AbsPagingViewManagerLoader<PN0NotificationDTO>(this, viewMngr) {

			@Override
			public 
			PagingLoadResult<PN0NotificationDTO> 
			executeLoad(PagingLoadConfig cfg) throws AbsPagingListLoader.IncompleteLoadException 
			{
				// The dialog shown here is removed in onAfterLoad through removeDialog.
				Pn0NtfctnListActivity.this.showDialog(AppDialogId.DIALOG_LOADING_ID);
				
				PagingLoadResult<PN0NotificationDTO> ntfctns = null;
				
				PN0RS rs = 
					new PN0RS(Pn0NtfctnListActivity.this);
				
				try {
					ntfctns = 
						rs.getNtfctns(
							context.getResources().getInteger(R.integer.app_id),
							cfg.getOffset(),
							cfg.getLimit()
						);
				} catch (HttpResponseException e) {
					// HTTP errors are reported as an incomplete load, keeping the cause. The empty
					// result set in finally is discarded because the exception propagates. A null
					// response becomes an empty page.
					throw new AbsPagingListLoader.IncompleteLoadException(e);
				} finally {
					if (ntfctns == null) {
						ntfctns = 
							new BasePagingLoadResult<PN0NotificationDTO>(new ArrayList<PN0NotificationDTO>());
					}
				}
				
				return ntfctns;
			}

			@Override
		    public void 
			onAfterLoad(PagingLoadResult<PN0NotificationDTO> rslt)
	        { 
				super.onAfterLoad(rslt);
				// Each new page starts scrolled to its first row rather than keeping the previous
				// scroll position.
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				// removeDialog discards the dialog instance, so the next showDialog builds a new
				// one through the activity's dialog creation.
				Pn0NtfctnListActivity.this.removeDialog(AppDialogId.DIALOG_LOADING_ID);
	        } 			
			
		};
		
		this.firstPageLoad();
	}
	
	private 
	void firstPageLoad() {
    	// Without a connection nothing loads and only the alert is shown, leaving the list empty.
    	if (NetworkUtil.isConnAvbl(this)) {
    		this.viewMngr.getPagingToolBarViewManager().firstPage();
    	} else {
    		DialogUtils.newAlrtDlg(this, "No network connection.  Please connect and try again.").show();
    	}
    }
	
	protected 
	LinearLayoutBuilder0.OnClickListItemListener<PN0NotificationDTO> 
	newOnItemClickListener()
    {
    	return 
    		new LinearLayoutBuilder0.OnClickListItemListener<PN0NotificationDTO>() {
    		
    			@Override
				public void onClick(
					int itemIndex, 
					PN0NotificationDTO listItem
				) {
    				
					//send the User to the notification detail view
					Intent intnt = 
						new Intent(Pn0NtfctnListActivity.this, Pn0NtfctnActy.class);
					// Pn0NtfctnActy reads this value back with getLongExtra under the same "arg0"
					// key.
					intnt.putExtra("arg0", listItem.getId());
					Pn0NtfctnListActivity.this.startActivity(intnt);
					
				}
    		};
    }
}

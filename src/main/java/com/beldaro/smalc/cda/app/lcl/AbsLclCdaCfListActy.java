/*
 * Lists the logged-in account's locally cached completed forms, one page at a time. onCreate
 * inflates the shared list layout and connects a row builder and a paging toolbar manager into
 * viewMngr. It then creates a loader whose executeLoad reads one page from the cache database
 * using the offset and limit it is given. The first page is requested at the end of onCreate and
 * again whenever a child activity reports a change in local access. Subclasses decide what tapping
 * a row does.
 */
package com.beldaro.smalc.cda.app.lcl;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.AbsPagingViewManagerLoader;
import com.beldaro.alc.widget.BasePagingToolBarViewManager;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.alc.widget.PagingListViewManager;
import com.beldaro.cda.android.app.CdaAppData;
import com.beldaro.smalc.cda.wdgt.Cache0CdaCfLnrLytBldr;
import com.beldaro.smalc.db.model.cache0.Cache0CdaCf;
import com.beldaro.smalc.db.sqlite.cache0.Cache0CdaCfDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

/**
 * CDA Local completed form list.
 * 
 */
public abstract class AbsLclCdaCfListActy extends AppSessionActivity {
	
	/**
	 * Holds the row builder and the toolbar manager. Paging requests go through its toolbar
	 * manager.
	 */
	protected PagingListViewManager<Cache0CdaCf> viewMngr = new PagingListViewManager<Cache0CdaCf>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_lcl_f0_form_list_view);
		setContentView(contentView);
		
		((TextView)findViewById(R.id.txt_title)).setText("Completed Forms");
		final ScrollView scrollView = (ScrollView)findViewById(R.id.view_scroll);
		final LinearLayout listView = (LinearLayout)findViewById(R.id.view_list);
		LinearLayout pagingToolbar = (LinearLayout)findViewById(R.id.paging_toolbar);
		
		// Rows are built into the scrollable list container. Their click handling comes from the
		// subclass through newOnItemClickListener.
		Cache0CdaCfLnrLytBldr layoutBldr = new Cache0CdaCfLnrLytBldr(this, listView);
		layoutBldr.setOnClickListItemListener(newOnItemClickListener());

		BasePagingToolBarViewManager pgTlbrMngr = new BasePagingToolBarViewManager(this,
				pagingToolbar);
		
		viewMngr.setLinearLayoutBuilder(layoutBldr);
		viewMngr.setPagingToolBarViewManager(pgTlbrMngr);
		
		new AbsPagingViewManagerLoader<Cache0CdaCf>(this, viewMngr) {
			@Override
			public PagingLoadResult<Cache0CdaCf> executeLoad(final PagingLoadConfig cfg)
					throws AbsPagingListLoader.IncompleteLoadException {
				// 10: progress dialog id
				showDialog(AppDialogId.DIALOG_LOADING_ID);
				// A readable connection is opened for each page and closed before the result is
				// returned. Only the logged-in account's rows are queried.
				SQLiteDatabase db = new Cache0SqliteOpenHelper(AbsLclCdaCfListActy.this)
						.getReadableDatabase();
				BasePagingLoadResult<Cache0CdaCf> rslt = Cache0CdaCfDbOps.getInstance().list(db,
						CdaAppData.instance.getLoginResult().getAccountId(), cfg.getOffset(),
						cfg.getLimit());
				SQLiteDatabaseUtil.closeConnection(db);
				
				return rslt;
			}
			
			@Override
			public void onAfterLoad(PagingLoadResult<Cache0CdaCf> rslt) {
				super.onAfterLoad(rslt);
				// Scrolls back to the top so each newly loaded page is seen from its first row,
				// then removes the loading dialog shown in executeLoad.
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				removeDialog(AppDialogId.DIALOG_LOADING_ID);
			}
		};
		
		firstPageLoad();
	}
	
	/**
	 * Restarts paging from the first page through the toolbar manager. It is used both at creation
	 * and for refreshes.
	 */
	private void firstPageLoad() {
		viewMngr.getPagingToolBarViewManager().firstPage();
	}

	protected abstract LinearLayoutBuilder0.OnClickListItemListener<Cache0CdaCf> newOnItemClickListener();
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch(requestCode) {
		case 10:
			// A cancelled result is handled like an OK one, so a child closed without confirming
			// can still ask for a refresh through the extra.
			if(resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
				// A missing intent or a missing extra means no reload, and the current page stays
				// as it is.
				boolean rfrsh = data != null && data.getBooleanExtra("lclAccessChng", false);
				if(rfrsh) {
					firstPageLoad();
				}
			}
			break;
		default:
			// Other request codes are left to the session activity.
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
		
	}
}

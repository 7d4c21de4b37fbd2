/*
 * Shows blank forms cached in a local SQLite database, one page at a time. onCreate connects a
 * list layout builder, whose item clicks go to a listener the subclass supplies, and a paging
 * toolbar manager to viewMngr. It then creates a loader that reads each page from the cache
 * database. For each page the loader shows a loading dialog, opens the database, lists forms for
 * getGrpId using the page's offset and limit, and closes the database; after the load it scrolls
 * to the top and removes the dialog. firstPageLoad starts loading through the toolbar, and it runs
 * again when a child screen for request code 10 reports a change in local access.
 */
package com.beldaro.smalc.app.lcl;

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
import com.beldaro.smalc.db.model.cache0.Cache0F0Form;
import com.beldaro.smalc.db.sqlite.cache0.Cache0F0FormDbOps;
import com.beldaro.smalc.db.sqlite.helper.Cache0SqliteOpenHelper;
import com.beldaro.smalc.widget.Cache0F0FormLnrLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;

public abstract class AbsLclF0FormListActy extends AppSessionActivity {

	protected PagingListViewManager<Cache0F0Form> viewMngr;
	
	/**
	 * Created in the constructor so it already exists when onCreate attaches the builder, the
	 * toolbar and the loader.
	 */
	public AbsLclF0FormListActy() {
		viewMngr = new PagingListViewManager<Cache0F0Form>();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_lcl_f0_form_list_view);
        setContentView(contentView);
        
        ((TextView)findViewById(R.id.txt_title)).setText("Blank Forms");
        final ScrollView scrollView = (ScrollView)findViewById(R.id.view_scroll);
		final LinearLayout listView = (LinearLayout)findViewById(R.id.view_list);
		final LinearLayout pagingToolbar = (LinearLayout)findViewById(R.id.paging_toolbar);
        
        final Cache0F0FormLnrLytBldr layoutBldr = new Cache0F0FormLnrLytBldr(this, listView);
		layoutBldr.setOnClickListItemListener(newOnItemClickListener());
        
        final BasePagingToolBarViewManager pgTlbrMngr = new BasePagingToolBarViewManager(this, pagingToolbar);
        
        viewMngr.setLinearLayoutBuilder(layoutBldr);
        viewMngr.setPagingToolBarViewManager(pgTlbrMngr);
        
        // The loader is not kept in a field; it receives viewMngr, and later loads start through
        // the toolbar manager that viewMngr holds.
        new AbsPagingViewManagerLoader<Cache0F0Form>(this, viewMngr) {
        	@Override
        	public PagingLoadResult<Cache0F0Form> executeLoad(PagingLoadConfig loadConfig) throws AbsPagingListLoader.IncompleteLoadException {
        		// Shown at the start of every page load and removed again in onAfterLoad.
        		showDialog(AppDialogId.DIALOG_LOADING_ID);

        		final SQLiteDatabase db = new Cache0SqliteOpenHelper(AbsLclF0FormListActy.this).getReadableDatabase();
        		
        		// The group filter comes from getGrpId, so a subclass can limit the list by
        		// overriding that method.
        		BasePagingLoadResult<Cache0F0Form> rslt = Cache0F0FormDbOps.getInstance().list(db, getGrpId(), loadConfig.getOffset(), loadConfig.getLimit());
            	// The connection is closed before the result is returned, so every page load opens
            	// its own readable database.
            	SQLiteDatabaseUtil.closeConnection(db);

            	return rslt;
        	}
        	
        	@Override
        	public void onAfterLoad(PagingLoadResult<Cache0F0Form> loadResult) {
        		super.onAfterLoad(loadResult);
        		
        		// Scrolls back to the top so a newly loaded page starts at its first item.
        		scrollView.fullScroll(ScrollView.FOCUS_UP);
        		removeDialog(AppDialogId.DIALOG_LOADING_ID);
        	}
        };
                
        // Runs only after the loader has been attached, so the first page is loaded through it.
        firstPageLoad();
	}
	
	protected abstract LinearLayoutBuilder0.OnClickListItemListener<Cache0F0Form> newOnItemClickListener();

	/**
	 * The default is GRP_ID_NONE; subclasses override this to list forms from one group.
	 */
	protected String getGrpId() {
		return Cache0F0Form.GRP_ID_NONE;
	}
	
    private void firstPageLoad() {
    	viewMngr.getPagingToolBarViewManager().firstPage();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 10: {
            // OK and CANCELED results are handled the same way, since a child screen may change
            // local access either way.
            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            	// A missing lclAccessChng extra counts as false, so the list stays as it is.
            	final boolean rfrsh = data.getBooleanExtra("lclAccessChng", false);
            	if (rfrsh) {
            		// Refresh the list w/ locally cached form info.
            		firstPageLoad();
            	}
            }
            break;
        }
        // Any request code other than 10 is passed on to the superclass.
        default: {
            super.onActivityResult(requestCode, resultCode, data);
        }
        }
    }
}

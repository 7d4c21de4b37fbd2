/*
 * Shows a two-tab screen, "Tee Times" and "Leaderboard", for the SbViewDTO handed over in the
 * launching intent. onCreate adds both tabs, whose content is the existing tab1 and tab2 layouts,
 * binds the tab-change listener and starts fetching the tournament rounds. Once the rounds arrive,
 * both layout builders are made from the same list and the current tab is activated again.
 * activateTab is the single path for switching and reloading: it shows the tab's view and calls
 * load on that tab's builder. Until a non-empty round list is in, the builders stay null and
 * activation only makes the view visible.
 */
package com.beldaro.smalc.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.beldaro.alc.app.AppDialogId;
import com.beldaro.alc.app.AppDialogUtil;
import com.beldaro.alc.app.AppSessionActivity;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.task.AbsActivityAsyncTask;
import com.beldaro.alc.task.AsyncTaskCompleteListener;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smalc.widget.GolfTrnyScrngLytBldr;
import com.beldaro.smalc.widget.GolfTrnyTtmsLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import java.util.ArrayList;
import java.util.List;

public class GolfTrnyActy extends AppSessionActivity {
	
	private static final String TAB_0 = "Tee Times";
	private static final String TAB_1 = "Leaderboard";
	private static final String LOG_TAG = LogUtil.makeLogTag(GolfTrnyActy.class);
	/**
	 * The DTO read from the "arg0" extra in onCreate and passed to the screen-view tracker on
	 * every resume.
	 */
	private SbViewDTO view;
	/**
	 * Null until the fetch completes, then the fetched list, or an empty list after a failure or
	 * null payload.
	 */
	private List<Integer> rnds;
	/**
	 * Both builders share rnds and stay null while no rounds are loaded, so every use must check
	 * for null.
	 */
	private GolfTrnyTtmsLytBldr ttmsLytBldr;
	private GolfTrnyScrngLytBldr scrngLytBldr;
	
	/**
	 * Puts the view under the "arg0" key that onCreate reads back, so this is the expected way to
	 * open the screen.
	 */
	public static void startActyFrom(Context cntxt, SbViewDTO view) {	
		Intent intent = new Intent();
        intent.setClass(cntxt, GolfTrnyActy.class);
        intent.putExtra("arg0", view);
        cntxt.startActivity(intent);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        // getExtras() is dereferenced directly, so the activity must be started with extras that
        // hold "arg0".
        this.view = 
        		(SbViewDTO)this.getIntent().getExtras().get("arg0");

        //---create the layout view---
        View contentView = LayoutInflater.from(this).
        		inflate(R.layout.smalc_golf_trny, null);
        this.setContentView(contentView);
        
        TabHost tabHost = (TabHost)this.findViewById( R.id.tabHost );
        // TabHost.setup() must run before addTab when the host is not inside a TabActivity.
        tabHost.setup();
        
        setupTab(
        	tabHost,
        	getTabView(GolfTrnyActy.TAB_0), 
        	GolfTrnyActy.TAB_0
        );
        
        setupTab(
        	tabHost,
        	getTabView(GolfTrnyActy.TAB_1),
        	GolfTrnyActy.TAB_1
        );
        
        // The listener is attached only after both tabs are added, so later user switches reach
        // activateTab.
        this.bind(tabHost);
        
        loadRnds(tabHost);
        
        // The first tab is already current, so no change event fires for it. It is activated here
        // explicitly, and again once the rounds are loaded.
        this.activateTab(GolfTrnyActy.TAB_0); 
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		AppTrckr.trckScrnVw(this, view);
	}
	
	private void bind(TabHost tabHost) {
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
		    @Override
		    public void onTabChanged(String tabId)
		    {
		    	GolfTrnyActy.this.activateTab(tabId);
		    }
		});
	}
	
	/**
	 * id must be TAB_0 or TAB_1, because getTabView returns null for any other tag.
	 */
	private void activateTab(String id) {
		
		View v =
			GolfTrnyActy.this.getTabView(id); 
		
		if (!v.isShown()) {
			v.setVisibility(View.VISIBLE);
		}
		
		if ( id.equals(GolfTrnyActy.TAB_0) ) {
			if (this.ttmsLytBldr != null) {
				this.ttmsLytBldr.load();
			}
		} else if (id.equals(GolfTrnyActy.TAB_1)) {
			if (this.scrngLytBldr != null) {
				this.scrngLytBldr.load();
			} 
		}
		
	}
	
	private View
	getTabView(String id) {
    	// Maps a tag to its content view: TAB_0 gives tab1, TAB_1 gives tab2, and any other tag
    	// gives null.
    	return 
    		id.equals(GolfTrnyActy.TAB_0) ? 
    			(LinearLayout)this.findViewById(R.id.tab1) :
    		id.equals(GolfTrnyActy.TAB_1) ?
    			(LinearLayout)this.findViewById(R.id.tab2) :
    		null;
    }
	
	/**
	 * The rounds are fetched on a worker thread. A fetch failure is logged and shows the network
	 * error dialog; it and a null payload leave an empty list. Once they are in, the builders are
	 * made and the current tab is activated again. Without a connection rnds stays null and only
	 * a dialog is shown.
	 */
	private void loadRnds(final TabHost tabHost) {
		if (NetworkUtil.isDataConnectionAvailable(this)) {
			new AbsActivityAsyncTask<Long, Void, List<Integer>>(this, AppDialogId.DIALOG_LOADING_ID,
					new AsyncTaskCompleteListener<List<Integer>>() {
				@Override
				public void onTaskComplete(List<Integer> result) {
					rnds = result;
					if (rnds == null) {
						rnds = new ArrayList<Integer>();
					}
					// With an empty list no builders are made, so the re-activation below only
					// makes the tab visible.
					if (rnds.size() > 0) {
						ttmsLytBldr = new GolfTrnyTtmsLytBldr(GolfTrnyActy.this, rnds);
						scrngLytBldr = new GolfTrnyScrngLytBldr(GolfTrnyActy.this, rnds);
					}
					// The user may have switched tabs while the fetch ran, so the tab current at
					// completion is the one loaded.
					activateTab(tabHost.getCurrentTabTag());
				}
			}) {
				@Override
				protected List<Integer> doInBackground(Long... params) {
					try {
						// The app id comes from an integer resource and is widened to long for the
						// request.
						return (List<Integer>)(
							new SmsAppRS(GolfTrnyActy.this).getGolfTrnyRnds((long)getResources().getInteger(R.integer.app_id))
						).getData();
					} catch (Exception e) {
						Log.e(GolfTrnyActy.LOG_TAG, e.getMessage(), e);
						// doInBackground runs off the UI thread, so the error dialog has to be
						// posted to the UI thread.
						AppDialogUtil.showDialogOnUiThread(GolfTrnyActy.this, AppDialogId.DIALOG_NETWORK_ERROR_ID);
						return null;
					}
				}
			}.execute();
		} else {
			DialogUtils.newMessageAlertDialog(
				this, 
				"No network connection.  Please connect and try again.", 
				true
			).show();
		}
	}
	
    /**
     * The content factory hands back the view passed in, so each tab shows its layout view from
     * getTabView rather than a newly built one.
     */
    private void setupTab(TabHost tabHost, final View view, final String tag) {
    	View tabview = 
    		createTabView(tabHost.getContext(), tag);

    	TabHost.TabSpec setContent = 
    		tabHost.newTabSpec(tag).setIndicator(tabview).setContent(new TabHost.TabContentFactory() {
    		public View createTabContent(String tag) {return view;}
    	});
    	
    	tabHost.addTab(setContent);

    }
    
    /**
     * Each call inflates a new indicator layout and sets its label to the tab tag.
     */
    private View createTabView(final Context context, final String text) {     

    	View view = LayoutInflater.from(context).inflate(R.layout.smalc_golf_trny_tabs_bg, null);
        TextView tv = (TextView) view.findViewById(R.id.tabsText);

        tv.setText(text);

        return view;
    }
}

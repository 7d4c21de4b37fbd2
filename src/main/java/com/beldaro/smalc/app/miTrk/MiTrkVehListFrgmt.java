/*
 * Fragment that shows a paged list of vehicles matching a criteria object. The list rows come from
 * MiTrkVehLnrLytBldr. onCreateView() connects the row builder and a paging toolbar to a shared
 * view manager and creates a loader. For each page, the loader opens the database, queries with
 * the criteria and the page offset and limit, and closes the database again. load() shows a
 * progress dialog and asks the toolbar to refresh the current page. The loader's onAfterLoad()
 * hides that dialog. A result with request code 1 and RESULT_OK replaces the criteria and reloads
 * the list.
 */
package com.beldaro.smalc.app.miTrk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.database.sqlite.SQLiteDatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.widget.AbsPagingListLoader;
import com.beldaro.alc.widget.AbsPagingViewManagerLoader;
import com.beldaro.alc.widget.ConnReqPagingToolBarViewManager;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0.OnClickListItemListener;
import com.beldaro.alc.widget.PagingListViewManager;
import com.beldaro.smalc.db.model.DatabaseHelper;
import com.beldaro.smalc.db.model.miTrk.MiTrkVeh;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkVehDbOps;
import com.beldaro.smalc.widget.miTrk.MiTrkVehLnrLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.miTrk.MiTrkVehCritr;

public class MiTrkVehListFrgmt extends Fragment {

	private static final String LOG_TAG = LogUtil.makeLogTag(MiTrkVehListFrgmt.class);

	protected PagingListViewManager<MiTrkVeh>	viewMngr = new PagingListViewManager<MiTrkVeh>();

	private MiTrkVehCritr		critr;
	private ProgressDialog		loadingDlg;
	private PagingLoadConfig 	loadCfg;
	private boolean				autoLoad;
	private	OnClickListItemListener<MiTrkVeh>	edtItmLstnr;
	private	OnClickListItemListener<MiTrkVeh>	delItmLstnr;
	private OnClickListItemListener<MiTrkVeh>	slctItmLstnr;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.smalc_mi_trk_veh_list, container, false);

		ScrollView	scrollVw = (ScrollView)v.findViewById(R.id.view_scroll);		
		LinearLayout listVw = (LinearLayout)v.findViewById(R.id.view_list);
		LinearLayout pagingToolbarVw = (LinearLayout)v.findViewById(R.id.paging_toolbar);
		
		FragmentActivity acty = getActivity();

		// The item listeners are read once, here, so setters called after the view is created do
		// not reach the row builder.
		MiTrkVehLnrLytBldr lytBldr = new MiTrkVehLnrLytBldr(acty, listVw);
		lytBldr.setDelItmLstnr(getDelItmLstnr());
		lytBldr.setEdtItmLstnr(getEdtItmLstnr());
		lytBldr.setSlctItmLstnr(getSlctItmLstnr());

		pgTlbrMngr = new ConnReqPagingToolBarViewManager(acty, pagingToolbarVw);

		viewMngr.setLinearLayoutBuilder(lytBldr);
		viewMngr.setPagingToolBarViewManager(pgTlbrMngr);

		// The initial load configuration is (0, 50). A config stored through setLoadCfg() replaces
		// it below.
		new AbsPagingViewManagerLoader<MiTrkVeh>(acty, new BasePagingLoadConfig(0, 50), viewMngr) {
			
			@Override
			public PagingLoadResult<MiTrkVeh> executeLoad(PagingLoadConfig cfg) throws AbsPagingListLoader.IncompleteLoadException {
				Log.d(LOG_TAG, "Loading MiTrkVeh list");
				SQLiteDatabase db = new DatabaseHelper(MiTrkVehListFrgmt.this.getActivity()).getReadableDatabase();
				// The criteria is read on every load, so a change through setCritr() applies from
				// the next load.
				BasePagingLoadResult<MiTrkVeh> r = MiTrkVehDbOps.fndByCritr(db, critr, cfg.getOffset(), cfg.getLimit());
				SQLiteDatabaseUtil.closeConnection(db);
				return r;
			}
			
			@Override
			public void onAfterLoad(PagingLoadResult<MiTrkVeh> rslt) {				
				super.onAfterLoad(rslt);
				
				// if there are no items on the page being displayed and
				// there is a PREV page to display, then step back.
				if ( ( getLoadResult().getData().size() == 0 ) &&
						( getLoadResult().getOffset() > 0 ) ) {
					getPgTlbrMngr().prevPage();
				}
				
				// This closes the dialog opened by load(), once per completed load.
				getLoadingDlg().hide();
			}
		};

		// A config set before the view existed is applied only now, because pgTlbrMngr did not
		// exist until this point.
		if ( loadCfg != null ) {
			pgTlbrMngr.getLoader().setLoadConfig(loadCfg);
		}
	
		// The auto-load flag has to be set before the view is created, since it is checked only
		// here.
		if ( isAutoLoad() ) {
			load();
		}
		
		return v;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.d(LOG_TAG, MiTrkVehListFrgmt.class.getName() + " has been attached");
	}
	
	/**
	 * Needs the view to be created first, because the toolbar manager is attached in
	 * onCreateView().
	 */
	public void load() {
		getLoadingDlg().show();
		viewMngr.getPagingToolBarViewManager().refreshPage();
	}

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
    	// Request code 1 expects the new criteria under "arg0". Any other result for that code is
    	// ignored and leaves the list as it is.
    	if ( reqCode == 1 ) {
	        if ( resultCode == Activity.RESULT_OK ) {
	        		critr = (MiTrkVehCritr)data.getSerializableExtra("arg0");
					load();
	        	}
    	}else{
    		super.onActivityResult(reqCode, resultCode, data);
    	}
	}
    
	public MiTrkVehCritr getCritr() {
		return critr;
	}

	public void setCritr(MiTrkVehCritr critr) {
		this.critr = critr;
	}

	/**
	 * This stays null until onCreateView() runs, which is why setLoadCfg() checks it.
	 */
	private ConnReqPagingToolBarViewManager	pgTlbrMngr;

	public ConnReqPagingToolBarViewManager getPgTlbrMngr() {
		return pgTlbrMngr;
	}

	public void setPgTlbrMngr(ConnReqPagingToolBarViewManager pgTlbrMngr) {
		this.pgTlbrMngr = pgTlbrMngr;
	}

	public PagingLoadConfig getLoadCfg() {
		return loadCfg;
	}

	public void setLoadCfg(PagingLoadConfig loadCfg) {
		this.loadCfg = loadCfg;
		// Applies the config at once when the view already exists. Otherwise it is applied in
		// onCreateView().
		if ( pgTlbrMngr != null ) {
			this.pgTlbrMngr.getLoader().setLoadConfig(this.loadCfg);
		}
	}

	public boolean isAutoLoad() {
		return autoLoad;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
	}

	/**
	 * The dialog is created lazily from getActivity(), so the fragment must be attached to an
	 * activity when this is first called.
	 */
	public ProgressDialog getLoadingDlg() {
		if ( this.loadingDlg == null ) {
			this.loadingDlg = DialogUtils.newLoadingDialog(getActivity());
		}
		return loadingDlg;
	}

	public OnClickListItemListener<MiTrkVeh> getEdtItmLstnr() {
		return edtItmLstnr;
	}

	public void setEdtItmLstnr(OnClickListItemListener<MiTrkVeh> lstnr) {
		this.edtItmLstnr = lstnr;
	}

	public OnClickListItemListener<MiTrkVeh> getDelItmLstnr() {
		return delItmLstnr;
	}

	public void setDelItmLstnr(OnClickListItemListener<MiTrkVeh> lstnr) {
		this.delItmLstnr = lstnr;
	}

	public OnClickListItemListener<MiTrkVeh> getSlctItmLstnr() {
		return slctItmLstnr;
	}

	public void setSlctItmLstnr(OnClickListItemListener<MiTrkVeh> slctItmLstnr) {
		this.slctItmLstnr = slctItmLstnr;
	}
	
}

/*
 * Shows a paged list of trips that match the criteria in critr. onCreateView wires a
 * MiTrkTripLnrLytBldr, which builds the rows and carries the select and reimbursement-submitted
 * listeners taken from this fragment's fields, together with a paging toolbar, into viewMngr. It
 * then creates a loader whose executeLoad calls MiTrkTripDbOps.fndByCritr with the page offset and
 * limit, and calls load. load shows a progress dialog and asks the toolbar for the first page, and
 * onAfterLoad notifies onLoadLstnr and hides the dialog. The listeners are read only when the view
 * is created, so they must be set before that.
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
import com.beldaro.alc.event.OnLoadLstnr;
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
import com.beldaro.smalc.db.model.miTrk.MiTrkTrip;
import com.beldaro.smalc.db.sqlite.miTrk.MiTrkTripDbOps;
import com.beldaro.smalc.widget.miTrk.MiTrkTripLnrLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.miTrk.MiTrkTripCritr;

public class MiTrkTripListFrgmt extends Fragment {

	// Constants
	private static final String LOG_TAG = LogUtil.makeLogTag(MiTrkTripListFrgmt.class);

	// Inputs
	private MiTrkTripCritr critr;
	/**
	 * Kept so that a config given before the view exists can be applied once the toolbar and
	 * loader are built; setLoadCfg applies it at once if the toolbar already exists.
	 */
	private PagingLoadConfig loadCfg;
	private OnClickListItemListener<MiTrkTrip> itmSlctLstnr;
	private OnLoadLstnr<Void> onLoadLstnr;
	private OnClickListItemListener<MiTrkTrip> itmReimbSbmtdChgLstnr;

	// State
	private ProgressDialog loadingDlg;

	// Output
	// CHECKSTYLE:OFF
	protected PagingListViewManager<MiTrkTrip> viewMngr = new PagingListViewManager<MiTrkTrip>();
	// CHECKSTYLE:On

	private ConnReqPagingToolBarViewManager pgTlbrMngr;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Create view
		View v = inflater.inflate(R.layout.smalc_mi_trk_trip_list, container, false);
		ScrollView view = (ScrollView) v.findViewById(R.id.view_scroll);
		LinearLayout listView = (LinearLayout) v.findViewById(R.id.view_list);
		LinearLayout pagingToolbar = (LinearLayout) v.findViewById(R.id.paging_toolbar);

		// Create list view manager
		FragmentActivity acty = getActivity();
		MiTrkTripLnrLytBldr layoutBldr = new MiTrkTripLnrLytBldr(acty, listView);
		layoutBldr.setSlctLstnr(getItmSlctLstnr());
		layoutBldr.setReimbSbmtdChgLstnr(getItmReimbSbmtdChgLstnr());
		pgTlbrMngr = new ConnReqPagingToolBarViewManager(getActivity(), pagingToolbar);
		viewMngr.setLinearLayoutBuilder(layoutBldr);
		viewMngr.setPagingToolBarViewManager(pgTlbrMngr);

		// Create loader
		new AbsPagingViewManagerLoader<MiTrkTrip>(getActivity(), new BasePagingLoadConfig(0, 25), viewMngr) {

			@Override
			public PagingLoadResult<MiTrkTrip> executeLoad(PagingLoadConfig cfg) throws AbsPagingListLoader.IncompleteLoadException {
				Log.d(LOG_TAG, "Loading MiTrkTrip list");
				SQLiteDatabase db = new DatabaseHelper(MiTrkTripListFrgmt.this.getActivity()).getReadableDatabase();
				// critr is passed through as it stands, including null when no criteria have been
				// set.
				BasePagingLoadResult<MiTrkTrip> r = MiTrkTripDbOps.fndByCritr(db, critr, cfg.getOffset(), cfg.getLimit());
				SQLiteDatabaseUtil.closeConnection(db);
				return r;
			}

			@Override
			public void onAfterLoad(PagingLoadResult<MiTrkTrip> rslt) {
				super.onAfterLoad(rslt);
				if (MiTrkTripListFrgmt.this.getOnLoadLstnr() != null) {
					MiTrkTripListFrgmt.this.getOnLoadLstnr().onLoad(null);
				}
				// The dialog is hidden rather than dismissed, so getLoadingDlg can show the same
				// instance again on the next load.
				MiTrkTripListFrgmt.this.getLoadingDlg().hide();
			}
		};

		// Initialize load config
		if (loadCfg != null) {
			pgTlbrMngr.getLoader().setLoadConfig(loadCfg);
		}

		// Load
		load();

		return v;
	}

	public void load() {
		getLoadingDlg().show();
		viewMngr.getPagingToolBarViewManager().firstPage();
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		switch (reqCode) {
		// Request code 1 returns new criteria as Serializable extra "arg0" and triggers a reload;
		// a cancelled result keeps the old criteria, and any other code goes to the superclass.
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				critr = (MiTrkTripCritr) data.getSerializableExtra("arg0");
				load();
			}
			break;
		default:
			super.onActivityResult(reqCode, resultCode, data);
		}
	}

	public MiTrkTripCritr getCritr() {
		return critr;
	}

	public void setCritr(MiTrkTripCritr critr) {
		this.critr = critr;
	}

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
		if (pgTlbrMngr != null) {
			pgTlbrMngr.getLoader().setLoadConfig(loadCfg);
		}
	}

	public OnClickListItemListener<MiTrkTrip> getItmSlctLstnr() {
		return itmSlctLstnr;
	}

	public void setItmSlctLstnr(OnClickListItemListener<MiTrkTrip> itmSlctLstnr) {
		this.itmSlctLstnr = itmSlctLstnr;
	}

	/**
	 * Created on first use from the current activity, so the fragment must be attached when this
	 * is first called.
	 */
	public ProgressDialog getLoadingDlg() {
		if (loadingDlg == null) {
			loadingDlg = DialogUtils.newLoadingDialog(getActivity());
		}
		return loadingDlg;
	}

	public OnLoadLstnr<Void> getOnLoadLstnr() {
		return onLoadLstnr;
	}

	public void setOnLoadLstnr(OnLoadLstnr<Void> onLoadLstnr) {
		this.onLoadLstnr = onLoadLstnr;
	}

	public OnClickListItemListener<MiTrkTrip> getItmReimbSbmtdChgLstnr() {
		return itmReimbSbmtdChgLstnr;
	}

	public void setItmReimbSbmtdChgLstnr(OnClickListItemListener<MiTrkTrip> itmReimbSbmtdChgLstnr) {
		this.itmReimbSbmtdChgLstnr = itmReimbSbmtdChgLstnr;
	}
}

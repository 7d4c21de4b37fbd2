/*
 * Shows a paged, scrollable list of LctrPrflDTO entries fetched through LctrRS, and passes a
 * tapped entry to the OnSlctLstnr. onCreateView connects a row builder and the host activity's
 * paging toolbar to viewMngr, then creates an anonymous loader. Its executeLoad fetches one page
 * using lctrId, prflCritr and the page's offset and limit. Its onAfterLoad scrolls to the top,
 * notifies onLoadLstnr, hides the loading dialog and shows an alert for an empty page. Callers set
 * lctrId and prflCritr, then call load(), which asks the toolbar for the first page when a network
 * connection is available.
 */
package com.beldaro.smalc.frgmt.lctr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.event.EvntLstnr;
import com.beldaro.alc.frgmt.LoadingDlgFrgmt;
import com.beldaro.alc.model.BasePagingLoadConfig;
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
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.net2.LctrRS;
import com.beldaro.smalc.widget.LctrPrflLnrLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.lctr.LctrPrflDTO;
import com.beldaro.smob.model.shared.prfl.PrflCritr;

import java.util.ArrayList;

public class LctrPrflListFrgmt extends Fragment implements LctrPrflFrgmtIntf {

	private static final String LOG_TAG = LogUtil.makeLogTag(LctrPrflListFrgmt.class);

	private OnSlctLstnr onSlctLstnr;
	protected PagingListViewManager<LctrPrflDTO> viewMngr = new PagingListViewManager<LctrPrflDTO>();
	private ConnReqPagingToolBarViewManager pgTlbrMngr;
	/**
	 * Kept so a config set before the view exists can be applied to the toolbar's loader once
	 * onCreateView has created pgTlbrMngr.
	 */
	private PagingLoadConfig loadCfg;
	private Long lctrId;
	private EvntLstnr<PagingLoadResult<LctrPrflDTO>> onLoadLstnr;
	private PrflCritr prflCritr;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.smalc_lctr_prfl_list, container, false);

		final ScrollView scrollView = (ScrollView)v.findViewById(R.id.view_scroll);
		LinearLayout listView = (LinearLayout)v.findViewById(R.id.view_list);
		// The toolbar is looked up in the activity's views, not in the inflated layout, so the
		// host activity's layout must contain R.id.paging_toolbar.
		LinearLayout pagingToolbar = (LinearLayout)getActivity().findViewById(R.id.paging_toolbar);

		LctrPrflLnrLytBldr layoutBldr = new LctrPrflLnrLytBldr(getActivity(), listView);

		layoutBldr.setOnClickListItemListener(newOnItemClickListener());

		pgTlbrMngr = new ConnReqPagingToolBarViewManager(getActivity(), pagingToolbar);

		viewMngr.setLinearLayoutBuilder(layoutBldr);
		viewMngr.setPagingToolBarViewManager(pgTlbrMngr);

		// The loader is not stored in a field. Its starting config is offset 0 with a limit of 15
		// entries per page.
		new AbsPagingViewManagerLoader<LctrPrflDTO>(getActivity(), new BasePagingLoadConfig(0, 15), viewMngr) {

			@Override
			public PagingLoadResult<LctrPrflDTO> executeLoad(PagingLoadConfig cfg) throws AbsPagingListLoader.IncompleteLoadException {

				// The dialog is shown before the network call, and onAfterLoad hides it again.
				LoadingDlgFrgmt.show(LctrPrflListFrgmt.this.getActivity().getSupportFragmentManager());
				PagingLoadResult<LctrPrflDTO> r = null;
				try {

					LctrRS lctrRS = new LctrRS(LctrPrflListFrgmt.this.getActivity());

					// lctrId and prflCritr are read when each page loads, so values set through
					// the setters take effect on the next load.
					BasicRespDTO<PagingListLoadResult<LctrPrflDTO>> rpcResp = lctrRS.getLctrPrflsPg(getLctrId(), prflCritr, cfg.getOffset(), cfg.getLimit());

					// A result code of 1 counts as success. Any other code throws with the first
					// error message, and the catch below logs it and wraps it again.
					if(rpcResp.getRsltCode() == 1) {

						// Converts the response page into the loader's result type: the rows, the
						// index of the first row, and the total count narrowed to int. For
						// example, offset 15 of 40 gives first result 15 and total 40.
						r = new BasePagingLoadResult<LctrPrflDTO>(rpcResp.getData().getData(), rpcResp.getData().getFirstResult(), (int)rpcResp.getData().getTotalResults());
					}
					else {

						throw new RuntimeException(rpcResp.getFirstErr());
					}
				}
				catch(Exception e) {

					Log.e(LOG_TAG, e.getMessage(), e);
					throw new RuntimeException(e);
				}
				finally {

					if(r == null) r = new BasePagingLoadResult<LctrPrflDTO>(new ArrayList<LctrPrflDTO>());
				}

				return r;
			}

			@Override
			public void onAfterLoad(PagingLoadResult<LctrPrflDTO> rslt) {

				super.onAfterLoad(rslt);

				// Jumps back to the top so a newly loaded page is shown from its first row.
				scrollView.fullScroll(ScrollView.FOCUS_UP);

				if(getOnLoadLstnr() != null) getOnLoadLstnr().on(rslt);

				LoadingDlgFrgmt.hide(LctrPrflListFrgmt.this.getActivity().getSupportFragmentManager());

				// For an empty page the alert text depends on the near criterion: a
				// case-insensitive "My location" gives the nearby message, and anything else,
				// including null, gives the general message. prflCritr and its address criteria
				// must be non-null at this point.
				if(rslt.getData().size() == 0) {

					if(prflCritr.getAddrCritr().getNear() != null && prflCritr.getAddrCritr().getNear().equalsIgnoreCase("My location")) {

						DialogUtils.newAlrtDlg(LctrPrflListFrgmt.this.getActivity(), "No results nearby.").show();
					}
					else {

						DialogUtils.newAlrtDlg(LctrPrflListFrgmt.this.getActivity(), "No results for your search criteria.").show();
					}
				}
			}

		};

		// Applies a config that setLoadCfg stored before the toolbar manager existed.
		if(loadCfg != null) pgTlbrMngr.getLoader().setLoadConfig(loadCfg);

		return v;
	}

	/**
	 * Must run after onCreateView, because viewMngr gets its toolbar manager there. Without a
	 * connection it shows an alert and loads nothing.
	 */
	public void load() {

		if(NetworkUtil.isConnAvbl(getActivity())) {

			viewMngr.getPagingToolBarViewManager().firstPage();
		}
		else {

			DialogUtils.newAlrtDlg(getActivity(), "No network connection.  Please connect and try again.").show();
		}
	}

	/**
	 * Protected so that subclasses can replace tap handling. The default forwards the tapped item,
	 * ignores its index, and does nothing when no listener is set.
	 */
	protected LinearLayoutBuilder0.OnClickListItemListener<LctrPrflDTO> newOnItemClickListener() {

		return new LinearLayoutBuilder0.OnClickListItemListener<LctrPrflDTO>() {

			public void onClick(int itemIndex, LctrPrflDTO listItem) {

				if(onSlctLstnr != null) {

					onSlctLstnr.onSlct(listItem);
				}
			}
		};
	}

	public OnSlctLstnr getOnSlctLstnr() {
		return onSlctLstnr;
	}

	public void setOnSlctLstnr(OnSlctLstnr onSlctLstnr) {
		this.onSlctLstnr = onSlctLstnr;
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
		// Applies the config at once when the toolbar exists. Otherwise onCreateView applies it
		// later.
		if(pgTlbrMngr != null) pgTlbrMngr.getLoader().setLoadConfig(loadCfg);
	}

	public Long getLctrId() {
		return lctrId;
	}

	public void setLctrId(Long lctrId) {
		this.lctrId = lctrId;
	}

	public EvntLstnr<PagingLoadResult<LctrPrflDTO>> getOnLoadLstnr() {
		return onLoadLstnr;
	}

	public void setOnLoadLstnr(EvntLstnr<PagingLoadResult<LctrPrflDTO>> onLoadLstnr) {
		this.onLoadLstnr = onLoadLstnr;
	}

	public PrflCritr getPrflCritr() {
		return prflCritr;
	}

	public void setPrflCritr(PrflCritr prflCritr) {
		this.prflCritr = prflCritr;
	}

}

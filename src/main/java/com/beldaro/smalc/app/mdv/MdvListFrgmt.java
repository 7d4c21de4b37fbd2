/*
 * A fragment that lists collection items from a server, 15 per page, filtered by a profile
 * criteria object that its owner shares with it. onCreateView connects a list builder and a paging
 * toolbar manager, which needs a network connection and sits in the activity's layout, to
 * viewMngr. It also creates a loader that fetches each page with the current criteria and
 * collection id. After each load the toolbar is shown only when there is more than one page, the
 * list scrolls to the top, onLoadLstnr is notified and the loading dialog is hidden. load checks
 * the network before asking for the first page, and onActivityCreated fires actyCrtdLstnr so the
 * owner can start that first load.
 */
package com.beldaro.smalc.app.mdv;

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
import com.beldaro.smalc.net2.Cll0RS;
import com.beldaro.smalc.widget.Cll0ItmLnrLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.cll0.Cll0ItmDTO;
import com.beldaro.smob.model.shared.prfl.PrflCritr;

import java.util.ArrayList;

public class MdvListFrgmt extends Fragment implements MdvFrgmtIntf {

	private static final String LOG_TAG = LogUtil.makeLogTag(MdvListFrgmt.class);

	private OnSlctLstnr onSlctLstnr;
	protected PagingListViewManager<Cll0ItmDTO> viewMngr;
	private ConnReqPagingToolBarViewManager pgTlbrMngr;
	private PagingLoadConfig loadCfg;
	private Long cllctnId;
	private EvntLstnr<PagingLoadResult<Cll0ItmDTO>> onLoadLstnr;
	private PrflCritr prflCritr;
	private EvntLstnr<Void> actyCrtdLstnr;
    
    /**
     * Used both as the loader's page limit and as the threshold for showing the paging toolbar.
     */
    private int pgSz = 15;

	public MdvListFrgmt() {
        viewMngr = new PagingListViewManager<Cll0ItmDTO>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the toolbar manager that load uses already exists when
        // the listener triggers a load.
        if (getActyCrtdLstnr() != null) {
        	getActyCrtdLstnr().on(null);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.smalc_cll0_itm_list, container, false);
        
        final ScrollView scrollView = (ScrollView)v.findViewById(R.id.view_scroll);
		final LinearLayout listView = (LinearLayout)v.findViewById(R.id.view_list);
		// The paging toolbar is looked up in the activity's layout, not in this fragment's view.
		final LinearLayout pgTlbr = (LinearLayout)getActivity().findViewById(R.id.paging_toolbar);
		
        final Cll0ItmLnrLytBldr layoutBldr = new Cll0ItmLnrLytBldr(getActivity(), listView);
		layoutBldr.setOnClickListItemListener(newOnItemClickListener());
		
        // Rebuilt on every onCreateView, so any toolbar manager set earlier through setPgTlbrMngr
        // is replaced.
        pgTlbrMngr = new ConnReqPagingToolBarViewManager(getActivity(), pgTlbr);
        
        viewMngr.setLinearLayoutBuilder(layoutBldr);
        viewMngr.setPagingToolBarViewManager(pgTlbrMngr);
        
        // Starts with offset 0 and a limit of pgSz, which is 15 items.
        new AbsPagingViewManagerLoader<Cll0ItmDTO>(
				getActivity(), new BasePagingLoadConfig(0, pgSz), viewMngr) {

			@Override public PagingLoadResult<Cll0ItmDTO> executeLoad(PagingLoadConfig loadCfg)
					throws AbsPagingListLoader.IncompleteLoadException {
				
				LoadingDlgFrgmt.show(MdvListFrgmt.this.getActivity().getSupportFragmentManager());
				
				PagingLoadResult<Cll0ItmDTO> r = null;
				try {
					final Cll0RS rs = new Cll0RS(MdvListFrgmt.this.getActivity());
					// The shared criteria and getCllctnId are read on every call, so changes the
					// owner makes take effect on the next load.
					final BasicRespDTO<PagingListLoadResult<Cll0ItmDTO>> rpcResp =
							rs.getItmsPg(getCllctnId(), prflCritr, loadCfg.getOffset(), loadCfg.getLimit());
					
					// Result code 1 means success; the total count is a long and is narrowed to
					// int here.
					if (rpcResp.getRsltCode() == 1) {
						r = new BasePagingLoadResult<Cll0ItmDTO>(
		            			rpcResp.getData().getData(),
		            			rpcResp.getData().getFirstResult(), 
		            			(int)rpcResp.getData().getTotalResults());
		        	} else {
		        		// A non-success response becomes an exception with the server's first
		        		// error; the catch below logs it and throws it again wrapped.
		        		throw new RuntimeException(rpcResp.getFirstErr());
		        	}
				} catch (Exception ex) {
					Log.e(LOG_TAG, ex.getMessage(), ex);
					throw new RuntimeException(ex);
				} finally {
					if (r == null)
						r = new BasePagingLoadResult<Cll0ItmDTO>(new ArrayList<Cll0ItmDTO>());
				}
				return r;
			}
        	
        	@Override
        	public void onAfterLoad(PagingLoadResult<Cll0ItmDTO> loadResult) {
        		super.onAfterLoad(loadResult);
        		// For example, a total of 15 hides the toolbar because everything fits on one
        		// page, while 16 shows it.
        		if (loadResult.getTotalLength() > pgSz)
        			pgTlbr.setVisibility(View.VISIBLE);
        		else
        			pgTlbr.setVisibility(View.GONE);
        		scrollView.fullScroll(ScrollView.FOCUS_UP);
        		// The load listener is optional and is notified only when one has been set.
        		if (MdvListFrgmt.this.getOnLoadLstnr() != null)
        			MdvListFrgmt.this.getOnLoadLstnr().on(loadResult);
        		LoadingDlgFrgmt.hide(MdvListFrgmt.this.getActivity().getSupportFragmentManager());
        	}
        };
        
        // Applies a config that setLoadCfg stored before this view existed to the loader just
        // created.
        if (loadCfg != null)
        	pgTlbrMngr.getLoader().setLoadConfig(loadCfg);
        
        return v;
    }

    /**
     * Without a connection, only an alert is shown and the current list stays unchanged.
     */
    public void load() {
		if (!NetworkUtil.isConnAvbl(getActivity())) {
			DialogUtils.newMessageAlertDialog(getActivity(), "No network connection.  Please connect and try again.", true).show();
		} else {
			viewMngr.getPagingToolBarViewManager().firstPage();
		}
	}
    
    protected LinearLayoutBuilder0.OnClickListItemListener<Cll0ItmDTO> newOnItemClickListener() {
		return new LinearLayoutBuilder0.OnClickListItemListener<Cll0ItmDTO>() {
			@Override public void onClick(int i, final Cll0ItmDTO listItem) {
				// If no selection listener is set, item clicks are ignored.
				if (onSlctLstnr != null)
					onSlctLstnr.onSlct(listItem);
			}
		};
	}

	@Override
	public OnSlctLstnr getOnSlctLstnr() {
		return onSlctLstnr;
	}

	@Override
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

	/**
	 * Takes effect at once if the toolbar manager exists; otherwise it is stored and applied in
	 * onCreateView.
	 */
	public void setLoadCfg(PagingLoadConfig loadCfg) {
		this.loadCfg = loadCfg;
		if (pgTlbrMngr != null)
			pgTlbrMngr.getLoader().setLoadConfig(loadCfg);
	}

	public Long getCllctnId() {
		return cllctnId;
	}

	/**
	 * Read at each load rather than at view creation, so it can be set at any time before a load.
	 */
	public void setCllctnId(Long cllctnId) {
		this.cllctnId = cllctnId;
	}

	public EvntLstnr<PagingLoadResult<Cll0ItmDTO>> getOnLoadLstnr() {
		return onLoadLstnr;
	}

	public void setOnLoadLstnr(EvntLstnr<PagingLoadResult<Cll0ItmDTO>> onLoadLstnr) {
		this.onLoadLstnr = onLoadLstnr;
	}

	public PrflCritr getPrflCritr() {
		return prflCritr;
	}

	/**
	 * The owner passes its own criteria object, so edits made on either side are visible to the
	 * next load.
	 */
	public void setPrflCritr(PrflCritr prflCritr) {
		this.prflCritr = prflCritr;
	}

	public EvntLstnr<Void> getActyCrtdLstnr() {
		return actyCrtdLstnr;
	}

	/**
	 * Has to be set before onActivityCreated runs, or it never fires.
	 */
	public void setActyCrtdLstnr(EvntLstnr<Void> actyCrtdLstnr) {
		this.actyCrtdLstnr = actyCrtdLstnr;
	}
}

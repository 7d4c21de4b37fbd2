/*
 * Fetches app profiles from the remote service page by page and shows them in a scrolling list,
 * sending taps to an OnSlctAppPrflLstnr. onCreateView wires a layout builder, a paging toolbar and
 * a view manager, and creates a loader whose executeLoad asks SmsAppRS for one page. The request
 * uses the app id, the current address criteria and the page's offset and limit. load() shows a
 * loading dialog and asks the toolbar for the first page; onAfterLoad scrolls to the top and
 * dismisses the dialog. New criteria arriving under request code 1 trigger a fresh load.
 */
package com.beldaro.smalc.app.prfl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beldaro.alc.app.LogUtil;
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
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smalc.widget.AppProfileLnrLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.AddrCritr;
import com.beldaro.smob.model.shared.appBldr.AppProfileDTO;

import java.util.ArrayList;

public class AppPrflListFrgmt 
  extends Fragment
  implements AppPrflFrgmtIntf 
{

  private static final String LOG_TAG = LogUtil.makeLogTag(AppPrflListFrgmt.class);
  
  /**
   * Null until onCreateView runs, which is why setLoadCfg checks it before reaching the loader.
   */
  private ConnReqPagingToolBarViewManager pgTlbrMngr;
  protected PagingListViewManager<AppProfileDTO> viewMngr 
    = new PagingListViewManager<AppProfileDTO>();
  private OnSlctAppPrflLstnr onSlctAppPrflLstnr;
  /**
   * Read on every page request, so a change only shows after the next load.
   */
  private AddrCritr addrCritr;  // Search criteria
  /**
   * Kept here when set before the view exists and applied in onCreateView, replacing the loader's
   * 0, 15 settings.
   */
  private PagingLoadConfig loadCfg;
  /**
   * Replaced on each load() that has a connection and dismissed in onAfterLoad.
   */
  private ProgressDialog loadingDlg;
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) 
  {
    
    View v = inflater.inflate(R.layout.smalc_app_prfl_list, 
        container, false);
    
    // Get the views
    final ScrollView scrollView 
      = (ScrollView) v.findViewById(R.id.view_scroll);
    LinearLayout listView 
      = (LinearLayout) v.findViewById(R.id.view_list);
    LinearLayout pagingToolbar 
      = (LinearLayout) v.findViewById(R.id.paging_toolbar);

    // Initialize these views
    AppProfileLnrLytBldr layoutBldr 
      = new AppProfileLnrLytBldr(getActivity(), listView);
    layoutBldr.setOnClickListItemListener(newOnItemClickListener());    
    
    pgTlbrMngr = new ConnReqPagingToolBarViewManager(
        getActivity(), pagingToolbar);
    
    // Initialize the view manager
    viewMngr.setLinearLayoutBuilder(layoutBldr);
    viewMngr.setPagingToolBarViewManager(pgTlbrMngr);
    
    // Create a new loader.  This init's it's own loader.
    // the load() below starts it.
    new AbsPagingViewManagerLoader<AppProfileDTO>(getActivity(), 
        new BasePagingLoadConfig(
            0, 
            15), 
            viewMngr) 
    {
      @Override
      public PagingLoadResult<AppProfileDTO> executeLoad(
          PagingLoadConfig cfg) throws AbsPagingListLoader.IncompleteLoadException 
      {
        // A new service client is built for every page request from the hosting activity.
        SmsAppRS rs = new SmsAppRS(AppPrflListFrgmt.this.getActivity());
        PagingLoadResult<AppProfileDTO> result = null;
        
        try 
        {
          result = (PagingLoadResult<AppProfileDTO>)
              rs.getAppProfiles(
                  context.getResources().getInteger(R.integer.app_id),
                  AppPrflListFrgmt.this.addrCritr,
                  cfg.getOffset(),
                  cfg.getLimit())
              .getData();
        } 
        catch (Exception e) 
        {
          // The failure is logged and rethrown so the paging loader sees the load as incomplete.
          Log.e(LOG_TAG, e.getMessage(), e);
          throw new AbsPagingListLoader.IncompleteLoadException(e);
        } 
        finally
        {
          // Replaces a null result with an empty list when the call returned normally; after an
          // exception the throw still propagates.
          if(result == null) 
          {
            result = new BasePagingLoadResult<AppProfileDTO>(
                new ArrayList<AppProfileDTO>());
          }
        }
        
        return result;
      }
      
      @Override
      public void onAfterLoad(
          PagingLoadResult<AppProfileDTO> rslt) 
      {
        // Runs after the superclass has handled the page; the scroll brings the new page to its
        // first item.
        super.onAfterLoad(rslt);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        if(AppPrflListFrgmt.this.loadingDlg != null)
          AppPrflListFrgmt.this.loadingDlg.dismiss();
      }
    };
    
    // A config given through setLoadCfg before the view existed is pushed to the new loader here.
    if(loadCfg != null)
      pgTlbrMngr.getLoader().setLoadConfig(loadCfg);
    
    // Every view creation starts a fresh load from the first page.
    load();
    
    return v;
    
  }

  @Override
  public void load() 
  {
    // Without a data connection no request is made and no loading dialog is created, only the
    // alert.
    if(NetworkUtil.isDataConnectionAvailable(getActivity()))
    {
      loadingDlg = DialogUtils.newLoadingDialog(getActivity());
      loadingDlg.show();
      // Moving to the first page makes the loader fetch it; onAfterLoad then closes the dialog.
      viewMngr.getPagingToolBarViewManager().firstPage();
    }
    else
    {
      DialogUtils.newMessageAlertDialog(
          getActivity(), 
          "No network connection.  Please connect and try again.", 
          true).show();
    }
  } 

  /**
   * The listener field is read at click time, so a listener set after view creation still gets
   * taps; with none set, taps are ignored.
   */
  protected LinearLayoutBuilder0.OnClickListItemListener<AppProfileDTO> newOnItemClickListener()
  {
    return new LinearLayoutBuilder0.OnClickListItemListener<AppProfileDTO>()
    {
      @Override
      public void onClick(int itemIndex, AppProfileDTO listItem)
      {
        if(onSlctAppPrflLstnr != null)
        {
          onSlctAppPrflLstnr.onSlct(listItem);
        }
      }
    };
  }
  
  @Override
  public void onActivityResult(int reqCode, int resultCode, Intent data) 
  {
    // Request code 1 returns new AddrCritr under "arg0"; on OK it replaces the criteria and
    // reloads, while a cancel keeps the old ones.
    if (reqCode == 1) 
    {
      if (resultCode == Activity.RESULT_OK)
      {
        addrCritr = (AddrCritr)data.getSerializableExtra("arg0");
        load();
      }
      
    } 
    else 
    {
      super.onActivityResult(reqCode, resultCode, data);
    }
  }
  
  // Accessor Methods
  
  public AddrCritr getAddrCritr() {
    return addrCritr;
  }

  public void setAddrCritr(AddrCritr addrCritr) {
    this.addrCritr = addrCritr;
  }

  @Override
  public OnSlctAppPrflLstnr getOnSlctAppPrflLstnr()
  {
    return onSlctAppPrflLstnr;
  }

  @Override
  public void setOnSlctAppPrflLstnr(OnSlctAppPrflLstnr onSlctAppPrflLstnr)
  {
    this.onSlctAppPrflLstnr = onSlctAppPrflLstnr;
  }

  public ConnReqPagingToolBarViewManager getPgTlbrMngr() {
    return pgTlbrMngr;
  }

  public void setPgTlbrMngr(ConnReqPagingToolBarViewManager pgTlbrMngr) {
    this.pgTlbrMngr = pgTlbrMngr;
  }

  public PagingLoadConfig getLoadCfg()
  {
    return loadCfg;
  }

  /**
   * Safe to call before or after onCreateView: the config is stored, and pushed to the loader only
   * once the toolbar exists.
   */
  public void setLoadCfg(PagingLoadConfig loadCfg)
  {
    this.loadCfg = loadCfg;
    if(pgTlbrMngr != null)
      pgTlbrMngr.getLoader().setLoadConfig(loadCfg);
  }
  
}

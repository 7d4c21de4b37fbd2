/*
 * Shows a paged list of collection items fetched from a server, filtered by profile criteria.
 * Callers enter through go. It checks the network, fetches the collection's custom field names in
 * the background behind a loading dialog, and starts the screen with the view, title, mdv and
 * those names as extras. onCreate reads the extras, hides the toolbar and adds the list fragment.
 * When the fragment reports that the activity is created, the address and custom-field criteria
 * are cleared and the first page is loaded. The criteria object is built once and shared with the
 * fragment, and selecting an item opens the profile detail screen.
 */
package com.beldaro.smalc.app.mdv;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.event.EvntLstnr;
import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.acty.PrflDtlActy;
import com.beldaro.smalc.app.AppTrckr;
import com.beldaro.smalc.net2.Cll0RS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.AddrCritr;
import com.beldaro.smob.model.shared.appBldr.AppMdvDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.cll0.Cll0ItmDTO;
import com.beldaro.smob.model.shared.prfl.PrflCritr;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpResponseException;

public class MdvActy extends FragmentActivity {

	public static final String PARAM_TITLE = "title";
	public static final String PARAM_MDV = "mdv";
	public static final String PARAM_CSTM_FLD_NMS = "cstmFldNms";
	
	private static final String LOG_TAG = LogUtil.makeLogTag(MdvActy.class);

    private MdvFrgmtIntf currFrgmt;
    private PagingLoadConfig loadCfg = new BasePagingLoadConfig(0, 25);
    private MdvListFrgmt listFrgmt;
    
    private String title;
    private AppMdvDTO mdv;
    private String[] cstmFldNms;
    
    private SbViewDTO view;
    private PrflCritr prflCritr;
    
    public static void go(final Context ctx, SbViewDTO view, String title, final AppMdvDTO mdv) {
    	// With no connection, only an alert is shown and nothing is fetched.
    	if (!NetworkUtil.isConnAvbl(ctx)) {
    		DialogUtils.newAlrtDlg(ctx, "No network connection.  Please connect and try again.").show();
    	} else {
	    	final Dialog dlg = DialogUtils.newLoadingDialog(ctx);
	        dlg.show();
	        new AsyncTask<Void, Void, BasicRespDTO<List<String>>>() {
	            @Override protected BasicRespDTO<List<String>> doInBackground(Void... params) {
	            	BasicRespDTO<List<String>> r;
	            	try {
	            		// Runs off the main thread; the collection id comes from mdv, so mdv and
	            		// its collection must not be null.
	            		r = new Cll0RS(ctx).getCstmFldNms(mdv.getCllctn().getId());
	            	} catch (HttpResponseException e) {
	            		// Only HttpResponseException is caught here. It becomes a response with
	            		// result code 2 and the message as its error, so onPostExecute handles it
	            		// like a server-side failure.
	            		r = new BasicRespDTO<List<String>>(2);
	            		r.getErrs().add(e.getMessage());
	            	}
	            	return r;
	            }
	            @Override protected void onPostExecute(BasicRespDTO<List<String>> result) {
	            	// If the loading dialog is no longer showing, the result is dropped and
	            	// neither the screen nor an error appears.
	            	if (dlg.isShowing()) {
	            		dlg.dismiss();
	            		// Result code 1 means success; any other code shows the first error
	            		// instead.
	            		if (result.getRsltCode() == 1) {
			            	Intent intnt = new Intent();
			                intnt.setClass(ctx, MdvActy.class);
			                intnt.putExtra("arg0", view);
			                intnt.putExtra(PARAM_TITLE, title);
			                intnt.putExtra(PARAM_MDV, mdv);
			                // The name list is sent as a String array so that onCreate can read it
			                // back with getStringArray.
			                intnt.putExtra(PARAM_CSTM_FLD_NMS, result.getData().toArray(new String[result.getData().size()]));
			                ctx.startActivity(intnt);
	            		} else {
	            			DialogUtils.newAlrtDlg(ctx, result.getFirstErr() + " [1407756548]").show();
	            		}
	            	}
	            }
	        }.execute();
    	}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extra keys match the ones go writes, and "arg0" carries the SbViewDTO used for
		// screen tracking in onResume.
		view = (SbViewDTO)getIntent().getExtras().get("arg0");
		title = (String)getIntent().getExtras().getString(PARAM_TITLE);
		mdv = (AppMdvDTO)getIntent().getExtras().getSerializable(PARAM_MDV);
		cstmFldNms = (String[])getIntent().getExtras().getStringArray(PARAM_CSTM_FLD_NMS);
		
        View contentView = CustomBackgroundHelper.inflate(this, R.layout.smalc_mdv_vw);
        setContentView(contentView);
        
        final View toolbar = contentView.findViewById(R.id.tlbr);
        toolbar.setVisibility(View.GONE);

        final TextView titleVw = (TextView)findViewById(R.id.txt_title);
        titleVw.setText(title);
        setTitle(this.title);
        
        // Must follow the extras reads, because getListFrgmt needs mdv and builds the criteria
        // from cstmFldNms.
        addFrgmts();
        // getListFrgmt returns the same cached instance, so currFrgmt and the fragment just added
        // are one object.
        currFrgmt = getListFrgmt();
        // Because a fragment transaction commit is asynchronous, the fragment's onActivityCreated
        // runs after this listener is set.
        getListFrgmt().setActyCrtdLstnr(new EvntLstnr<Void>() {
			@Override public void on(Void obj) {
				// The criteria already exist at this point, since getListFrgmt created them, so
				// clearing them before the first load is always safe.
				clrAddrCritr();
	            clrCstmFldsCritr();
	            firstPg();
			}
        });
	}

    @Override
    protected void onResume() {
        super.onResume();
        AppTrckr.trckScrnVw(this, view);
    }

	/**
	 * Resets this activity's offset, then asks the current fragment to load, which starts from its
	 * first page.
	 */
	private void firstPg() {
		loadCfg.setOffset(0);
		currFrgmt.load();
	}
	
    private void clrAddrCritr() {
    	// Only the address fields are cleared; the mile radius of 10 set in getPrflCritr is kept.
    	AddrCritr addrCritr = prflCritr.getAddrCritr();
    	addrCritr.setLine1(null);
    	addrCritr.setCity(null);
    	addrCritr.setState(null);
    	addrCritr.setZip(null);
    	addrCritr.setGeocode(null);
    }
    
    private void clrCstmFldsCritr() {
    	final Map<String, String> cstmFlds = prflCritr.getCstmFlds();
    	if (cstmFlds != null) {
	    	Iterator<Map.Entry<String, String>> i = cstmFlds.entrySet().iterator();
	    	while (i.hasNext()) {
	    		// Values are set to an empty string rather than removed, so every custom field
	    		// name stays in the map in its original order.
	    		i.next().setValue("");
	    	}
    	}
    }
    
    private void addFrgmts() {
    	final FragmentManager frgmtMgr = this.getSupportFragmentManager();
		final FragmentTransaction frgmtTrnsctn = frgmtMgr.beginTransaction();
		
		// Replaces whatever fragment sits in view_switcher with the single list fragment.
		frgmtTrnsctn.replace(R.id.view_switcher, getListFrgmt());
		frgmtTrnsctn.commit();
    }
    
    /**
     * Builds the fragment only once, giving it the shared criteria, the selection listener and the
     * collection id; every later call returns the same instance.
     */
    public MdvListFrgmt getListFrgmt() {
    	if (listFrgmt == null) {
    		listFrgmt = new MdvListFrgmt();
    		listFrgmt.setPrflCritr(getPrflCritr());
    		listFrgmt.setOnSlctLstnr(newOnSlctLstnr());
    		listFrgmt.setCllctnId(mdv.getCllctn().getId());
    	}
    	return listFrgmt;
    }
    
    private MdvFrgmtIntf.OnSlctLstnr newOnSlctLstnr() {
    	return new MdvFrgmtIntf.OnSlctLstnr() {
    		@Override public void onSlct(Cll0ItmDTO obj) {
    			MdvActy.this.onSlct(obj);
    		}
    	};
	}

	private void onSlct(final Cll0ItmDTO obj) {
    	PrflDtlActy.go(this, obj.getPrfl());
    }
    
    /**
     * Built lazily from cstmFldNms, so that array must already be read from the extras. For
     * example, the names ["A","B"] give the map {A="", B=""} in that order, alongside an empty
     * address with a 10-mile radius.
     */
    public PrflCritr getPrflCritr() {
		if (prflCritr == null) {
			prflCritr = new PrflCritr();
			prflCritr.setAddrCritr(new AddrCritr());
			prflCritr.getAddrCritr().setMileRadius(10);
			prflCritr.setCstmFlds(new LinkedHashMap<>());
			for (String cstmFldNm : cstmFldNms) {
				prflCritr.getCstmFlds().put(cstmFldNm, "");
			}
		}
		return prflCritr;
	}
}

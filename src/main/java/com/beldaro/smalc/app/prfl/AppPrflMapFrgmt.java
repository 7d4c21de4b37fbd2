/*
 * Shows one page of app profiles as markers on a Google map, fetched from a remote service.
 * Creating the view calls load(), which, when a data connection exists, shows a loading dialog and
 * fetches a page off the main thread using the paging config and the address criteria. On success
 * the page is kept in loadRslt and updMap redraws the markers and moves the camera. Each marker's
 * title holds the profile id. The info window adapter and click listener parse that id back and
 * look the entry up in loadRslt, and a click hands the entry to the selection listener. Criteria
 * and paging config are read when the background fetch runs, so they must be set before load is
 * called.
 */
package com.beldaro.smalc.app.prfl;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.model.AsyncTaskResult;
import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.model.utils.AddressUtils;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.net.SmsAppRS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.client.AddressDTO;
import com.beldaro.smob.model.shared.AddrCritr;
import com.beldaro.smob.model.shared.appBldr.AppProfileDTO;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AppPrflMapFrgmt extends SupportMapFragment implements AppPrflFrgmtIntf {

    private static final String LOG_TAG = LogUtil.makeLogTag(AppPrflMapFrgmt.class);

    /**
     * Created on first use by getLoadCfg, so it is never null when the fetch reads it.
     */
    private PagingLoadConfig loadCfg;
    /**
     * The most recently fetched page, replaced only on a successful load; markers and info window
     * lookups refer to entries in this page.
     */
    private PagingLoadResult<AppProfileDTO> loadRslt;
    private OnSlctAppPrflLstnr onSlctAppPrflLstnr;
    private GoogleMap.InfoWindowAdapter infoWndAdptr;
    private GoogleMap.OnInfoWindowClickListener onInfoWndClkLstnr;
    /**
     * Sent with each request, and used to place the camera when no fetched entry has a geocode;
     * may be null.
     */
    private AddrCritr critr;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Built once per fragment and attached to the map again on every redraw in updMap.
        infoWndAdptr = newInfoWndAdptr();
        onInfoWndClkLstnr = newOnInfoWndClkLstnr();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // A fetch starts each time the view is created, not only the first time.
        load();

        return view;
    }
    
    /**
     * Replaces the paging config and fetches again; for example, offset 25 with limit 25 fetches
     * the second page of 25.
     */
    public void load(PagingLoadConfig loadCfg) {
        setLoadCfg(loadCfg);
        load();
    }
    
    public void load() {

        // Without a connection only an alert is shown; no fetch runs and any markers already drawn
        // stay as they are.
        if (NetworkUtil.isDataConnectionAvailable(getActivity())) {

            final Dialog loadingDlg = DialogUtils.newLoadingDialog(getActivity());
            loadingDlg.show();

            new AsyncTask<Void, Void, AsyncTaskResult<PagingLoadResult<AppProfileDTO>>>() {

                @Override
                protected AsyncTaskResult<PagingLoadResult<AppProfileDTO>> doInBackground(Void... params) {

                    AsyncTaskResult<PagingLoadResult<AppProfileDTO>> result;

                    try {
                        SmsAppRS rs = new SmsAppRS(getActivity());

                        // The app id comes from an integer resource; offset and limit default to 0
                        // and 25 through getLoadCfg.
                        PagingLoadResult<AppProfileDTO> loadRslt = rs.getAppProfiles(
                                getActivity().getResources().getInteger(R.integer.app_id),critr,
                                getLoadCfg().getOffset(), getLoadCfg().getLimit()).getData();

                        result = new AsyncTaskResult<PagingLoadResult<AppProfileDTO>>(loadRslt);

                    } catch (Exception e) {
                        // Any exception is wrapped so that onPostExecute, on the main thread, can
                        // report it; the loading dialog is dismissed in both outcomes.
                        result = new AsyncTaskResult<PagingLoadResult<AppProfileDTO>>(e);
                    }

                    return result;
                }

                @Override
                protected void onPostExecute(AsyncTaskResult<PagingLoadResult<AppProfileDTO>> taskRslt) {
                    loadingDlg.dismiss();
                    // On failure loadRslt keeps the previous page, and the map is not redrawn.
                    if (taskRslt.getError() == null) {
                        loadRslt = taskRslt.getResult();
                        updMap();
                    } else {
                        Exception e = taskRslt.getError();
                        Log.e(LOG_TAG, e.getMessage(), e);
                        DialogUtils.newMessageAlertDialog(getActivity(), "An internal error occurred", true).show();
                    }
                }
            }.execute();
        } else {
            DialogUtils.newMessageAlertDialog(getActivity(),"No network connection.  Please connect and try again.", true).show();
        }
    }

    private void updMap() {

        GoogleMap map = getMap();

        // When getMap returns null the new page is stored but nothing is drawn.
        if (map != null) {

            // Removes the previous page's markers before the current page is drawn.
            map.clear();
            map.setInfoWindowAdapter(infoWndAdptr);
            map.setOnInfoWindowClickListener(onInfoWndClkLstnr);
            
            List<LatLng> latLngs = new ArrayList<>();

            for (AppProfileDTO entry : loadRslt.getData()) {
                AddressDTO addr = entry.getProfile().getFirstMainAddr().getAddress();
                // Entries without a geocode get no marker and play no part in placing the camera.
                if (addr.getGeocode() != null) {
                    LatLng latLng = new LatLng(addr.getGeocode().getLat(), addr.getGeocode().getLng());
                    latLngs.add(latLng);
                    // marker title carries the entry id so it can be looked up again
                    map.addMarker(new MarkerOptions().position(latLng).title(String.valueOf(entry.getId())));
                }
            }

            // Two or more points are fitted in bounds with 100 px padding; a single point gets
            // zoom 15. With no points the camera goes to the criteria geocode at zoom 15 if there
            // is one, and otherwise stays where it is.
            if (latLngs.size() > 1) {
                LatLngBounds.Builder bb = LatLngBounds.builder();
                for (LatLng latLng : latLngs) {
                    bb.include(latLng);
                }
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bb.build(), 100));
            } else if (latLngs.size() == 1) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 15));
            } else if (critr != null && critr.getGeocode() != null) {
                LatLng latLng = new LatLng(critr.getGeocode().getLat(), critr.getGeocode().getLng());
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
        }
    }
    
    private GoogleMap.InfoWindowAdapter newInfoWndAdptr() {

        GoogleMap.InfoWindowAdapter adapter = new GoogleMap.InfoWindowAdapter() {
            
            // Returning null keeps the default window frame, and getInfoContents supplies only the
            // inside.
            public View getInfoWindow(Marker marker) {
                return null;
            }
            
            public View getInfoContents(Marker marker) {
                // Recovers the id that updMap wrote into the marker title.
                long entryId = Long.parseLong(marker.getTitle());
                AppProfileDTO entry = findEntry(entryId);
                
                LinearLayout ll = new LinearLayout(getActivity());
                // Size is in pixels, 250 wide by 150 high.
                ll.setLayoutParams(new LinearLayout.LayoutParams(250, 150));
                ll.setOrientation(LinearLayout.VERTICAL);
                
                TextView nmTV = new TextView(getActivity());
                nmTV.setText(entry.getProfile().getName());
                nmTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                nmTV.setTextColor(getResources().getColor(R.color.black));
                nmTV.setTypeface(Typeface.DEFAULT_BOLD);
                nmTV.setSingleLine(true);
                ll.addView(nmTV);
                
                AddressDTO addr = entry.getProfile().getFirstMainAddr().getAddress();
                
                TextView addrLine1TV = new TextView(getActivity());
                addrLine1TV.setText(addr.getLine1());
                addrLine1TV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                addrLine1TV.setTextColor(getResources().getColor(R.color.black));
                addrLine1TV.setSingleLine(true);
                ll.addView(addrLine1TV);
                
                // The second address line is added only when it is not blank, so the window shows
                // three or four text rows.
                if (StringUtils.isNotBlank(addr.getLine2())) {
                    TextView addrLine2TV = new TextView(getActivity());
                    addrLine2TV.setText(addr.getLine2());
                    addrLine2TV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    addrLine2TV.setTextColor(getResources().getColor(R.color.black));
                    addrLine2TV.setSingleLine(true);
                    ll.addView(addrLine2TV);
                }
                
                TextView addrLine3TV = new TextView(getActivity());
                addrLine3TV.setText(AddressUtils.getCityStateZipBest(addr.getCity(), addr.getState(), addr.getZip()));
                addrLine3TV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                addrLine3TV.setTextColor(getResources().getColor(R.color.black));
                addrLine3TV.setSingleLine(true);
                ll.addView(addrLine3TV);
                
                // Info window contents are drawn as an image, so this button takes no clicks of
                // its own; a tap anywhere on the window goes to onInfoWndClkLstnr.
                Button btn = new Button(getActivity());
                btn.setText("Select");
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
                lp.setMargins(0,5,0,0);
                btn.setLayoutParams(lp);
                btn.setBackgroundResource(R.drawable.alc_btn_1);
                ll.addView(btn);
                
                return ll;
            }
        };

        return adapter;
    }

    private GoogleMap.OnInfoWindowClickListener newOnInfoWndClkLstnr() {

        GoogleMap.OnInfoWindowClickListener listener = new GoogleMap.OnInfoWindowClickListener() {

            public void onInfoWindowClick(Marker marker) {

                // Uses the same id lookup as the info window; when no selection listener is set,
                // the tap does nothing.
                long entryId = Long.parseLong(marker.getTitle());
                AppProfileDTO entry = findEntry(entryId);

                if (onSlctAppPrflLstnr != null) {
                    onSlctAppPrflLstnr.onSlct(entry);
                }
            }
        };

        return listener;
    }
    
    public AddrCritr getCritr() {
        return critr;
    }

    public void setCritr(AddrCritr critr) {
        this.critr = critr;
    }

    public OnSlctAppPrflLstnr getOnSlctAppPrflLstnr() {
        return onSlctAppPrflLstnr;
    }

    public void setOnSlctAppPrflLstnr(OnSlctAppPrflLstnr onSlctAppPrflLstnr) {
        this.onSlctAppPrflLstnr = onSlctAppPrflLstnr;
    }

    public GoogleMap.OnInfoWindowClickListener getOnInfoWndClkLstnr() {
        return onInfoWndClkLstnr;
    }
    
    /**
     * Linear search of the current page that returns the first entry with a matching id, or null
     * when none matches.
     */
    private AppProfileDTO findEntry(long entryId) {
        AppProfileDTO dto = null;
        
        for (AppProfileDTO entry : loadRslt.getData()) {
            if (entry.getId() == entryId) {
                dto = entry;
                break;
            }
        }
        
        return dto;
    }
    
    /**
     * Falls back to offset 0 and limit 25, so load works without a prior call to setLoadCfg.
     */
    public PagingLoadConfig getLoadCfg() {
        if (loadCfg == null) {
            loadCfg = new BasePagingLoadConfig(0, 25);
        }
        
        return loadCfg;
    }

    public void setLoadCfg(PagingLoadConfig loadCfg) {
        this.loadCfg = loadCfg;
    }
}

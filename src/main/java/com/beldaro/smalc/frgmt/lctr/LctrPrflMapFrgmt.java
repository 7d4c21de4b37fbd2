/*
 * Shows a page of LctrPrflDTO entries as Google Maps markers and passes the entry behind a tapped
 * info window to the OnSlctLstnr. onCreate builds the info-window adapter and click listener once.
 * updMap stores the page in loadRslt, clears the map, adds a marker for each entry whose first
 * main address has a geocode, and moves the camera to fit those markers. Each marker's title holds
 * the entry id as text, and findEntry uses it to map a marker back to its entry in loadRslt. The
 * class fetches nothing itself: actyCrtdLstnr fires from onActivityCreated so that the host can
 * supply results through updMap.
 */
package com.beldaro.smalc.frgmt.lctr;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.event.EvntLstnr;
import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.model.utils.AddressUtils;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.client.AddressDTO;
import com.beldaro.smob.model.shared.GeocodeDTO;
import com.beldaro.smob.model.shared.lctr.LctrPrflDTO;
import com.beldaro.smob.model.shared.prfl.PrflCritr;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class LctrPrflMapFrgmt extends SupportMapFragment {

	private PagingLoadConfig loadCfg;
	private PagingLoadResult<LctrPrflDTO> loadRslt;
	private Long lctrId;
	private PrflCritr prflCritr;

	/**
	 * Called with a null argument from onActivityCreated, telling the host it can start supplying
	 * data.
	 */
	private EvntLstnr<Void> actyCrtdLstnr;

	private GoogleMap.OnInfoWindowClickListener onInfoWndClkLstnr;
	private GoogleMap.InfoWindowAdapter infoWndAdptr;

	private LctrPrflFrgmtIntf.OnSlctLstnr onSlctItmLstnr;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Built once here and attached again to the map on each updMap call.
		infoWndAdptr = newInfoWndAdptr();
		onInfoWndClkLstnr = newOnInfoWndClkLstnr();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = super.onCreateView(inflater, container, savedInstanceState);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		if(getActyCrtdLstnr() != null) getActyCrtdLstnr().on(null);
	}

	/**
	 * Stores the page first, so findEntry can use it even when the map is not available and
	 * nothing gets drawn.
	 */
	public void updMap(PagingLoadResult<LctrPrflDTO> objs) {

		setLoadRslt(objs);
		updMap();
	}

	private void updMap() {

		// getMap can return null, and in that case updMap leaves the map untouched.
		GoogleMap map = getMap();
		if(map != null) {

			map.setInfoWindowAdapter(infoWndAdptr);
			map.setOnInfoWindowClickListener(onInfoWndClkLstnr);
		}

		if(map != null) {

			// Removes the previous page's markers so that only the current page is shown.
			map.clear();
			List<LatLng> latLngs = new ArrayList<LatLng>();

			Iterator<LctrPrflDTO> iter = loadRslt.getData().iterator();
			while(iter.hasNext()) {

				LctrPrflDTO entry = iter.next();
				// Only the first main address is plotted. An entry without a geocode gets no
				// marker and does not count toward the camera fit below.
				AddressDTO addr = entry.getPrfl().getFirstMainAddr().getAddress();
				if(addr.getGeocode() != null) {

					LatLng latLng =  new LatLng(addr.getGeocode().getLat(), addr.getGeocode().getLng());
					latLngs.add(latLng);
					// The title carries the entry id as a string, which the info-window adapter
					// and the click listener parse back to find the entry.
					map.addMarker(new MarkerOptions().position(latLng).title(String.valueOf(entry.getId())));
				}
			}

			// With two or more markers the camera fits a bounds box around all of them, with 100
			// pixels of padding. Three markers, for example, give one box enclosing all three.
			if(latLngs.size() > 1) {

				LatLngBounds.Builder bb = LatLngBounds.builder();
				Iterator<LatLng> latLngIter = latLngs.iterator();
				while(latLngIter.hasNext()) {

					LatLng latLng = latLngIter.next();
					bb.include(latLng);
				}

				map.animateCamera(CameraUpdateFactory.newLatLngBounds(bb.build(), 100));
			}
			else if(latLngs.size() == 1) {

				// A single marker is centred at zoom level 15.
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 15));
			}
			else {

				// No markers: center on the search criteria's location, if any
				GeocodeDTO geocode = null;
				// Any exception, such as a null prflCritr or null address criteria, is swallowed,
				// so geocode stays null and the camera does not move.
				try {

					geocode = prflCritr.getAddrCritr().getGeocode();
				}
				catch(Exception e) {}

				if(geocode != null) {

					map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(geocode.getLat().doubleValue(), geocode.getLng().doubleValue()), 15));
				}
			}
		}
	}

	private GoogleMap.InfoWindowAdapter newInfoWndAdptr() {

		GoogleMap.InfoWindowAdapter adptr = new GoogleMap.InfoWindowAdapter() {

			@Override
			public View getInfoWindow(Marker marker) {

				// Returning null keeps the map's default window frame and uses getInfoContents for
				// what goes inside it.
				return null;
			}

			@Override
			public View getInfoContents(Marker marker) {

				// Maps the marker back to its entry through the id stored in its title.
				long entryId = Long.parseLong(marker.getTitle());
				LctrPrflDTO entry = findEntry(entryId);

				LinearLayout v = new LinearLayout(getActivity());
				v.setLayoutParams(new LinearLayout.LayoutParams(250, 150));
				v.setOrientation(LinearLayout.VERTICAL);

				TextView nameView = new TextView(getActivity());
				nameView.setText(entry.getPrfl().getName());
				nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				nameView.setTextColor(getResources().getColor(R.color.black));
				nameView.setTypeface(Typeface.DEFAULT_BOLD);
				nameView.setSingleLine(true);
				v.addView(nameView);

				AddressDTO addr = entry.getPrfl().getFirstMainAddr().getAddress();

				TextView addrLine1View = new TextView(getActivity());
				addrLine1View.setText(addr.getLine1());
				addrLine1View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				addrLine1View.setTextColor(getResources().getColor(R.color.black));
				addrLine1View.setSingleLine(true);

				v.addView(addrLine1View);

				// The second address line is added only when it is not blank.
				if(StringUtils.isNotBlank(addr.getLine2())) {

					TextView addrLine2View = new TextView(getActivity());
					addrLine2View.setText(addr.getLine2());
					addrLine2View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					addrLine2View.setTextColor(getResources().getColor(R.color.black));
					addrLine2View.setSingleLine(true);

					v.addView(addrLine2View);
				}

				TextView addrLine3View = new TextView(getActivity());
				addrLine3View.setText(AddressUtils.getCityStateZipBest(addr.getCity(), addr.getState(), addr.getZip()));
				addrLine3View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				addrLine3View.setTextColor(getResources().getColor(R.color.black));
				addrLine3View.setSingleLine(true);
				v.addView(addrLine3View);

				// The button is drawn as part of the window's contents. A tap on the window goes
				// to onInfoWndClkLstnr, which selects the entry.
				Button btn = new Button(getActivity());
				btn.setText("View Detail");
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(5, 5, 5, 5);
				btn.setLayoutParams(lp);
				btn.setBackgroundResource(R.drawable.alc_btn_1);
				v.addView(btn);

				return v;
			}
		};

		return adptr;
	}

	private GoogleMap.OnInfoWindowClickListener newOnInfoWndClkLstnr() {

		GoogleMap.OnInfoWindowClickListener lstnr = new GoogleMap.OnInfoWindowClickListener() {

			@Override
			public void onInfoWindowClick(Marker marker) {

				// findEntry returns null if the id is not in loadRslt, and that null would be
				// passed on to the listener as it is.
				long entryId = Long.parseLong(marker.getTitle());
				LctrPrflDTO entry = findEntry(entryId);

				if(onSlctItmLstnr != null) {

					onSlctItmLstnr.onSlct(entry);
				}
			}
		};

		return lstnr;
	}

	public LctrPrflFrgmtIntf.OnSlctLstnr getOnSlctLstnr() {
		return onSlctItmLstnr;
	}

	public void setOnSlctLstnr(LctrPrflFrgmtIntf.OnSlctLstnr onSlctAppPrflLstnr) {
		this.onSlctItmLstnr = onSlctAppPrflLstnr;
	}

	public GoogleMap.OnInfoWindowClickListener getOnInfoWndClkLstnr() {
		return onInfoWndClkLstnr;
	}

	/**
	 * A linear search of the current page by id, returning null when no entry matches.
	 */
	private LctrPrflDTO findEntry(long entryId) {

		Iterator<LctrPrflDTO> iter = loadRslt.getData().iterator();
		while(iter.hasNext()) {

			LctrPrflDTO entry = iter.next();
			if(entry.getId().longValue() == entryId) return entry;
		}

		return null;
	}

	public PagingLoadConfig getLoadCfg() {

		// Created lazily on first access with offset 0 and a limit of 25, then kept for later
		// calls.
		if(loadCfg == null) loadCfg = new BasePagingLoadConfig(0, 25);
		return loadCfg;
	}

	public void setLoadCfg(PagingLoadConfig loadCfg) {
		this.loadCfg = loadCfg;
	}

	public Long getLctrId() {
		return lctrId;
	}

	public void setLctrId(Long lctrId) {
		this.lctrId = lctrId;
	}

	public EvntLstnr<Void> getActyCrtdLstnr() {
		return actyCrtdLstnr;
	}

	public void setActyCrtdLstnr(EvntLstnr<Void> actyCrtdLstnr) {
		this.actyCrtdLstnr = actyCrtdLstnr;
	}

	public PagingLoadResult<LctrPrflDTO> getLoadRslt() {
		return loadRslt;
	}

	public void setLoadRslt(PagingLoadResult<LctrPrflDTO> loadRslt) {
		this.loadRslt = loadRslt;
	}

	public PrflCritr getPrflCritr() {
		return prflCritr;
	}

	public void setPrflCritr(PrflCritr prflCritr) {
		this.prflCritr = prflCritr;
	}

}

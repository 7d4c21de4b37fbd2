/*
 * Searches one locator's profiles and shows the results either as a list or on a map. The static
 * go() fetches the locator's custom field names in the background behind a loading dialog, then
 * starts this activity with the view, the locator and those names as extras. onCreate reads those
 * extras, wires the buttons and adds a list fragment and a map fragment to the same container.
 * Both fragments and the search dialog are handed the criteria object from getPrflCritr. Each
 * search resets the paging offset and asks the current fragment to load, and every list load
 * result is passed on to the map.
 */
package com.beldaro.smalc.acty.lctr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beldaro.alc.app.LocationUtil;
import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.event.EvntLstnr;
import com.beldaro.alc.logical.Cmd;
import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.alc.net.NetworkUtil;
import com.beldaro.alc.util.GeocoderUtils;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smalc.acty.PrflDtlActy;
import com.beldaro.smalc.app.AppTrckr;
import com.beldaro.smalc.frgmt.lctr.LctrPrflFrgmtIntf;
import com.beldaro.smalc.frgmt.lctr.LctrPrflListFrgmt;
import com.beldaro.smalc.frgmt.lctr.LctrPrflMapFrgmt;
import com.beldaro.smalc.frgmt.lctr.LctrSrchDlgFrgmt;
import com.beldaro.smalc.net2.LctrRS;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.shared.AddrCritr;
import com.beldaro.smob.model.shared.GeocodeDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.lctr.LctrDTO;
import com.beldaro.smob.model.shared.lctr.LctrPrflDTO;
import com.beldaro.smob.model.shared.prfl.PrflCritr;
import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpResponseException;

public class LctrActy extends FragmentActivity {
	public static final String PARAM_CSTM_FLD_NMS = "cstmFldNms";
	public static final String PARAM_LCTR = "lctr";
	private static final String LOG_TAG = LogUtil.makeLogTag(LctrActy.class);
	private String[] cstmFldNms;
	/**
	 * Set to the list fragment in onCreate and not changed by the view toggles, so firstPg always
	 * loads through the list, whose load listener then updates the map.
	 */
	private LctrPrflFrgmtIntf currFrgmt;
	private LctrDTO lctr;
	private LctrPrflListFrgmt listFrgmt;
	private LctrPrflMapFrgmt mapFrgmt;
	/**
	 * firstPg resets this config's offset to 0 before each new search.
	 */
	private PagingLoadConfig loadCfg = new BasePagingLoadConfig(0, 25);
	private PrflCritr prflCritr;
	private LctrSrchDlgFrgmt srchFrgmt;
	private SbViewDTO view;

	/**
	 * Starts the activity only once the custom field names are fetched, because getPrflCritr needs
	 * them to build its criteria map. Without a connection it shows an alert and starts nothing.
	 */
	public static void go(final Context ctx, final LctrDTO lctr,
			final SbViewDTO view) {
		final Dialog dlg;
		if (!NetworkUtil.isConnAvbl(ctx)) {
			// show dialog
			DialogUtils.newAlrtDlg(ctx,
					"No network connection.  Please connect and try again.")
					.show();
		} else {
			dlg = DialogUtils.newLoadingDialog(ctx);
			dlg.show();
			new AsyncTask<Void, Void, BasicRespDTO<List<String>>>() {

				@Override
				protected BasicRespDTO<List<String>> doInBackground(
						Void... params) {
					BasicRespDTO<List<String>> r;
					try {
						r = new LctrRS(ctx).getCstmFldNms(lctr.getId());
					} catch (HttpResponseException e) {
						// A failed HTTP call becomes a response with code 2 and the exception
						// message as its error, so onPostExecute shows it in the alert branch.
						r = new BasicRespDTO<List<String>>(2);
						r.getErrs().add(e.getMessage());
					}
					return r;
				}

				@Override
				protected void onPostExecute(BasicRespDTO<List<String>> result) {
					String[] cstmFldNms;
					Intent intent;
					// If the loading dialog is no longer showing, the result is dropped and no
					// activity is started.
					if (dlg.isShowing()) {
						dlg.dismiss();
						// Only result code 1 is treated as success. Any other code shows the first
						// error in an alert.
						if (result.getRsltCode() == 1) {
							intent = new Intent();
							intent.setClass(ctx, LctrActy.class);
							intent.putExtra("arg0", view);
							intent.putExtra(PARAM_LCTR, lctr);
							// The list is copied into a String[] so it can be stored as an extra
							// and read back with getStringArray in onCreate.
							cstmFldNms = result.getData().toArray(
									new String[result.getData().size()]);
							intent.putExtra(LctrActy.PARAM_CSTM_FLD_NMS,
									cstmFldNms);
							ctx.startActivity(intent);
						} else {
							DialogUtils
									.newAlrtDlg(ctx,
											result.getFirstErr()
													+ " [1402251051]")
									.show();
						}
					}
				}
			}.execute();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "arg0" key must match the one go() uses when it puts the view into the intent.
		view = (SbViewDTO) getIntent().getExtras().get("arg0");
		lctr = (LctrDTO) getIntent().getExtras().getSerializable(PARAM_LCTR);
		cstmFldNms = getIntent().getExtras().getStringArray(
				PARAM_CSTM_FLD_NMS);
		View contentView = CustomBackgroundHelper.inflate(this,
				R.layout.smalc_lctr_vw);
		setContentView(contentView);
		TextView titleVw = (TextView) findViewById(R.id.txt_title);
		titleVw.setText(lctr.getName());
		setTitle(lctr.getName());
		initFindBtn();
		initFindNearMeBtn();
		initFindAllBtn();
		initListViewBtn();
		initMapViewBtn();
		// The fragments are added before currFrgmt is set. Both getters also need lctr, which is
		// read above.
		addFrgmts();
		currFrgmt = getListFrgmt();
		// Once the map fragment signals that it is ready, the screen switches to the map and runs
		// a near-me search. This is how the first search is started.
		getMapFrgmt().setActyCrtdLstnr(new EvntLstnr<Void>() {
			@Override
			public void on(Void obj) {
				showMapView();
				onClkFndNrMe();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records a screen view on every resume, not only on the first start.
		AppTrckr.trckScrnVw(this, view);
	}

	private void initFindNearMeBtn() {
		ImageButton findNearMeBtn = (ImageButton) findViewById(R.id.find_near_me_btn);
		findNearMeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClkFndNrMe();
			}
		});
	}

	private void onClkFndNrMe() {

		getLoc(new Cmd<Location, Void>() {

			@Override
			public Void exec(Location... params) {
				findNearMe(params[0]);
				return null;
			}

		});
	}

	/**
	 * Tries GPS first and falls back to the network provider. If the GPS provider is missing or
	 * disabled, the network provider is used. If that is also missing or disabled, cmd gets null.
	 * cmd may also get null when a provider has no last known location.
	 */
	private void getLoc(final Cmd<Location, Void> cmd) {
		final Location loc;
		final Cmd<Void, Void> fndNrByNtwrkPrvdrCmd;
		final LocationManager lm;
		if (LocationUtil.isServiceAvailable(this)) {
			lm = LocationUtil.getLocationManager(this);
			fndNrByNtwrkPrvdrCmd = new Cmd<Void, Void>() {
				@Override
				public Void exec(Void... params) {
					Location loc;
					if (lm.getProvider(LocationManager.NETWORK_PROVIDER) != null
							&& lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
						Log.i(LOG_TAG, "Getting location from Network Provider");
						loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						cmd.exec(loc);
					} else {
						cmd.exec((Location) null);
					}
					return null;
				}
			};
			if (lm.getProvider(LocationManager.GPS_PROVIDER) != null) {
				if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
					Log.i(LOG_TAG, "Getting location from GPS Provider");
					loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					cmd.exec(loc);
				} else {
					// GPS exists but is disabled, so the network provider is tried.
					fndNrByNtwrkPrvdrCmd.exec();
				}
			} else {
				fndNrByNtwrkPrvdrCmd.exec();
			}
		} else {
			DialogUtils
					.newAlrtDlg(this,
							"Please enable a location service in system settings.")
					.show();
		}
	}

	private void findNearMe(Location loc) {
		GeocodeDTO geocode;
		// A null location gets one more try at the network provider's last known location. Any
		// exception from that try is swallowed so the alert below can be shown.
		if (loc == null) {
			try {
				loc = LocationUtil.getLocationManager(this)
						.getLastKnownLocation(
								LocationManager.NETWORK_PROVIDER);
			} catch (Exception e) {
				// Ignore Exceptions
			}
		}
		if (loc != null) {
			geocode = new GeocodeDTO();
			geocode.setLat(loc.getLatitude());
			geocode.setLng(loc.getLongitude());

			// prflCritr is already built here, because getListFrgmt calls getPrflCritr during
			// onCreate. The "My location" text matches what the search dialog's OK listener checks
			// for.
			prflCritr.getAddrCritr().setGeocode(geocode);
			prflCritr.getAddrCritr().setNear("My location");
			firstPg();
		} else {
			DialogUtils
					.newAlrtDlg(
							this,
							"Unable to obtain your current location.  Please check Location Service settings.")
					.show();
		}
	}

	/**
	 * Going back to offset 0 makes a changed search start on its first page.
	 */
	private void firstPg() {
		loadCfg.setOffset(0);
		currFrgmt.load();
	}

	private void initFindAllBtn() {
		Button findAllBtn = (Button) findViewById(R.id.find_all_btn);
		findAllBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the name, the address and the custom field values but keeps the custom
				// field keys and the mile radius.
				prflCritr.setName("");
				clrAddrCritr();
				clrCstmFldsCritr();
				firstPg();
			}
		});
	}

	private void clrAddrCritr() {
		AddrCritr addrCritr = prflCritr.getAddrCritr();
		addrCritr.setNear("");
		addrCritr.setLine1("");
		addrCritr.setCity("");
		addrCritr.setState("");
		addrCritr.setZip("");
		// Clearing the geocode stops a location from a near-me search from limiting the next
		// search.
		addrCritr.setGeocode(null);
	}

	private void clrCstmFldsCritr() {
		Map<String, String> cstmFlds;
		cstmFlds = prflCritr.getCstmFlds();
		if (cstmFlds != null) {
			for (Iterator<Map.Entry<String, String>> i = cstmFlds.entrySet()
					.iterator(); i.hasNext();) {
				// Only the values are blanked, so the keys and their insertion order stay in the
				// map.
				i.next().setValue("");
			}
		}
	}

	private void initMapViewBtn() {
		ImageButton mapViewBtn = (ImageButton) findViewById(R.id.map_view_btn);
		mapViewBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMapView();
			}
		});
	}

	private void initListViewBtn() {
		ImageButton listViewBtn = (ImageButton) findViewById(R.id.list_view_btn);
		listViewBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showListView();
			}
		});
	}

	/**
	 * Both fragments stay added and only their visibility changes. Their views must already exist,
	 * or getView returns null.
	 */
	private void showListView() {
		getMapFrgmt().getView().setVisibility(View.GONE);
		getListFrgmt().getView().setVisibility(View.VISIBLE);
	}

	private void addFrgmts() {
		FragmentManager frgmtMgr = getSupportFragmentManager();
		FragmentTransaction frgmtTrnsctn = frgmtMgr.beginTransaction();
		// Both fragments go into the same container, so the show methods toggle visibility instead
		// of replacing fragments.
		frgmtTrnsctn.add(R.id.view_switcher, getListFrgmt());
		frgmtTrnsctn.add(R.id.view_switcher, getMapFrgmt());
		frgmtTrnsctn.commit();
	}

	private void showMapView() {
		getListFrgmt().getView().setVisibility(View.GONE);
		getMapFrgmt().getView().setVisibility(View.VISIBLE);
	}

	private void initFindBtn() {
		ImageButton b = (ImageButton) findViewById(R.id.find_btn);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSrchFrgmt().show(getSupportFragmentManager(), "srch");
			}
		});
	}

	/**
	 * Creates the fragment on first use. lctr must already be set, because its id is read here.
	 */
	public LctrPrflListFrgmt getListFrgmt() {
		if (listFrgmt == null) {
			listFrgmt = new LctrPrflListFrgmt();
			listFrgmt.setPrflCritr(getPrflCritr());
			listFrgmt.setOnSlctLstnr(newOnSlctAppPrflLstnr());
			listFrgmt.setLctrId(lctr.getId());
			listFrgmt
					.setOnLoadLstnr(new EvntLstnr<PagingLoadResult<LctrPrflDTO>>() {
						@Override
						public void on(PagingLoadResult<LctrPrflDTO> obj) {
							// Each page the list loads is sent to the map, so the map shows the
							// same results as the list.
							getMapFrgmt().updMap(obj);
						}
					});
		}
		return listFrgmt;
	}

	public LctrPrflMapFrgmt getMapFrgmt() {
		if (mapFrgmt == null) {
			mapFrgmt = new LctrPrflMapFrgmt();
			mapFrgmt.setPrflCritr(getPrflCritr());
			mapFrgmt.setOnSlctLstnr(newOnSlctAppPrflLstnr());
			mapFrgmt.setLctrId(lctr.getId());
		}
		return mapFrgmt;
	}

	private LctrPrflFrgmtIntf.OnSlctLstnr newOnSlctAppPrflLstnr() {
		return new LctrPrflFrgmtIntf.OnSlctLstnr() {
			@Override
			public void onSlct(LctrPrflDTO obj) {
				LctrActy.this.onSlct(obj);
			}
		};
	}

	/**
	 * Opens the detail screen for the profile attached to the selected entry. Both fragments use
	 * this through newOnSlctAppPrflLstnr.
	 */
	private void onSlct(LctrPrflDTO obj) {
		PrflDtlActy.go(this, obj.getPrfl());
	}

	public LctrSrchDlgFrgmt getSrchFrgmt() {
		if (srchFrgmt == null) {
			srchFrgmt = new LctrSrchDlgFrgmt();
			srchFrgmt.setPrflCritr(getPrflCritr());
			srchFrgmt.setOkLstnr(new EvntLstnr<PrflCritr>() {
				@Override
				public void on(PrflCritr obj) {
					// The dialog's criteria replace the field, so later searches and the "find
					// all" reset work on this object.
					prflCritr = obj;
					final AddrCritr addrCritr;
					String near;
					addrCritr = prflCritr.getAddrCritr();
					near = prflCritr.getAddrCritr().getNear();
					if (StringUtils.isNotBlank(near)) {
						// "My location" in any letter case starts a device location lookup.
						// findNearMe then runs the search, or shows an alert if no location is
						// found.
						if (near.equalsIgnoreCase("My location")) {
							getLoc(new Cmd<Location, Void>() {
								@Override
								public Void exec(Location... params) {
									findNearMe(params[0]);
									return null;
								}
							});
						} else {
							try {
								LatLng latLng = GeocoderUtils.getLocFromAddr(
										LctrActy.this, near);
								// If geocoding finds nothing, or throws below, the geocode is
								// cleared but the search still runs with the typed text.
								if (latLng != null) {
									GeocodeDTO geocode;
									geocode = new GeocodeDTO();
									geocode.setAddr(near);
									geocode.setLat(latLng.latitude);
									geocode.setLng(latLng.longitude);
									addrCritr.setGeocode(geocode);
								} else {
									addrCritr.setGeocode(null);
								}
							} catch (Exception e) {
								addrCritr.setGeocode(null);
							}
							firstPg();
						}
					} else {
						// A blank "near" drops any earlier geocode before searching.
						addrCritr.setGeocode(null);
						firstPg();
					}
				}
			});
		}
		return srchFrgmt;
	}

	/**
	 * Built once on first use. The radius defaults to 10. A LinkedHashMap holds one empty value
	 * for each custom field name, in the order they came from the server.
	 */
	public PrflCritr getPrflCritr() {
		if (prflCritr == null) {
			prflCritr = new PrflCritr();
			prflCritr.setAddrCritr(new AddrCritr());
			prflCritr.getAddrCritr().setMileRadius(10);
			prflCritr.setCstmFlds(new LinkedHashMap<String, String>());
			for (String cstmFldNm : cstmFldNms) {
				prflCritr.getCstmFlds().put(cstmFldNm, "");
			}
		}
		return prflCritr;
	}
}

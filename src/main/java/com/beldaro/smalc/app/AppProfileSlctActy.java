/*
 * Location picker with list and map fragments that share one AddrCritr and one PagingLoadConfig.
 * The Find, Near Me and All buttons replace or change the criteria, reset the page offset to 0 and
 * reload the visible fragment. Selecting a profile from either fragment upserts it into the local
 * database and saves its id and XML to AppPrefWrapper. The activity then finishes with RESULT_OK
 * and RSLT_EXTRA_CHGD set to true, which AbsMainActivity reads.
 */
package com.beldaro.smalc.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beldaro.alc.app.LocationUtil;
import com.beldaro.alc.model.BasePagingLoadConfig;
import com.beldaro.alc.model.PagingLoadConfig;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.smalc.app.prfl.AppPrflFrgmtIntf;
import com.beldaro.smalc.app.prfl.AppPrflListFrgmt;
import com.beldaro.smalc.app.prfl.AppPrflMapFrgmt;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDbHlpr;
import com.beldaro.smalc.model.SmobXstream;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.shared.AddrCritr;
import com.beldaro.smob.model.shared.GeocodeDTO;
import com.beldaro.smob.model.shared.appBldr.AppProfileDTO;

public class AppProfileSlctActy extends FragmentActivity {

	/**
	 * Result extra key that AbsMainActivity checks before refreshing its profile bar.
	 */
	public static final String RSLT_EXTRA_CHGD = "RSLT_EXTRA_CHGD";
	
	private AddrCritr addrCritr = new AddrCritr();
	/**
	 * Built with 0 and 25. Each new search resets only its offset to 0. The same instance is
	 * handed to the list fragment and, through the list's loader, used for the map.
	 */
	private PagingLoadConfig loadCfg = new BasePagingLoadConfig(0,25);
	/**
	 * Cleared after the GPS dialog is shown once, so later taps with GPS off go straight to the
	 * network location.
	 */
	private boolean promptGps = true;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
		View contentView = 
			CustomBackgroundHelper.
			inflate(this, 
				R.layout.smalc_app_profile_slct_view);
		setContentView(contentView);   
		
	    // Configure Header
		((TextView)findViewById(R.id.txt_title)).setText("Locations");
	    setTitle("Locations");
	    
	    initFindBtn();
	    initFindNearMeBtn();
	    initFindAllBtn();
	    initListViewBtn();
	    initMapViewBtn();
	  
	    // The first call adds the list fragment without calling load.
	    showListView();
	}
	
	private void initFindNearMeBtn() {
		ImageButton findNearMeBtn = (ImageButton)findViewById(R.id.find_near_me_btn);
		findNearMeBtn.setOnClickListener(new View.OnClickListener() {
			// Path taken: with no location service, show an alert. With no GPS provider, use the
			// network. With GPS enabled, use the last GPS fix. With GPS off the first time, show a
			// dialog where Skip uses the network and Settings opens system settings without
			// searching. With GPS off later, use the network.
			@Override public void onClick(View v) {
				final AppProfileSlctActy ctx = AppProfileSlctActy.this;
				if(LocationUtil.isServiceAvailable(ctx)) {
					LocationManager lm = LocationUtil.getLocationManager(ctx);
					if(lm.getProvider(LocationManager.GPS_PROVIDER) != null) {
						Location loc = null;
						if(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
							// use GPS
							loc = 
								lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							// The last GPS fix may be null, and findNearMe then falls back to the
							// network provider.
							findNearMe(loc);
						}
						else if(promptGps) {
							promptGps = false;
							AlertDialog.Builder builder = new AlertDialog.Builder(AppProfileSlctActy.this);
							builder.setMessage("To improve the quality of your search, please enable GPS location service.");
							builder.setNegativeButton("Skip", new DialogInterface.OnClickListener() {
								@Override public void onClick(DialogInterface dialog, int which) {
									findNearMe(null);
								}
							});
							final AppProfileSlctActy acty = AppProfileSlctActy.this;
							builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
								@Override public void onClick(DialogInterface dialog, int which) {
									LocationUtil.startLocationSettings(acty);
								}
							});
							builder.create().show();
						}
						else {
							findNearMe(null);
						}
					}
					else {
						findNearMe(null);
					}
				}
				else {
					DialogUtils.
					newAlrtDlg(ctx, 
						"Please enable a location service in system settings.").
					show();
				}
			}
		});
	}
	
	/**
	 * A null location is replaced by the network provider's last fix. If that is also null,
	 * nothing changes and no message appears.
	 */
	private void findNearMe(Location loc) {
		if(loc == null) {
			loc = LocationUtil.getLocationManager(this).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if(loc != null) {
			// Starts from empty criteria so that city, state and zip from an earlier search do not
			// combine with the geocode.
			resetCritr();
			final GeocodeDTO geocode = new GeocodeDTO();
			geocode.setLat(loc.getLatitude());
			geocode.setLng(loc.getLongitude());
			addrCritr.setGeocode(geocode);
			// For example, a fix at 40.0 and -75.0 becomes a search within 25 miles of that point,
			// starting at the first page.
			addrCritr.setMileRadius(25); // Hard-code to 25 mile radius...
			loadCfg.setOffset(0);
			currFrgmt.load();
		}
	}
	
	private void initFindAllBtn() {
		Button findAllBtn = (Button)findViewById(R.id.find_all_btn);
		findAllBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Clears the criteria and switches to the list, which reloads if it was already
				// added.
				resetCritr();
				showListView();
			}
		});
	}
	
	private void resetCritr() {
		syncCritr(new AddrCritr());
	}
	
	/**
	 * The criteria object is replaced, not changed, so both fragments must get the new reference
	 * or they would keep the old one.
	 */
	private void syncCritr(AddrCritr critr){
		addrCritr = critr;
		getListFrgmt().setAddrCritr(addrCritr);
		getMapFrgmt().setCritr(addrCritr);		
	}
	
	private void initMapViewBtn() {
		ImageButton mapViewBtn = (ImageButton)findViewById(R.id.map_view_btn);
		mapViewBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				showMapView();
			}
		});
	}
	
	private void initListViewBtn() {
		ImageButton listViewBtn = (ImageButton)findViewById(R.id.list_view_btn);
		listViewBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				showListView();
			}
		});
	}
	
	private void showListView() {
		FragmentManager frgmtMgr = getSupportFragmentManager();
		FragmentTransaction frgmtTrnsctn = frgmtMgr.beginTransaction();
		boolean load = true;
		// A fragment not yet added reports id 0. The first add sets the shared config and skips
		// the load.
		if(getListFrgmt().getId() == 0) {
			getListFrgmt().setLoadCfg(loadCfg);
			frgmtTrnsctn.add(R.id.view_switcher, getListFrgmt());
			load = false;
		}
		frgmtTrnsctn.show(getListFrgmt());
		frgmtTrnsctn.hide(getMapFrgmt());
		frgmtTrnsctn.commit();
		currFrgmt = getListFrgmt();
		if(load) currFrgmt.load();
	}
	
	private void showMapView() {
		FragmentManager frgmtMgr = getSupportFragmentManager();
		FragmentTransaction frgmtTrnsctn = frgmtMgr.beginTransaction();
		boolean load = true;
		if(getMapFrgmt().getId() == 0) {
			// Share the load config with the list's loader.
			getListFrgmt().getPgTlbrMngr().getLoader().setLoadConfig(loadCfg);
			frgmtTrnsctn.add(R.id.view_switcher, getMapFrgmt());
			load = false;
		}
		frgmtTrnsctn.show(getMapFrgmt());
		frgmtTrnsctn.hide(getListFrgmt());
		frgmtTrnsctn.commit();
		currFrgmt = getMapFrgmt();
		// Switching to a fragment that is already added reloads it with the current criteria.
		if(load) currFrgmt.load();
	}
	
	private void initFindBtn() {
		ImageButton b = (ImageButton)findViewById(R.id.find_btn);
		b.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				Intent intnt = new Intent();
				intnt.setClass(AppProfileSlctActy.this, AddrCritrActy.class);
				intnt.putExtra("arg0", "Search Locations");
				intnt.putExtra("arg1", addrCritr);
				// Request code 1 is matched in onActivityResult.
				startActivityForResult(intnt, 1);				
			}
		});
	}
	
	@Override protected void onActivityResult(int reqCode,int resultCode, Intent data) {
		switch(reqCode) {
		case 1:{
			if(resultCode == RESULT_OK) {
				// The returned object replaces the current criteria for both fragments.
				syncCritr((AddrCritr)data.getSerializableExtra("arg0"));
				// The address criteria changed, so the geocode no longer applies.
				addrCritr.setGeocode(null);
				// A new search starts again at the first page.
				loadCfg.setOffset(0);
				currFrgmt.load();
			}
			break;
		}
		default:
			super.onActivityResult(reqCode, resultCode, data);
			break;
		}
	}	
	
	/**
	 * The fragment made visible last by showListView or showMapView. All loads target it.
	 */
	private AppPrflFrgmtIntf currFrgmt;
	private AppPrflListFrgmt listFrgmt;
	private AppPrflMapFrgmt mapFrgmt;
	
	/**
	 * Created on first use with the current criteria and a listener that forwards selections to
	 * onSlct. showMapView also calls this, so the map path works even before the list is shown.
	 */
	public AppPrflListFrgmt getListFrgmt() {
		if(listFrgmt == null){
			listFrgmt = new AppPrflListFrgmt();
			listFrgmt.setAddrCritr(addrCritr);
			listFrgmt.setOnSlctAppPrflLstnr(newOnSlctAppPrflLstnr());
		}
		return listFrgmt;
	}
	
	public AppPrflMapFrgmt getMapFrgmt() {
		if(mapFrgmt == null){
			mapFrgmt = new AppPrflMapFrgmt();
			mapFrgmt.setCritr(addrCritr);
			mapFrgmt.setOnSlctAppPrflLstnr(newOnSlctAppPrflLstnr());
		}
		return mapFrgmt;		
	}
	
	private AppPrflFrgmtIntf.OnSlctAppPrflLstnr newOnSlctAppPrflLstnr() {
		return new AppPrflFrgmtIntf.OnSlctAppPrflLstnr() {			
			@Override public void onSlct(AppProfileDTO obj) {
				AppProfileSlctActy.this.onSlct(obj);
			}
		};		
	}
	
	/**
	 * The profile is upserted first, and its id is read from the database object after the upsert.
	 * The id and the XML are then saved in one commit before the activity returns its result.
	 */
	private void onSlct(AppProfileDTO obj) {
		ProfileDTO prfl = obj.getProfile();
		// Make Profile Db Object.
		final Profile prflDbo = ProfileDbHlpr.toProfileDbo(prfl);
		// Upsert Profile Db Object.
		ProfileDbHlpr.insUpdProfile(this, prflDbo);
		// Save the selected profile to the app preferences.
		final AppPrefWrapper apw = new AppPrefWrapper(this);
		apw.startEdit();
		apw.putLong(AppPrefWrapper.FLD_SLCTD_PROFILE_ID, 
			prflDbo.getId());
		String prflXml = SmobXstream.getInstance().toXML(prfl);
		apw.putString(AppPrefWrapper.FLD_SLCTD_PRFL, 
			prflXml);
		apw.commit();
		
		Intent intnt = new Intent();
		intnt.putExtra(RSLT_EXTRA_CHGD, true);
		setResult(RESULT_OK, intnt);
		finish();
	}		
	
}

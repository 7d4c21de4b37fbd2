/*
 * Shows one profile handed in through the launch intent: its name as the title, a business-hours
 * panel, a clickable list of contact actions and a panel of custom fields. go() puts the profile
 * into the intent extras, onCreate reads it back, inflates the layout, sets the title and calls
 * rfrsh to build the three panels. A click on a list row goes to OnClickContactOptListener, which
 * picks the action by ItmType: map, dial, email, text message or web page. When a profile has
 * several emails or numbers, a single-choice dialog held in a field lets the user pick one.
 */
package com.beldaro.smalc.acty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.app.IntentHelper;
import com.beldaro.alc.widget.DialogUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.IteratorHelper;
import com.beldaro.smalc.bl.helper.ProfileHlpr;
import com.beldaro.smalc.widget.PrflDtlLytBldr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.client.AddressDTO;
import com.beldaro.smob.model.client.ProfileAddressDTO;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.ProfileEmailDTO;
import com.beldaro.smob.model.client.ProfilePhoneNbrDTO;
import com.beldaro.smob.model.shared.PrflBizHrsCfgDTO;
import com.beldaro.smob.model.shared.PrflCstmFldDTO;
import com.beldaro.smob.model.shared.prfl.PrflUrlDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class PrflDtlActy extends FragmentActivity {

	/**
	 * Entry point for other screens: the profile is stored under PARAM_PRFL, the same key onCreate
	 * reads, so the screen should be started through here.
	 */
	public static void go( Activity acty, ProfileDTO prfl ) {
		Intent intent = new Intent();
		intent.setClass( acty, PrflDtlActy.class );
		intent.putExtra( PrflDtlActy.PARAM_PRFL, prfl );
		acty.startActivity( intent );
	}

	// intent params
	public final static String PARAM_PRFL = "prfl";

	/**
	 * Set once in onCreate; every panel builder and click handler reads it.
	 */
	private ProfileDTO prfl;

	private View rootVw;

	/**
	 * Built on the first multi-email selection and reused after that, so its entries come from the
	 * emails present at that time.
	 */
	private AlertDialog slctEmailAltDlg;

	/**
	 * Rebuilt on every multi-number dial selection; the previous instance is dismissed before it
	 * is replaced.
	 */
	private AlertDialog slctPhoneNmbrForDialAltDlg;

	private AlertDialog slctPhoneNmbrForTextAltDlg;

	/**
	 * Kind of contact action a list row performs; the title is the row's default heading, and URL
	 * rows overwrite it with the link name.
	 */
	public static enum ItmType {
		ADDR( "Map & Directions" ), PHONE( "Phone" ), EMAIL( "Email" ), TXT( "Text" ), WEBSITE( "Website" ), URL( "URL" );
		private String title;
		ItmType( String title ) {
			this.title = title;
		}
		public String getTitle() {
			return title;
		}
	}
	/**
	 * One row of the action list. Only URL rows set data, to their PrflUrlDTO, which the click
	 * listener casts back.
	 */
	public static class Itm {
		public Itm() {
		}
		public Itm( ProfileDTO prfl, ItmType type ) {
			this.prfl = prfl;
			this.type = type;
			this.title = type.getTitle();
		}
		private ProfileDTO prfl;
		private ItmType type;
		private String title;
		private String subtitle;
		private Object data;
		public ItmType getType() {
			return type;
		}
		public void setType( ItmType type ) {
			this.type = type;
		}
		public ProfileDTO getPrfl() {
			return prfl;
		}
		public void setPrfl( ProfileDTO prfl ) {
			this.prfl = prfl;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle( String title ) {
			this.title = title;
		}
		public String getSubtitle() {
			return subtitle;
		}
		public void setSubtitle( String subtitle ) {
			this.subtitle = subtitle;
		}
		public Object getData() {
			return data;
		}
		public void setData( Object data ) {
			this.data = data;
		}

	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		// Assumes the intent carries extras; if it has none, getExtras returns null and this line
		// throws.
		prfl = (ProfileDTO) getIntent().getExtras().get( PrflDtlActy.PARAM_PRFL );

		rootVw = CustomBackgroundHelper.inflate( this, R.layout.smalc_prfl_dtl_vw );
		setContentView( rootVw );

		// initTitle runs first and dereferences prfl, so a missing profile fails here before any
		// panel is built.
		initTitle();
		rfrsh();
	}

	@Override
	protected void onDestroy() {
		// Open dialogs are dismissed so they are not left attached to a destroyed window.
		if( slctPhoneNmbrForDialAltDlg != null ) {
			slctPhoneNmbrForDialAltDlg.dismiss();
		}
		if( slctPhoneNmbrForTextAltDlg != null ) {
			slctPhoneNmbrForTextAltDlg.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Shows only the first business-hours entry, as a bold label line followed by a value line.
	 */
	private void initPrflInfoPnl() {
		LinearLayout pnl = (LinearLayout) findViewById( R.id.prfl_info_pnl );
		pnl.removeAllViews();

		if( prfl != null && prfl.getBizHrsCfgs() != null && prfl.getBizHrsCfgs().size() > 0 ) {
			PrflBizHrsCfgDTO bizHrsCfg = prfl.getBizHrsCfgs().get( 0 );
			if( bizHrsCfg != null ) {
				TextView bizHrsLblVw = new TextView( this );
				bizHrsLblVw.setText( bizHrsCfg.getLbl() );
				bizHrsLblVw.setTextColor( Color.BLACK );
				bizHrsLblVw.setTypeface( Typeface.DEFAULT_BOLD );
				pnl.addView( bizHrsLblVw );

				TextView bizHrsValVw = new TextView( this );
				bizHrsValVw.setText( bizHrsCfg.getVal() );
				bizHrsValVw.setTextColor( Color.BLACK );
				pnl.addView( bizHrsValVw );
			}

			pnl.setVisibility( View.VISIBLE );
		}
		// Handles a non-empty list whose first entry is null: the panel was just made visible but
		// has no children, so it is hidden again.
		if( pnl.getChildCount() == 0 ) {
			pnl.setVisibility( View.GONE );
		}
	}

	/**
	 * Adds at most one row per contact channel, in a fixed order (address, phone, email, text,
	 * website), then one row per URL.
	 */
	private void initProfileItemList() {
		LinearLayout listView = (LinearLayout) findViewById( R.id.list );
		listView.removeAllViews();

		PrflDtlLytBldr lb = new PrflDtlLytBldr( this, listView, prfl );

		// addr
		ProfileAddressDTO prflAddr = new IteratorHelper<ProfileAddressDTO>().getFirstItem( prfl.getProfileAddresses().iterator() );
		if( prflAddr != null && StringUtils.isNotBlank( prflAddr.getAddress().getLine1() ) ) {
			lb.addItem( new Itm( prfl, ItmType.ADDR ) );
		}
		// phone
		if( prfl.getProfilePhoneNbrs().size() > 0 ) {
			lb.addItem( new Itm( prfl, ItmType.PHONE ) );
		}
		// email
		if( prfl.getProfileEmails().size() > 0 ) {
			lb.addItem( new Itm( prfl, ItmType.EMAIL ) );
		}
		// SMS / TEXT
		List<ProfilePhoneNbrDTO> txtNbrs = ProfileHlpr.getTxtMsgNbrs( prfl );
		if( txtNbrs.size() > 0 ) {
			lb.addItem( new Itm( prfl, ItmType.TXT ) );
		}
		// website
		if( StringUtils.isNotBlank( prfl.getWebsite() ) ) {
			lb.addItem( new Itm( prfl, ItmType.WEBSITE ) );
		}
		// URLs
		if( prfl.getUrls() != null ) {
			// The link name becomes the row title and the address its subtitle; the DTO is kept as
			// data so the click can open it.
			for( PrflUrlDTO url : prfl.getUrls() ) {
				Itm itm = new Itm( prfl, ItmType.URL );
				itm.setTitle( url.getNm() );
				itm.setSubtitle( url.getUrl() );
				itm.setData( url );
				lb.addItem( itm );
			}
		}

		lb.setOnClickListItemListener( new OnClickContactOptListener( this ) );

		// A profile with no address, phone, email, text number, website or URL leaves the builder
		// empty, and the whole list is hidden.
		if( lb.getItems().size() == 0 ) {
			listView.setVisibility( View.GONE );
		}
	}

	/**
	 * Each custom field with a non-empty value becomes one text line with a 20 px bottom margin;
	 * fields with an empty value are skipped.
	 */
	private void initPrflInfoPnl2() {
		LinearLayout pnl = (LinearLayout) findViewById( R.id.prfl_info_pnl2 );
		pnl.removeAllViews();

		if( prfl != null && prfl.getCstmFlds() != null && prfl.getCstmFlds().size() > 0 ) {
			for( PrflCstmFldDTO cstmFld : prfl.getCstmFlds() ) {
				if( !StringUtils.isEmpty( cstmFld.getValHtml() ) ) {
					TextView v = new TextView( this );
					LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
					llp.setMargins( 0, 0, 0, 20 );
					v.setLayoutParams( llp );
					// The name is escaped but the value is kept as HTML. For example, name "A&B"
					// and value "<i>x</i>" give "<b>A&amp;B:</b>&nbsp;&nbsp;<i>x</i>", shown as a
					// bold "A&B:", two spaces and an italic x.
					v.setText( Html.fromHtml( "<b>" + StringEscapeUtils.escapeHtml( cstmFld.getNm() ) + ":</b>&nbsp;&nbsp;" + cstmFld.getValHtml() ) );
					v.setTextColor( Color.BLACK );
					pnl.addView( v );
				}
			}
		}
		if( pnl.getChildCount() == 0 ) {
			pnl.setVisibility( View.GONE );
		} else {
			pnl.setVisibility( View.VISIBLE );
		}
	}

	/**
	 * The profile name is used both for the window title and for the layout's own title view.
	 */
	private void initTitle() {
		String title = prfl.getName();
		setTitle( title );

		TextView titleVw = (TextView) rootVw.findViewById( R.id.txt_title );
		titleVw.setText( title );
	}

	/**
	 * A static nested class that holds the activity explicitly; being nested, it can read the
	 * activity's private prfl field directly.
	 */
	private static class OnClickContactOptListener implements LinearLayoutBuilder0.OnClickListItemListener<Itm> {

		private PrflDtlActy acty;

		public OnClickContactOptListener( PrflDtlActy acty ) {
			this.acty = acty;
		}

		@Override
		public void onClick( int itemIndex, Itm listItem ) {
			try {
				IntentHelper intentHelper = new IntentHelper();

				ItmType type = listItem.getType();
				// Rows exist only when their data was present at build time, so each branch relies
				// on the checks made in initProfileItemList.
				if( type.equals( ItmType.ADDR ) ) {
					AddressDTO addr = acty.prfl.getProfileAddresses().iterator().next().getAddress();
					IntentHelper.startMapActivity( acty, addr.getLine1(), addr.getLine2(), addr.getCity(), addr.getState(), addr.getZip() );
				} else if( type.equals( ItmType.PHONE ) ) {
					acty.handleDialPhoneSelection();
				} else if( type.equals( ItmType.EMAIL ) ) {
					acty.handleSendEmailSelection();
				} else if( type.equals( ItmType.TXT ) ) {
					acty.handleSendTextSelection();
				} else if( type.equals( ItmType.WEBSITE ) ) {
					String url = acty.prfl.getWebsite();
					if( url != null && url.length() != 0 ) {
						intentHelper.startActivityViewWeb( acty, url );
					}
				} else if( type.equals( ItmType.URL ) ) {
					PrflUrlDTO prflUrl = (PrflUrlDTO) listItem.getData();
					intentHelper.startActivityViewWeb( acty, prflUrl.getUrl() );
				}
			} catch( ActivityNotFoundException e ) {
				Log.w( this.getClass().getCanonicalName(), e.getMessage(), e );
				DialogUtils.newAlrtDlg( acty, "The action is not supported on the device." ).show();
			} catch( Exception e ) {
				Log.e( this.getClass().getCanonicalName(), e.getMessage(), e );
				DialogUtils.newAlrtDlg( acty, "Error: could not complete the action." ).show();
			}

		}
	}

	/**
	 * Several emails open a chooser; otherwise the first address is used directly, and with none
	 * the user gets an alert.
	 */
	private void handleSendEmailSelection() {
		if( ProfileHlpr.isHasManyEmlAddrs( this.prfl ) ) {
			initSlctEmailAltDlg( "Send Email via:" );
			slctEmailAltDlg.show();
		} else {
			String emlAddr = ProfileHlpr.getFirstEmlAddr( prfl );
			if( StringUtils.isNotEmpty( emlAddr ) ) {
				String[] emlToList = { emlAddr };
				IntentHelper intentHelper = new IntentHelper();
				intentHelper.startActivityEmail( this, "", emlToList, null, null, "Send Email via:" );
			} else {
				DialogUtils.newAlrtDlg( this, "Could not find any email addresses" ).show();
			}
		}
	}

	/**
	 * Same pattern as email: several numbers open a chooser, one is dialed directly, and with none
	 * the user gets an alert.
	 */
	private void handleDialPhoneSelection() {
		if( ProfileHlpr.isHasManyPhoneNbrs( this.prfl, null ) ) {
			initSlctPhoneNmbrForDialAltDlg();
			slctPhoneNmbrForDialAltDlg.show();
		} else {
			ProfilePhoneNbrDTO profilePhoneNumber = ProfileHlpr.getFirstPhoneNbrObj( this.prfl );
			if( profilePhoneNumber != null ) {
				IntentHelper intentHelper = new IntentHelper();
				intentHelper.startActivityDial( this, profilePhoneNumber.getPhoneNbr() );
			} else {
				DialogUtils.newAlrtDlg( this, "Could not find any phone numbers" ).show();
			}
		}
	}

	/**
	 * Branches on the text-capable count: more than one opens a chooser, exactly one starts
	 * messaging directly, and zero shows an alert.
	 */
	private void handleSendTextSelection() {
		List<ProfilePhoneNbrDTO> nbrs = ProfileHlpr.getTxtMsgNbrs( this.prfl );
		if( nbrs.size() > 1 ) {
			initSlctPhoneNmbrForTextAltDlg( nbrs );
			slctPhoneNmbrForTextAltDlg.show();
		} else if( nbrs.size() == 1 ) {
			ProfilePhoneNbrDTO nbr = nbrs.get( 0 );
			IntentHelper.startActyText( this, nbr.getPhoneNbr(), null, "Action is not supported on this device." );
		} else {
			DialogUtils.newAlrtDlg( this, "Could not find any phone numbers" ).show();
		}
	}

	private void initSlctEmailAltDlg( final String chooserTitle ) {
		// The dialog is built only once, so the email list and chooserTitle captured by the first
		// call are the ones used on every later click.
		if( slctEmailAltDlg == null ) {
			final List<ProfileEmailDTO> list = new ArrayList<ProfileEmailDTO>( this.prfl.getProfileEmails() );
			String[] items = ProfileHlpr.emlListToStrArray( list );

			slctEmailAltDlg = DialogUtils.newSingleChoiceItemsDialog( this, "Select a email", items, -1, new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which ) {
					// which is a position in items; items was produced from this same list copy,
					// so the indices line up.
					ProfileEmailDTO profileEmail = list.get( which );
					slctEmailAltDlg.hide();

					String[] emlToList = { profileEmail.getEmail() };
					IntentHelper intentHelper = new IntentHelper();
					intentHelper.startActivityEmail( PrflDtlActy.this, "", emlToList, null, null, chooserTitle );
				}
			} );
		}
	}

	private void initSlctPhoneNmbrForDialAltDlg() {
		// A copy is taken so the click closure indexes a fixed list that matches the items array
		// built from it.
		final List<ProfilePhoneNbrDTO> list = new ArrayList<ProfilePhoneNbrDTO>( prfl.getProfilePhoneNbrs() );
		String[] items = ProfileHlpr.phoneNbrsToStrArray( list, null );

		if( slctPhoneNmbrForDialAltDlg != null ) {
			slctPhoneNmbrForDialAltDlg.dismiss();
		}
		slctPhoneNmbrForDialAltDlg = DialogUtils.newSingleChoiceItemsDialog( this, "Select a number", items, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog, int which ) {
				ProfilePhoneNbrDTO profilePhoneNumber = list.get( which );
				// The dialog is hidden rather than dismissed; it is dismissed later when it is
				// rebuilt or in onDestroy.
				PrflDtlActy.this.slctPhoneNmbrForDialAltDlg.hide();

				IntentHelper intentHelper = new IntentHelper();
				intentHelper.startActivityDial( PrflDtlActy.this, profilePhoneNumber.getPhoneNbr() );
			}
		} );
	}

	private void initSlctPhoneNmbrForTextAltDlg( final List<ProfilePhoneNbrDTO> nbrs ) {
		// The list passed in from handleSendTextSelection serves both for the labels and for the
		// lookup by which, keeping positions consistent.
		String[] items = ProfileHlpr.phoneNbrsToStrArray( nbrs, null );

		if( slctPhoneNmbrForTextAltDlg != null ) {
			slctPhoneNmbrForTextAltDlg.dismiss();
		}
		slctPhoneNmbrForTextAltDlg = DialogUtils.newSingleChoiceItemsDialog( this, "Select a number", items, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog, int which ) {
				ProfilePhoneNbrDTO nbr = nbrs.get( which );
				PrflDtlActy.this.slctPhoneNmbrForTextAltDlg.hide();

				IntentHelper.startActyText( PrflDtlActy.this, nbr.getPhoneNbr(), null, "Action is not supported on this device." );
			}
		} );
	}

	/**
	 * Each builder clears its container before adding views, so calling this again rebuilds the
	 * panels without duplicating them.
	 */
	private void rfrsh() {
		initPrflInfoPnl();
		initProfileItemList();
		initPrflInfoPnl2();
	}
}

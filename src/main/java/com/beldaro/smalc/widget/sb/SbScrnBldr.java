/*
 * Builds the content view for a screen described by an SbViewDTO whose config type is TYPE_0.
 * getView stores the view and its config, then bldScrn inflates a layout chosen by screen type and
 * fills its header, body and footer slots in that order. The header is either a title bar or a
 * full-width image from getHdrType10View. The body is either a vertical list built by
 * SbViewLinearLayoutBuilder0 or a table of icon-and-label cells, and both receive the click
 * listener. setOnClkLstnr must be called before getView, because the listener is handed to the
 * builders while the body is built.
 */
package com.beldaro.smalc.widget.sb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.beldaro.alc.app.LogUtil;
import com.beldaro.alc.widget.GridBldr;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.AssetHelper;
import com.beldaro.smalc.bl.helper.ResHlpr;
import com.beldaro.smalc.widget.SlctdPrflBarMgr;
import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.widget.CustomBackgroundHelper;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnType;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgType;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class SbScrnBldr {



	//
	// Constants
	//
	private static final String LOG_TAG = LogUtil.makeLogTag(SbScrnBldr.class);

	//
	// =============================
	//
	protected Activity acty;
	/**
	 * Set by getView before each build and read by the header, body and profile bar steps, so a
	 * second getView call replaces it.
	 */
	protected SbViewDTO sbView;
	protected SbViewCfgDTO sbViewCfg; // shortcut for sbView.cfg
	/**
	 * Root of the inflated screen layout; the header, body and footer views are added into its
	 * child slots, found by id.
	 */
	protected View cntntView;

	/**
	 * Passed to the list or table builder while the body is built, so setting it later does not
	 * reach views already built.
	 */
	protected LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> onClkLstnr;

	/**
	 * Shared by all instances and loaded only while null, so a value set through setAppApprnc
	 * before construction skips the asset load.
	 */
	public static AppApprncDTO appApprnc;

	/**
	 * Created only when the screen config asks for the selected profile bar.
	 */
	protected SlctdPrflBarMgr slctdPrflBarMgr;






    /**
     * The image is resized to the width of the screen, keeping its aspect ratio.
     */
    public static View getHdrType10View(Context context, ImageDTO img) {

        // The cast requires an Activity context, because the window manager is needed to read the
        // display width.
        Activity acty = (Activity) context;

        //
        // Find the resource
        //
        int resId = ResHlpr.getCstmImgResId(context, img.getId());
        Drawable img0Drawable = context.getResources().getDrawable(resId);



        //
        // Our view is just an image view
        //
        ImageView img0View = new ImageView(context);



        //
        // Find out the height width ratio
        //
        DisplayMetrics dm = new DisplayMetrics();
        acty.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The height keeps the image's aspect ratio at full screen width: a 1080 px screen and a
        // 600x300 drawable give 1080*300/600 = 540 px. Multiplying before dividing keeps the
        // integer ratio from truncating to zero, and an intrinsic width of 0 throws
        // ArithmeticException.
        int width = dm.widthPixels;
        int height = width * img0Drawable.getIntrinsicHeight()
                / img0Drawable.getIntrinsicWidth();



        //
        // Apply layout params
        //
        LinearLayout.LayoutParams img0Lp = new LinearLayout.LayoutParams(width, height);
        // The box already has the image's ratio, so CENTER_CROP fills it and crops at most a
        // rounding pixel.
        img0View.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img0View.setLayoutParams(img0Lp);



        //
        // Apply image
        //
        img0View.setImageDrawable(img0Drawable);



        //
        // Add a 5 pixel tall black border below image
        //
        LinearLayout bottomBorder = new LinearLayout(context);
        // The height 5 is in raw pixels, so the border is thinner on denser screens.
        bottomBorder.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        5));
        bottomBorder.setBackgroundColor(Color.parseColor("#000000"));



        //
        // Wrap image and border view with linearlayout
        //
        LinearLayout wrapView = new LinearLayout(context);
        wrapView.setOrientation(LinearLayout.VERTICAL);
        wrapView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapView.addView(img0View);
        wrapView.addView(bottomBorder);



        //
        // Return linear layout as view
        //
        return wrapView;

    }

	public SbScrnBldr(Activity acty) {
		this.acty = acty;
		if(appApprnc == null) {
			appApprnc = new AssetHelper(acty).openAppApprnc();
		}
	}


	public View getView(SbViewDTO sbView) {

		// Only screen configs are built; any other config type fails at once, with the view id in
		// the message.
		if(!sbView.getCfg().getType().equals(SbViewCfgType.TYPE_0)) {
			throw new RuntimeException(MessageFormat
					.format("SbView id:{0} is not a screen.", sbView.getId().toString()));
		}

		this.sbView = sbView;
		sbViewCfg = sbView.getCfg();
		bldScrn();
		return cntntView;
	}

	protected void bldScrn() {

		// Stays -1 for screen types other than TYPE_0 and TYPE_10, and is passed to inflate as it
		// is.
		int scrnResId = -1;

		SbScrnType scrnType = sbView.getCfg().getScrn().getType();

		switch (scrnType) {
		case TYPE_0:
			scrnResId = R.layout.smalc_sb_scrn_layout_0;
			Log.d(LOG_TAG, "Inflating layout:smalc_sb_scrn_layout_0");
			break;
		case TYPE_10:
			scrnResId = R.layout.smalc_sb_scrn_layout_10;
			Log.d(LOG_TAG, "Inflating layout:smalc_sb_scrn_layout_10");

			break;
		default:
		}

		// The header, body and profile bar steps look up slots inside cntntView, so they must run
		// after inflation.
		cntntView = CustomBackgroundHelper.inflate(acty, scrnResId);
		bldHdr();
		bldBody();
		bldSlctdPrflBar(scrnType);

	}

	private void bldSlctdPrflBar(SbScrnType scrnType) {
		if (sbView.getCfg().getScrn().isShowSlctPrfl()) {
			slctdPrflBarMgr = new SlctdPrflBarMgr(acty);
			View slctPrflBar = slctdPrflBarMgr.inflate();
			// TYPE_0 layouts host the bar in ftr_view and TYPE_10 layouts in ftr2. For other
			// screen types the manager is created but its bar is never attached.
			switch (scrnType) {
			case TYPE_0:
				LinearLayout ftr = (LinearLayout) cntntView.findViewById(R.id.ftr_view);
				ftr.addView(slctPrflBar);
				break;
			case TYPE_10:
				ftr = (LinearLayout) cntntView.findViewById(R.id.ftr2);
				ftr.addView(slctPrflBar);
				break;
			default:
			}
		}
	}

	protected void bldHdr() {
		Log.d(LOG_TAG, "Building header...");
		View hdrView = null;
		switch (sbViewCfg.getScrn().getHdr().getType()) {
		case TYPE_0: {
			hdrView = LayoutInflater.from(acty).inflate(R.layout.smalc_title_bar, null);

			TextView hdrTitleView;
			// Views whose type name starts with TMPL and ends with _HOME show the app title, with
			// XML entities unescaped. All other views show their own config label.
			if (sbView.getViewType().getTypeNameStr().startsWith("TMPL")
					&& sbView.getViewType().getTypeNameStr().endsWith("_HOME")) {
				String title = StringEscapeUtils.unescapeXml(acty.getString(R.string.app_title));
				hdrTitleView = (TextView) hdrView.findViewById(R.id.smalc_tv_title_id);
				hdrTitleView.setText(title);
			} else {
				hdrTitleView = (TextView) hdrView.findViewById(R.id.smalc_tv_title_id);
				hdrTitleView.setText(sbViewCfg.getLbl());
			}


			break;
		}

		//
		// An image that spans the width; full aspect ratio
		//
		case TYPE_10:
			// Any failure while loading the image, such as a missing resource, a non-Activity
			// context or a zero width, is logged and leaves hdrView null, so the screen has no
			// header.
			try {
				hdrView = SbScrnBldr.getHdrType10View(acty, sbViewCfg.getScrn().getHdr().getImg0());
			} catch (Exception e) {
				Log.w(LOG_TAG, "Unable to build image header", e);
			}
			break;
		default:
		}

		if (hdrView != null) {
			LinearLayout hdrWrapView = (LinearLayout) cntntView.findViewById(R.id.hdr_view);
			hdrWrapView.addView(hdrView);
			Log.d(LOG_TAG, "Added header view");
		}

	}

	protected void bldBody() {
		Log.d(LOG_TAG, "Building body...");

		View bodyView = null;


		switch (sbViewCfg.getScrn().getBody().getType()) {
		// A vertical list of items
		case TYPE_0:
			bodyView = LayoutInflater.from(acty).inflate(R.layout.alc_padded_list, null);
			LinearLayout listView = (LinearLayout) bodyView.findViewById(R.id.list_view);
			SbViewLinearLayoutBuilder0 lb = new SbViewLinearLayoutBuilder0(acty, listView);
			lb.setOnClickListItemListener(onClkLstnr);

			// Children are added in order, rich text children included; the list builder turns
			// those into web views.
			for (SbViewDTO view : sbView.getChildren()) {
				lb.addItem(view);
			}

			break;

		case TYPE_10:
			TableLayout tblView = new TableLayout(acty);
			tblView.setLayoutParams(
					new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
					        ViewGroup.LayoutParams.WRAP_CONTENT));
			// Stretching all columns spreads the fixed-width cells evenly across the screen width.
			tblView.setStretchAllColumns(true);

			//
			// Customize how each item looks
			//
			GridBldr<SbViewDTO> gridBldr = new GridBldr<SbViewDTO>(acty) {
				// Builds one cell: an icon stacked above a bold, centred label, with the label
				// also used as the cell's content description.
				@Override
				protected View newItemView(SbViewDTO item) {


					//
					// Wrapper view
					//
					LinearLayout v = new LinearLayout(acty);
					v.setContentDescription(item.getCfg().getLbl());
					v.setOrientation(LinearLayout.VERTICAL);
					v.setGravity(Gravity.CENTER_HORIZONTAL);


					//
					// Drawable
					//
				    Drawable icon0Drawable;


					// A missing icon or an unknown id falls back to a transparent drawable, so the
					// cell still has an image slot.
					try {
					    int resId = ResHlpr.getCstmImgResId(acty, item.getCfg().getIcon0().getId());
						icon0Drawable =  acty.getResources().getDrawable(resId);
					}
					catch(Exception e) {
						Log.w(LOG_TAG, "Unable to get icon0", e);
						icon0Drawable = acty.getResources().getDrawable(R.drawable.alc_transparent64);
					}



					//
					// Icon
					//
					ImageView icon0View = new ImageView(acty);
					icon0View.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
							));
					icon0View.setImageDrawable(icon0Drawable);
					v.addView(icon0View);



					//
					//	Label
					//
					TextView lblView = new TextView(acty);
					lblView	.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					lblView.setText(item.getCfg().getLbl());
					try {
						// The stored color lacks the leading '#'. A null or malformed value, or a
						// null appApprnc, makes this throw, and black is used instead.
						lblView.setTextColor(Color.parseColor("#"+appApprnc.getSbvCfgType2Color0()));
					} catch (Exception e) {
						Log.e(LOG_TAG, "Failed to set text color. Applying default color.", e);
						lblView.setTextColor(acty.getResources().getColor(R.color.black));
					}
					lblView.setTypeface(null, Typeface.BOLD);
					lblView.setGravity(Gravity.CENTER_HORIZONTAL);
					v.addView(lblView);

					return v;
				}
			};


			//
			// Let's figure out how wide we want each item to be
			//
		    float textSize = new TextView(acty).getTextSize();

		    Log.d(LOG_TAG, "textSize in px:"+textSize);

		    // The cell width is about twelve characters at the default text size, with a floor of
		    // 100 px. A 42 px text size gives (int)(0.52*42*12) = 262 px, while 14 px gives 87,
		    // which is raised to 100.
		    int width = Math.max(
		    		(int) (((float) 0.52) * textSize * 12),
		    		100);

		    Log.d(LOG_TAG, "Item Width in px:"+width);

			gridBldr.setItemWidth(width);


            //
            // Filter out RichText views
            //
			List<SbViewDTO> children = new ArrayList<SbViewDTO>();
            // Rich text children are left out of the table, since a cell can only show an icon and
            // a label.
            for(SbViewDTO child : sbView.getChildren()) {
                if(!child.getViewType().getTypeName().equals(SbViewTypeConstants.SbViewTypeName.RICH_TXT)) {
                    children.add(child);
                }
            }


            //
            // Apply the items on the grid builder
            //
		    gridBldr.setItems(children);

			gridBldr.bind(tblView);
			gridBldr.setOnClickLstnr(onClkLstnr);

			bodyView = tblView;

			break;


		default:
		}

		// Body types other than TYPE_0 and TYPE_10 leave bodyView null, so the body slot stays
		// empty.
		if (bodyView != null) {
			LinearLayout bodyWrapView = (LinearLayout) cntntView.findViewById(R.id.body_view);
			bodyWrapView.addView(bodyView);
			Log.d(LOG_TAG, "Added body view");
		}

	}

	public LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> getOnClkLstnr() {
		return onClkLstnr;
	}

	public void setOnClkLstnr(LinearLayoutBuilder0.OnClickListItemListener<SbViewDTO> onClkLstnr) {
		this.onClkLstnr = onClkLstnr;
	}

	public static AppApprncDTO getAppApprnc() {
		return appApprnc;
	}

	/**
	 * Replaces the settings for every instance; cells built afterwards read the new colors.
	 */
	public static void setAppApprnc(AppApprncDTO appApprnc) {
		SbScrnBldr.appApprnc = appApprnc;
	}

	/**
	 * Null until a screen that shows the profile bar is built. A later build without the bar does
	 * not clear it.
	 */
	public SlctdPrflBarMgr getSlctdPrflBarMgr() {
		return slctdPrflBarMgr;
	}
}

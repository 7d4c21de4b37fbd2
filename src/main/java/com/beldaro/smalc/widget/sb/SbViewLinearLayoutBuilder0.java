/*
 * Turns SbViewDTO items into row views for a vertical list managed by LinearLayoutBuilder0, with
 * no header layout. Rich text items become web views over a tiled background image. Other items
 * inflate a list item layout holding a label, an optional second text and an icon. The appearance
 * settings are fetched when the first item is built and reused for the items after it.
 */
package com.beldaro.smalc.widget.sb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.ResHlpr;
import com.beldaro.smalc.widget.WdgtUtils;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewTypeConstants;

import org.apache.commons.lang.StringUtils;


public class SbViewLinearLayoutBuilder0 extends LinearLayoutBuilder0<SbViewDTO> {


    //
    // Attributes
    //
    private AppApprncDTO appApprnc;

	/**
	 * Resolves the item's icon0 to a drawable id. The transparent placeholder is used when there
	 * is no icon, when the lookup throws, or when the lookup yields 0.
	 */
	public int getIconResId(SbViewDTO sbView) {
        int id = 0;
        try {
            if(sbView.getCfg().getIcon0() != null) {
                id = ResHlpr.getCstmImgResId(context, sbView.getCfg().getIcon0().getId());
            }
        }
        catch (Exception ex) {
            id = 0;
        }
        finally {
        	// Running in finally applies the fallback on both the missing-icon path and the
        	// exception path.
        	if(id == 0) {
        		id = R.drawable.alc_transparent32;
        	}
        }

        return id;
    }


	public SbViewLinearLayoutBuilder0(Context context, LinearLayout parentView) {
		super(context, parentView);
	}

	@Override
	protected int getHeaderLayoutRes() {
		return -1;
	}

	@Override
	protected View newItemView(SbViewDTO item) {
        // Loaded lazily because the field is not set in the constructor; it is fetched once per
        // builder.
        if(appApprnc == null) {
            appApprnc = new AppHelper(context).getAppApprnc();
        }



        View view;

        //
        // Rich text is shown in a web view
        //
        if(item.getViewType().getTypeName().equals(SbViewTypeConstants.SbViewTypeName.RICH_TXT)) {


            //
            // Get the background image
            //
            int resId = ResHlpr.getCstmImgResId(context, appApprnc.getSbvCfgRichTxtBgndImg().getId());



            //
            // Tile it.
            //
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            BitmapDrawable tiledDrwbl = new BitmapDrawable(bitmap);
            // REPEAT on both axes tiles the bitmap across the whole web view instead of stretching
            // one copy.
            tiledDrwbl.setTileModeXY( Shader.TileMode.REPEAT, Shader.TileMode.REPEAT );



            WebView webView = new WebView(context);

            view = webView;
            // The background color is cleared to 0 (transparent) before the tiled drawable is set
            // as the background.
            view.setBackgroundColor(0);
            view.setBackgroundDrawable(tiledDrwbl);

            // loadData treats its data as URL-encoded unless told it is base64. Percent-escaping
            // the HTML first keeps characters such as '#' and '%' intact.
            String encData = Uri.encode(item.getCfg().getRichTxt());
            webView.loadData(encData, "text/html", "UTF-8");



        }


		else {

	        LayoutInflater layoutInflater = LayoutInflater.from(context);
	        view = layoutInflater.inflate(R.layout.smalc_cstm_list_itm, null);
	        view.setContentDescription(item.getCfg().getLbl());



	        //
	        // Label
	        //
	        TextView lblVw = (TextView) view.findViewById(R.id.txt0);
	        final String lbl = item.getCfg().getLbl();
	        lblVw.setText(lbl);
	        lblVw.setContentDescription(lbl);

	        WdgtUtils.applySbvCfgType1Color0(context, appApprnc, lblVw);



	        //
	        // Optional TEXT 1
	        //
	        final String txt1 = item.getCfg().getTxt1();
	        // When txt1 is blank, the txt1 view is left with whatever the layout gives it.
	        if(StringUtils.isNotBlank(txt1)) {
	            TextView txt1Vw = (TextView) view.findViewById(R.id.txt1);
	            txt1Vw.setText(txt1);
	            txt1Vw.setContentDescription(txt1);

	            WdgtUtils.applySbvCfgType1Color0(context, appApprnc, txt1Vw);
	        }



	        //
	        // Optional ICON
	        //
	        int iconResId = getIconResId(item);
	        ImageView iconView = (ImageView) view.findViewById(R.id.img0);
	        // getIconResId never returns 0, so every row gets an image, which may be the
	        // transparent placeholder.
	        iconView.setImageResource(iconResId);



		}


		return view;



	}

}

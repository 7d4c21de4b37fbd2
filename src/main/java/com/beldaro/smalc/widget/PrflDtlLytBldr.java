/*
 * Builds one list item view per PrflDtlActy.Itm. The item supplies the title and type, and the
 * type selects which part of the profile fills the subtitle and which icon is shown. Address and
 * email use the first entry of the profile's collections, phone text comes from WdgtUtils, website
 * comes from the profile, and URL uses the item's own subtitle. Appearance colours are loaded on
 * the first item and reused for the rest.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.model.utils.AddressUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.acty.PrflDtlActy;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smalc.bl.helper.IteratorHelper;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.client.AddressDTO;
import com.beldaro.smob.model.client.ProfileAddressDTO;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.ProfileEmailDTO;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;

/**
 * 
 * @see PrflDtlActy
 * 
 */
public class PrflDtlLytBldr extends LinearLayoutBuilder0<PrflDtlActy.Itm> {

   /**
    * May be null; in that case each item shows only its title, with no subtitle or icon set.
    */
   private ProfileDTO prfl;
   private AppApprncDTO appApprnc;
   
   public PrflDtlLytBldr( Context context, LinearLayout parentView, ProfileDTO prfl ) {
      super( context, parentView );
      this.prfl = prfl;
   }

   @Override
   protected int getHeaderLayoutRes() {
      return -1;
   }

   @Override
   protected View newItemView( PrflDtlActy.Itm item ) {

      // The appearance is fetched once, on the first item, and shared by all later items.
      if (appApprnc == null) {
         appApprnc = new AppHelper(context).getAppApprnc();
      }

      View v = LayoutInflater.from( context ).inflate( R.layout.smalc_cstm_list_itm, null );
      TextView titleVw = (TextView) v.findViewById( R.id.txt0 );
      WdgtUtils.applySbvCfgType1Color0(context, appApprnc, titleVw);
      TextView subTitleVw = (TextView) v.findViewById( R.id.txt1 );
      WdgtUtils.applySbvCfgType1Color0(context, appApprnc, subTitleVw);
      ImageView iconView = (ImageView) v.findViewById( R.id.img0 );
      titleVw.setText( item.getTitle() );

      if ( prfl != null ) {

         // The item type must be non-null whenever a profile is present, because equals is called
         // on it.
         PrflDtlActy.ItmType type = item.getType();
         if ( type.equals( PrflDtlActy.ItmType.ADDR ) ) {
            // The first address in the profile's iteration order is used, and its address object
            // is read directly.
            ProfileAddressDTO prflAddr = new IteratorHelper<ProfileAddressDTO>().getFirstItem( prfl
                  .getProfileAddresses().iterator() );
            AddressDTO addr = prflAddr.getAddress();
            subTitleVw.setText( AddressUtils.getMultilineAddresBest( addr.getLine1(), addr.getLine2(),
                  addr.getCity(), addr.getState(), addr.getZip() ) );
            iconView.setImageResource( R.drawable.alc_map );
         } else if ( type.equals( PrflDtlActy.ItmType.PHONE ) ) {
            // Formatting of the profile's phone numbers is delegated to WdgtUtils.
            String phNbrStr = WdgtUtils.getPrflDtlPhnStr( prfl.getProfilePhoneNbrs() );
            subTitleVw.setText( phNbrStr );
            iconView.setImageResource( R.drawable.alc_phone );
         } else if ( type.equals( PrflDtlActy.ItmType.EMAIL ) ) {
            // Only the first email in the profile's iteration order is shown.
            ProfileEmailDTO prflEml = new IteratorHelper<ProfileEmailDTO>().getFirstItem( prfl
                  .getProfileEmails().iterator() );
            subTitleVw.setText( prflEml.getEmail() );
            iconView.setImageResource( R.drawable.alc_mail );
         } else if ( type.equals( PrflDtlActy.ItmType.TXT ) ) {
            // A text item sets only the icon, so its subtitle keeps the inflated layout's text.
            iconView.setImageResource( R.drawable.alc_message );
         } else if ( type.equals( PrflDtlActy.ItmType.WEBSITE ) ) {
            subTitleVw.setText( prfl.getWebsite() );
            iconView.setImageResource( R.drawable.alc_web );
         } else if ( type.equals( PrflDtlActy.ItmType.URL ) ) {
            // The URL type takes its subtitle from the item itself rather than from the profile;
            // any type not listed here leaves both subtitle and icon untouched.
            subTitleVw.setText( item.getSubtitle() );
            iconView.setImageResource( R.drawable.alc_web );
         }
      }

      return v;
   }

}

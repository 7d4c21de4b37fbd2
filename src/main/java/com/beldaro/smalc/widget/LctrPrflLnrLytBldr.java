/*
 * Builds one list item view per LctrPrflDTO for a LinearLayoutBuilder0, showing the profile name,
 * its multiline main address and its distance in miles. Appearance colours are loaded on the first
 * item and applied to all three text views of every item.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.model.utils.AddressUtils;
import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.client.AddressDTO;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.lctr.LctrPrflDTO;

import java.text.NumberFormat;

public class LctrPrflLnrLytBldr extends LinearLayoutBuilder0<LctrPrflDTO> {

   /**
    * Created lazily by getDistFmt with at most one fraction digit, so a distance of 2.34 is shown
    * as "2.3 mi.".
    */
   private NumberFormat distFmt;
   private AppApprncDTO appApprnc;

   public LctrPrflLnrLytBldr( Context context, LinearLayout parentView ) {
      super( context, parentView );
   }
   
   @Override
   protected int getHeaderLayoutRes() {
      return -1;
   }

   @Override
   protected View newItemView( LctrPrflDTO obj ) {

      // The appearance is fetched once, on the first item, and reused for every later item.
      if (appApprnc == null) {
         appApprnc = new AppHelper(context).getAppApprnc();
      }

      View v = LayoutInflater.from( context ).inflate( R.layout.smalc_cstm_list_itm, null );
      TextView txt0 = (TextView) v.findViewById( R.id.txt0 );
      WdgtUtils.applySbvCfgType1Color0(context, appApprnc, txt0);
      txt0.setText( obj.getPrfl().getName() );
      
      TextView txt1 = (TextView) v.findViewById( R.id.txt1 );
      WdgtUtils.applySbvCfgType1Color0(context, appApprnc, txt1);
      // The main address is read outside the try block, so the profile must have a first main
      // address with an address object.
      AddressDTO addr = obj.getPrfl().getFirstMainAddr().getAddress();
      txt1.setText( AddressUtils.getMultilineAddresBest( addr.getLine1(), addr.getLine2(), addr.getCity(),
            addr.getState(), addr.getZip() ) );

      // A missing geocode or distance is caught here, so the item is still returned with name and
      // address but no distance text.
      try {
         TextView dist = (TextView) v.findViewById( R.id.txt2 );
         WdgtUtils.applySbvCfgType1Color0(context, appApprnc, dist);
         dist.setText( getDistFmt()
               .format( obj.getPrfl().getFirstMainAddr().getAddress().getGeocode().getDist() ) + " mi." );
      } catch ( Exception e ) {
         // failures while showing the distance are ignored
      }

      return v;
   }

   public NumberFormat getDistFmt() {
      if ( distFmt == null ) {
         distFmt = NumberFormat.getInstance();
         distFmt.setMaximumFractionDigits( 1 );
      }
      return distFmt;
   }

   /**
    * Replaces the lazily built format; setting null makes getDistFmt build the default format
    * again on its next call.
    */
   public void setDistFmt( NumberFormat distFmt ) {
      this.distFmt = distFmt;
   }

}

/*
 * Builds one list item view per push notification, showing only its title, coloured with the app
 * appearance, which the constructor loads once and reuses for every item.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldaro.alc.widget.LinearLayoutBuilder0;
import com.beldaro.smalc.bl.helper.AppHelper;
import com.beldaro.smob.android.R;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.pn0.PN0NotificationDTO;

public class Pn0NtfctnLnrLytBldr extends LinearLayoutBuilder0<PN0NotificationDTO> {

   private AppApprncDTO appApprnc;
   
   public Pn0NtfctnLnrLytBldr( Context context, LinearLayout parentView ) {
      super( context, parentView );
      // Loaded eagerly in the constructor, so every newItemView call can use it without a null
      // check.
      this.appApprnc = new AppHelper(context).getAppApprnc();
   }

   @Override
   protected int getHeaderLayoutRes() {
      return -1;
   }

   @Override
   protected View newItemView( PN0NotificationDTO obj ) {
      View v = LayoutInflater.from( context ).inflate( R.layout.smalc_cstm_list_itm, null );
      TextView txt0 = (TextView) v.findViewById( R.id.txt0 );
      txt0.setText( obj.getTitle() );
      WdgtUtils.applySbvCfgType1Color0(context, appApprnc, txt0);      
      return v;
   }

}

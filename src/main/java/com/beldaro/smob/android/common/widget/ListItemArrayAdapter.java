/*
 * Adapter that shows ListItem objects in a list, binding each item's title, subtitle and icon
 * resource into a row inflated from alc_list_item_s1.
 */
package com.beldaro.smob.android.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaro.smob.android.R;
import com.beldaro.smob.android.common.model.ListItem;

import java.util.List;

public class ListItemArrayAdapter extends ArrayAdapter<ListItem> {
   private Context context;
   public ListItemArrayAdapter(Context context) {
      // The -1 resource id is never read, because getView is overridden and inflates its own
      // layout.
      super(context, -1);
      this.context = context;
   }
   
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
         ListItem item = getItem(position);
         LayoutInflater inflator = LayoutInflater.from(context);
         // A fresh row is inflated on each call, without reusing convertView, so every call
         // returns a new view.
         View view = inflator.inflate(R.layout.alc_list_item_s1, null);
         TextView titleTv = (TextView)view.findViewById(R.id.txt_title);
         titleTv.setText(item.getTitle());
         TextView subTitleTv = (TextView)view.findViewById(R.id.txt_content);
         subTitleTv.setText(item.getSubTitle());
         
         ImageView iconView = (ImageView)view.findViewById(R.id.img1);
         iconView.setImageResource(item.getIconResId());
         return view;
   }
   
   /**
    * Appends the items one at a time in list order through ArrayAdapter.add, which by default
    * notifies observers after each one.
    */
   public void add(List<ListItem> listItems) {
      for (ListItem l : listItems) {
         this.add(l);
      }
   }

}

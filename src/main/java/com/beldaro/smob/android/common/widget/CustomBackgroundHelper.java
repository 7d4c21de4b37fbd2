/*
 * Inflates a layout resource with no parent and, when the app_use_custom_bg boolean resource is
 * true, gives its root view the repeating custom background drawable.
 */
package com.beldaro.smob.android.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.beldaro.smob.android.R;

public class CustomBackgroundHelper {
   public static View inflate(Context context, int resource) {
      View v = LayoutInflater.from(context).inflate(resource, null);
      // Apply the custom background only when enabled in the resources
      if (context.getResources().getBoolean(R.bool.app_use_custom_bg)) {
         v.setBackgroundResource(R.drawable.smalc_custom_bg0_repeat);
      }
      return v;
   }
}
